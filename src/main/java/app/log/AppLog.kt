package app.log

/** The app's logger (logging.AppLog) under the name the route engine imports it by. */
typealias AppLog = logging.AppLog
