package app.realtime.ui

/** The list adapter under the name the position and arrival updaters cast to. */
typealias RealtimeStationAdapter = RealtimeAdapter
