package app.ui

import com.dormeno.metro.databinding.DialogSubwayStopStationBinding

/** The stop list of the stop-station dialog under the name the dialog reads it by. */
val DialogSubwayStopStationBinding.listView get() = recyclerView
