package logging

import timber.log.Timber

/**
 * The app's one logger, written over Timber (LoggerInitializer plants the tree). Callers reach it
 * under several names: the object's own calls (AppLog.d, debug, v, log, write, e, logError; from
 * Java AppLog.INSTANCE.log) and the writer it hands out as logger, writer, logWriter, instance,
 * LOG and Companion.
 */
object AppLog {

    class LogWriter {
        fun log(message: String?) = Timber.d(message)
        fun debug(message: String?) = Timber.d(message)
        fun info(message: String?) = Timber.i(message)
        fun write(message: String?) = Timber.d(message)
        fun error(message: String?) = Timber.e(message)
        fun error(t: Throwable) = Timber.e(t)
        fun logError(t: Throwable) = Timber.e(t)
    }

    @JvmField val logger = LogWriter()
    @JvmField val writer = logger
    @JvmField val logWriter = logger
    @JvmField val instance = logger
    @JvmField val LOG = logger
    @JvmField val Companion = logger

    @JvmStatic fun d(message: String?) = Timber.d(message)
    @JvmStatic fun debug(message: String?) = Timber.d(message)
    @JvmStatic fun v(message: String?) = Timber.v(message)
    @JvmStatic fun log(message: String?) = Timber.d(message)
    @JvmStatic fun log(t: Throwable) = Timber.e(t)
    @JvmStatic fun write(message: String?) = Timber.d(message)
    @JvmStatic fun e(t: Throwable) = Timber.e(t)
    @JvmStatic fun logError(t: Throwable) = Timber.e(t)
}
