package station

import calendar.LineStations

/** Line 2's loop stations, whose trains run the inner or outer circle. */
val circleLineStations: List<String> get() = LineStations.line2Stations
