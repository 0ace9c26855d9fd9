package screen

import app.ui.main.ArrivalClickListener
import app.ui.main.TimetableClickListener
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.ui.main.MainActivity
import kotlin.jvm.internal.Ref

// The names MainActivity gives the main screen's listeners, observers and posted steps, which
// stand in app.ui.main under these others.
typealias ExitAdListener = app.ui.main.ExitBannerAdListener
typealias LoadingObserver = app.ui.main.LoadingVisibilityObserver
typealias LocatingObserver = app.ui.main.LocationProgressObserver
typealias MainButtonListener = app.ui.main.MainMenuClickListener2
typealias MainClickListener = app.ui.main.MainMenuClickListener
typealias MainDelayedRunnable = app.ui.main.MainHeaderRunnable
typealias MainRunnable = app.ui.main.HeaderLayoutRunnable
typealias MainViewClickListener = app.ui.main.StationMenuClickListener
typealias MapRunnable = app.ui.main.MainLayoutRunnable
typealias MapTouchListener = app.ui.main.StationMenuTouchListener
typealias NearbyStationMapsObserver = app.ui.main.FacilitiesPointsObserver
typealias RealtimeArrivalsObserver = app.ui.main.RealtimeArrivalObserver
typealias SearchResultsObserver = app.ui.main.SearchSuggestionsObserver
typealias SelectedStationObserver = app.ui.main.StationSelectionHandler
typealias StationMapObserver = app.ui.main.CenterOnStationObserver
typealias StationMapsObserver = app.ui.main.WcPointsObserver
typealias StationMarkerObserver = app.ui.main.StationHeaderRenderer
typealias StationSearchAdapter = app.ui.main.StationDropdownAdapter
typealias TimetableObserver = app.ui.main.StationTimetableObserver
typealias WeatherObserver = app.ui.main.WeatherTextObserver
// The two observers of what MainVm finds for "locate me" and of the header's 30 s countdown.
typealias StationDetailObserver = app.ui.main.LocationObserver
typealias FacilitiesObserver = app.ui.main.ProgressIndicatorObserver

// The header's previous and next station: the listeners read the station from a box at click
// time.
fun StationSelectListener(activity: MainActivity, station: StationEntity?, kind: Int) =
    ArrivalClickListener(activity, Ref.ObjectRef<StationEntity?>().also { it.element = station }, kind)

fun StationPickListener(activity: MainActivity, station: StationEntity?, kind: Int) =
    TimetableClickListener(activity, Ref.ObjectRef<StationEntity?>().also { it.element = station }, kind)
