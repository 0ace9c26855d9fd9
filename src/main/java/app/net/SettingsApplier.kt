/*
 * Applies new settings to a connection. Under the writer lock and then the connection lock, it
 * merges the new values over the stored peer settings, stores the result, queues an onSettings
 * callback on the listener queue and acknowledges the settings through the writer. After both
 * locks are released, it shifts each stream's send window by the change in initial window size.
 */
package app.net

import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import tasks.TaskQueues

class SettingsApplier(val owner: Connection.SettingsTask, val localSettings: MapKeyHandler) : Lambda<Unit>(0),
    () -> Unit {
    /**
     * Since this is always false, the merge branch below always runs.
     */
    val clearPeer: Boolean = false

    override fun invoke() {
        val task = owner
        val clearPrevious = clearPeer
        var settings = localSettings
        val settingsRef = Ref.ObjectRef<MapKeyHandler>()
        val connection = task.connection
        val delta: Long
        var streamsToUpdate: Array<StreamState>? = null
        synchronized(connection.writer) {
            synchronized(connection) {
                val peerSettings: MapKeyHandler = connection.peerSettings

                // Merge the new settings over the peer's current ones unless they replace them.
                if (!clearPrevious) {
                    val merged = MapKeyHandler()
                    // Slots 0..9 each have a bit in setFlags marking whether they hold a value.
                    // Peer values are copied first and the new ones then override them. For
                    // example, if the peer set slots 1 and 4 and the new settings set only slot 4,
                    // slot 1 keeps the peer value and slot 4 takes the new one.
                    for (index in 0..9) {
                        var isSet = false
                        if ((peerSettings.setFlags and (1 shl index)) != 0) {
                            isSet = true
                        }
                        if (isSet) {
                            merged.set(index, peerSettings.values[index])
                        }
                    }
                    for (index in 0..9) {
                        if ((settings.setFlags and (1 shl index)) != 0) {
                            merged.set(index, settings.values[index])
                        }
                    }
                    settings = merged
                }

                settingsRef.element = settings

                // Example: an old initial window of 65535 and a new one of 131071 give a delta of
                // 65536; a smaller new value makes delta negative.
                delta = settings.initialWindowSize().toLong() - peerSettings.initialWindowSize()

                if (delta != 0L && !connection.streams.isEmpty()) {
                    // The streams are copied into an array so their windows can be changed after
                    // both locks are released.
                    streamsToUpdate = connection.streams.values.toTypedArray()
                }

                connection.peerSettings = settings
                TaskQueues.execute(connection.listenerQueue, connection.name + " onSettings") {
                    connection.listener.onSettings(connection, settingsRef.element)
                }
            }
            try {
                // The ack is written while the writer lock is still held. An IOException fails the
                // whole connection rather than being rethrown.
                connection.writer.ackSettings(settingsRef.element)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }
        val streams = streamsToUpdate
        if (streams != null) {
            for (stream in streams) {
                synchronized(stream) {
                    stream.sendWindow += delta
                    // Only an increase wakes threads waiting on the stream's monitor.
                    if (delta > 0) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
    }

}
