package app.realtime.ui

import com.dormeno.metro.databinding.ActivityRealtimeListBinding

// The names the realtime helpers read the screen's views by (the binding names them by their ids).
val ActivityRealtimeListBinding.recyclerView get() = listView
val ActivityRealtimeListBinding.mapView get() = metroMapView
val ActivityRealtimeListBinding.progressIndicator get() = countProgressbar
val ActivityRealtimeListBinding.linesScrollView get() = scrollLinesLayout
