/*
 * The main metro map screen: it shows a full-screen zoomable map with a station search box, a
 * navigation drawer, a station header and a station menu. Views are wired to listener, runnable
 * and observer objects that receive this activity, usually with an integer that picks their
 * action, and the view model's LiveData results flow back into the views through those observers.
 * Route selection state (start, transit, arrival and the selected station) lives in MainVm; the
 * back handler, resetSelection, updateRouteButtonTint and startRouteActivity all read it. onCreate
 * builds the views, then listeners, then observers, then ads and first-run dialogs, and registers
 * the back callback last. The chosen banner network falls back once to the other on failure, and
 * the map's scale and center are saved to preferences on destroy.
 */
package com.dormeno.metro.ui.main

import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.GestureDetector
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import app.ui.main.RegionChooserSetup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dormeno.metro.R
import com.dormeno.metro.data.db.entity.BookmarkEntity
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.data.db.entity.StationTimeEntity
import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData
import com.dormeno.metro.ui.route.RouteActivity
import app.db.dao.MetroDao
import databinding.ActivityMainBinding
import databinding.LayoutLinkMenuItemBinding
import app.ui.BookmarkListDialog
import dialog.EmergencyNoticeDialog
import dialog.ExitAdDialog
import dialog.OnBookmarkItemClickListener
import dialog.OnDialogItemSelectedListener
import dialog.OnExitDialogClickListener
import dialog.OnFacilityClickListener
import dialog.OnRecentItemClickListener
import app.ui.PermissionCheckDialog
import app.ui.RecentListDialog
import dialog.SelectFacilitiesDialog
import link.LinkNoticeClickListener
import permission.PermissionUtils
import prefs.PreferenceStore
import screen.ExitAdListener
import screen.FacilitiesObserver
import app.ui.main.InjectableBaseActivity
import screen.LoadingObserver
import screen.LocatingObserver
import screen.MainButtonListener
import screen.MainClickListener
import screen.MainDelayedRunnable
import screen.MainRunnable
import screen.MainViewClickListener
import app.ui.main.MapGestureListener
import app.ui.main.MapImageEventListener
import screen.MapRunnable
import screen.MapTouchListener
import screen.NearbyStationMapsObserver
import screen.RealtimeArrivalsObserver
import app.ui.main.SearchItemClickListener
import screen.SearchResultsObserver
import app.ui.main.SearchTextWatcher
import screen.SelectedStationObserver
import screen.StationDetailObserver
import screen.StationMapObserver
import screen.StationMapsObserver
import screen.StationMarkerObserver
import screen.StationPickListener
import screen.StationSearchAdapter
import screen.StationSelectListener
import screen.TimetableObserver
import screen.WeatherObserver
import search.SearchEditorActionListener
import session.SessionData
import station.circleLineStations
import timber.log.Timber
import util.arrangeVersionData
import util.boldSpan
import util.colorSpan
import util.concatSpans
import util.scaleSpan
import util.tintDrawable
import app.metro.util.getLocalizedStationNames
import app.metro.util.joinStationNames
import app.metro.util.lineColor
import app.metro.util.lineName
import app.metro.util.mapName
import viewext.applyWindowInsets
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements the dialog callback interfaces, so the exit, recent, bookmark, facility and
 * permission dialogs shown from here report their clicks back to this activity.
 */
class MainActivity : InjectableBaseActivity(),
    OnExitDialogClickListener,
    OnRecentItemClickListener,
    OnBookmarkItemClickListener,
    OnFacilityClickListener,
    OnDialogItemSelectedListener {

    /**
     * Used both through its own properties (region, isKorean) and through raw SharedPreferences
     * keys. Like the other injected fields it is lateinit, so reading it before injection throws.
     */
    @Inject
    lateinit var pref: PreferenceStore
    /**
     * Queried directly from UI methods such as showStationInfo and the bookmark and recent
     * callbacks, so those lookups run on the calling thread.
     */
    @Inject
    lateinit var metroDao: MetroDao
    /**
     * Supplies the drawer link menus, the link notice, the emergency notice and the service status
     * (latest app version and ad type) read in onCreate and onPrepareOptionsMenu.
     */
    @Inject
    lateinit var sessionData: SessionData

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the back callback
     * only touches it when invoked.
     */
    val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    /**
     * Deep link from the launching intent. A host starting with "ex_" makes back finish at once,
     * and any non-null value suppresses the emergency notice in onCreate.
     */
    @JvmField var intentData: Uri? = null

    @JvmField var adView: AdView? = null

    /**
     * Kept so a second back press while the dialog is showing does not stack another copy.
     */
    private var exitAdDialog: ExitAdDialog? = null

    /**
     * Enabled from construction. The branches are checked in order: an open drawer is closed
     * first; with nothing selected the exit flow runs; otherwise the selection is cleared. For
     * example, with a start station picked, one back press clears it and the next one shows the
     * exit dialog.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when {
                binding.drawerLayout.isDrawerOpen(Gravity.LEFT) -> binding.drawerLayout.closeDrawers()
                // All four selections being null means there is nothing left to undo, so back
                // leads to leaving the app.
                viewModel.selectedStart == null && viewModel.selectedTransit == null && viewModel.selectedArrival == null
                        && viewModel.selectedStation.value == null -> {
                    // Launches whose deep link host begins with "ex_" skip the exit ad dialog and
                    // finish directly; the return leaves handleOnBackPressed.
                    intentData?.host?.let {
                        if (it.startsWith("ex_")) {
                            finish()
                            return
                        }
                    }
                    // isAdded is true while the dialog is attached, so repeated back presses do
                    // not create another one.
                    if (exitAdDialog?.isAdded == true) return
                    exitAdDialog = ExitAdDialog(adView)
                    exitAdDialog?.show(supportFragmentManager, "ExitAdDialog")
                }
                else -> resetSelection()
            }
        }
    }

    /**
     * Scoped to this activity through viewModels(), so it survives configuration changes, and
     * selections made before a rotation are still present afterwards.
     */
    val viewModel: MainVm by viewModels()

    /**
     * Null until the first onPause, so the first onResume never resets the selection.
     */
    private var lastCheckedState: Boolean? = null

    /**
     * Set once in onCreate from the service status. Both banner listeners read it to decide
     * whether a failure falls back to the other network.
     */
    private var adfitEnabled = false

    // The names the main screen's listeners read the preferences by.
    val prefs get() = pref
    val preferenceStore get() = pref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Taken only from the launching intent, and only when that intent carries data.
        intent.data?.let { intentData = it }

        // Seeds the view model's region from the stored preference before any map or search work
        // is wired up.
        viewModel.region.value = pref.region

        // The fullscreen and stable layout flags let content draw under the status bar. The light
        // navigation bar flag exists only from API 26, so older versions get the shorter set.
        val sdkInt = Build.VERSION.SDK_INT
        //상태바 색 변경
        window.decorView.systemUiVisibility =
            if (sdkInt >= 26) {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            } else {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }

        // Below API 23 the light status bar flag is not honored and the icons stay white, so a
        // dark translucent color keeps them readable; newer versions get a light translucent bar
        // with dark icons.
        window.statusBarColor = when {
            sdkInt < 23 -> ContextCompat.getColor(this, R.color.colorBlackTransparent33)
            else -> ContextCompat.getColor(this, R.color.colorWhiteTransparentAcc)
        }

        // The toolbar becomes the action bar with an empty title. The drawer toggle is synced and
        // added as a drawer listener so the menu icon follows the drawer's open state.
        setSupportActionBar(binding.mainContent.toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout, binding.mainContent.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        toggle.isDrawerIndicatorEnabled = true
        toggle.syncState()
        binding.drawerLayout.addDrawerListener(toggle)

        // The adapter starts with an empty list, and threshold 1 makes suggestions appear after a
        // single typed character.
        binding.mainContent.searchStation.apply {
            setAdapter(StationSearchAdapter(this@MainActivity, emptyList()))
            threshold = 1
            setOnItemClickListener(SearchItemClickListener(this@MainActivity, 0))
            setOnEditorActionListener(SearchEditorActionListener(this@MainActivity, 1))
        }

        binding.mainContent.searchStation.addTextChangedListener(SearchTextWatcher(this))

        binding.mainContent.searchClearBtn.setOnClickListener(MainButtonListener(this, 8))

        applyWindowInsets(binding.mainContent.appbarCard)

        // Navigation drawer header
        val headerView = binding.navView.getHeaderView(0)
        val menuLayout = headerView.findViewById<View>(R.id.menu_layout)
        applyWindowInsets(menuLayout)
        headerView.findViewById<ImageButton>(R.id.close_draw_btn).setOnClickListener(MainClickListener(this, 5))
        headerView.findViewById<Button>(R.id.last_subway_noti_btn).setOnClickListener(MainButtonListener(this, 5))
        headerView.findViewById<Button>(R.id.lost_center_btn).setOnClickListener(MainViewClickListener(this, 5))
        headerView.findViewById<Button>(R.id.notice_board_btn).setOnClickListener(MainClickListener(this, 6))
        headerView.findViewById<Button>(R.id.setting_btn).setOnClickListener(MainButtonListener(this, 6))
        // Only active link menus get a row, and a null list adds none. Each row's content layout
        // carries its menu object as a tag, so the shared click listener can read which menu was
        // tapped.
        val linkMenuLayout = headerView.findViewById<ViewGroup>(R.id.link_menu_layout)
        sessionData.linkMenus?.forEach { menu ->
            if (menu.active) {
                val itemBinding = LayoutLinkMenuItemBinding.inflate(layoutInflater)
                itemBinding.title.text = menu.title
                itemBinding.summary.text = menu.contents
                itemBinding.contentLayout.tag = menu
                itemBinding.contentLayout.setOnClickListener(MainClickListener(this, 9))
                linkMenuLayout.addView(itemBinding.root)
            }
        }
        // Posted so the region chooser is set up after the header has been laid out.
        headerView.post(RegionChooserSetup(this, headerView))

        binding.mainContent.mapImgView.apply {
            setPanLimit(3)
            setMinimumScaleType(2)
            setOnImageEventListener(MapImageEventListener(this@MainActivity))
        }

        // Touches on the map go through MapTouchListener, which receives this detector so gestures
        // are handled by MapGestureListener.
        val detector = GestureDetector(this, MapGestureListener(this))
        binding.mainContent.mapImgView.setOnTouchListener(MapTouchListener(this, detector))
        // Posts the same runnable that refreshLayout posts, so it runs once the map view has been
        // measured.
        binding.mainContent.mapImgView.post(MapRunnable(this, 0))

        binding.mainContent.stationMenuLayout.apply {
            infoBtn.setOnClickListener(MainViewClickListener(this@MainActivity, 0))
            timetableBtn.setOnClickListener(MainClickListener(this@MainActivity, 1))
            realtimeBtn.setOnClickListener(MainButtonListener(this@MainActivity, 0))
            startBtn.setOnClickListener(MainViewClickListener(this@MainActivity, 1))
            transitBtn.setOnClickListener(MainClickListener(this@MainActivity, 2))
            arrivalBtn.setOnClickListener(MainButtonListener(this@MainActivity, 1))
            mapBtn.setOnClickListener(MainViewClickListener(this@MainActivity, 2))
            busBtn.setOnClickListener(MainClickListener(this@MainActivity, 3))
            bikeBtn.setOnClickListener(MainButtonListener(this@MainActivity, 2))
        }

        binding.mainContent.mainHeaderLayout.apply {
            refreshTimeBtn.setOnClickListener(MainViewClickListener(this@MainActivity, 3))
            // Restores the toggle from the view model, so after a configuration change it matches
            // the realtime mode still held there.
            realtimeBtn.isChecked = viewModel.isRealtime
            realtimeBtn.setOnClickListener(MainClickListener(this@MainActivity, 4))
            closeHeaderBtn.setOnClickListener(MainButtonListener(this@MainActivity, 3))
        }

        // The notice layout is made visible only when the notice was not closed by the user (its
        // id differs from the stored closed id) and its fire time is still in the future. For
        // example, with a fire time one hour ahead and a different closed id, it shows. The text
        // and click listeners are set even when the layout stays hidden.
        sessionData.linkNotice?.let { notice ->
            val fireTime = notice.fireTime
            // The notice is shown only until its fire time
            val isActive = fireTime != null && Calendar.getInstance().timeInMillis < fireTime.time
            val closedNoticeId = pref.sharedPreferences.getString("close_link_notice_id", "") ?: ""
            if (sessionData.linkNoticeId != closedNoticeId && isActive) {
                binding.mainContent.linkNoticeLayout.visibility = View.VISIBLE
            }
            binding.mainContent.linkNoticeTxt.text = notice.title
            binding.mainContent.linkNoticeTxt.setOnClickListener(LinkNoticeClickListener(5, this, notice))
            binding.mainContent.linkNoticeCloseBtn.setOnClickListener(MainButtonListener(this, 4))
        }

        // Passing null takes the hideHeader path, so the header starts hidden and any location job
        // is cancelled.
        showStationInfo(null)

        binding.mainContent.zoomInBtn.setOnClickListener(MainViewClickListener(this, 6))
        binding.mainContent.zoomOutBtn.setOnClickListener(MainClickListener(this, 8))
        binding.mainContent.locationBtn.setOnClickListener(MainButtonListener(this, 9))

        // Usually grey at start, but a retained view model that still holds both a start and an
        // arrival makes it blue.
        updateRouteButtonTint()

        binding.mainContent.showRoute.setOnClickListener(MainClickListener(this, 7))
        binding.mainContent.removeRoute.setOnClickListener(MainButtonListener(this, 7))
        binding.mainContent.weatherLayout.setOnClickListener(MainClickListener(this, 0))

        // Defaults to true, so weather is considered unless the user turned it off.
        if (pref.sharedPreferences.getBoolean("show_weather", true)) {
            val latestVersion = (sessionData.serviceStatus?.appVersion ?: "").arrangeVersionData()
            val versionName: String = packageManager.getPackageInfo(packageName, 0).versionName
            // Weather is fetched only for an up-to-date app in Korea between 5 and 23 o'clock
            val fetchWeather = if (versionName.arrangeVersionData() <= latestVersion) {
                try {
                    // "phone" is the telephony service name. Any exception from the service or the
                    // country lookup is logged and means no weather fetch.
                    val manager = getSystemService("phone") as TelephonyManager
                    Timber.d("Country: ${manager.networkCountryIso}")
                    if (manager.networkCountryIso.equals(Locale.KOREA.country, ignoreCase = true)) {
                        Calendar.getInstance().get(Calendar.HOUR_OF_DAY) in 5..22
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    false
                }
            } else {
                false
            }
            if (fetchWeather) {
                viewModel.fetchWeather()
            }
        }

        // Each observer is bound to this activity's lifecycle, so it receives values only while
        // the activity is started and is removed on destroy.
        viewModel.isLocating.observe(this, LocatingObserver(this))
        viewModel.weather.observe(this, WeatherObserver(this))
        viewModel.stationMap.observe(this, StationMapObserver(this))
        viewModel.stationMarker.observe(this, StationMarkerObserver(this))
        viewModel.selectedStation.observe(this, SelectedStationObserver(this))
        viewModel.stationDetail.observe(this, StationDetailObserver(this))
        viewModel.loading.observe(this, LoadingObserver(this))
        viewModel.stationMaps.observe(this, StationMapsObserver(this))
        viewModel.nearbyStationMaps.observe(this, NearbyStationMapsObserver(this))
        viewModel.searchResults.observe(this, SearchResultsObserver(this))
        viewModel.realtimeArrivals.observe(this, RealtimeArrivalsObserver(this))
        viewModel.timetable.observe(this, TimetableObserver(this))
        viewModel.facilities.observe(this, FacilitiesObserver(this))

        // Only an ad type of exactly "adfit" selects AdFit; any other or missing value uses AdMob.
        if (sessionData.serviceStatus?.adType == "adfit") {
            adfitEnabled = true
        }
        if (adfitEnabled) {
            setupAdfit()
        } else {
            loadAdmobBanner()
            // This second AdView is built from the application context and is separate from the
            // banner in the layout; it is loaded here so the exit dialog can show it later.
            adView = AdView(applicationContext).apply { setAdSize(AdSize.MEDIUM_RECTANGLE) }
            adView?.adUnitId = getString(R.string.banner_ad_unit_id)
            val adRequest = AdRequest.Builder().build()
            adView?.adListener = ExitAdListener(this)
            adView?.loadAd(adRequest)
        }

        // The flag is written before the dialog is shown, so the permission dialog appears only on
        // the first launch even if the user leaves without answering.
        if (!pref.sharedPreferences.getBoolean("permission_check", false)) {
            pref.sharedPreferences.edit().putBoolean("permission_check", true).apply()
            PermissionCheckDialog().show(supportFragmentManager, "PermissionCheckDialog")
        } else if (intentData == null) {
            sessionData.emergencyNotice?.let { notice ->
                val checkDate = pref.sharedPreferences.getLong("enotice_not_show_check_date", 0L)
                val notShowId = pref.sharedPreferences.getLong("enotice_not_show_id", 0L)
                // A notice that was already shown is shown again after a week or when it changes
                if (notShowId != (notice.updateTime?.time ?: 0L)
                    || System.currentTimeMillis() > TimeUnit.DAYS.toMillis(7L) + checkDate) {
                    pref.sharedPreferences.edit().putLong("enotice_not_show_check_date", System.currentTimeMillis()).apply()
                    pref.sharedPreferences.edit().putLong("enotice_not_show_id", notice.updateTime?.time ?: 0L).apply()
                    EmergencyNoticeDialog(notice.title ?: "", notice.contents ?: "", getString(R.string.confirm))
                        .show(supportFragmentManager, "EmergencyNoticeDialog")
                } else {
                    Timber.d("Not Show Notice!")
                }
            }
        }
        // Registered with this activity as owner, so the callback is active only while the
        // activity is started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * The center is null before the map image is ready; in that case only the scale is saved.
     */
    override fun onDestroy() {
        super.onDestroy()
        val scale = binding.mainContent.mapImgView.scale
        pref.sharedPreferences.edit().putFloat("last_map_scale", scale).apply()
        val center = binding.mainContent.mapImgView.center
        if (center != null) {
            pref.sharedPreferences.edit().putFloat("last_map_x", center.x).apply()
            pref.sharedPreferences.edit().putFloat("last_map_y", center.y).apply()
        }
    }

    /**
     * Records the language flag before leaving, so a change made on another screen can be detected
     * on return.
     */
    override fun onPause() {
        super.onPause()
        lastCheckedState = pref.isKorean
    }

    /**
     * If the flag flipped while the activity was paused (for example from true to false), the
     * selection is cleared, because the header labels and up/down directions depend on it.
     */
    override fun onResume() {
        super.onResume()
        val lastState = lastCheckedState
        if (lastState != null && lastState != pref.isKorean) {
            resetSelection()
        }
    }

    /**
     * Null hides the header. For a station, the header is animated in only when it is hidden: a
     * map runnable is posted, and a header runnable follows 250 ms later. The line rows are then
     * highlighted and the name, summary and neighbor stations are filled in.
     */
    fun showStationInfo(entity: StationEntity?) {
        // The let block ends in an assignment and yields Unit, so the elvis hideHeader branch runs
        // only when entity is null.
        entity?.let {
            if (binding.mainContent.mainHeaderLayout.root.visibility != View.VISIBLE) {
                binding.mainContent.mapImgView.post(MainRunnable(this, 0))
                binding.mainContent.mainHeaderLayout.root.postDelayed(MainDelayedRunnable(this, 0), 250)
            }
            binding.mainContent.mainHeaderLayout.lineItemLayout.apply {
                // Every child row must hold a line_item_layout whose tag is a StationEntity, or
                // the cast throws. The row whose code matches is highlighted and sets the line
                // label and color; the others lose their background.
                children.forEach {
                    val itemLayout = it.findViewById<View>(R.id.line_item_layout)
                    val station = itemLayout.tag as StationEntity
                    if (entity.code != station.code) {
                        itemLayout.setBackgroundResource(0)
                    } else {
                        itemLayout.setBackgroundResource(R.drawable.shape_teal100_rect_r10)
                        binding.mainContent.mainHeaderLayout.selectLineTxt.text = lineName(this@MainActivity, entity.line)
                        binding.mainContent.mainHeaderLayout.selectLineTxt.setTextColor(
                            ContextCompat.getColor(
                            this@MainActivity, lineColor(entity.line)))
                    }
                }
            }
            binding.mainContent.mainHeaderLayout.stationNameLayout.apply {
                curStationName.text = entity.name
                curStationSummary.visibility = View.GONE
                // When the device language is not Korean, the English name is shown. In Korean,
                // the summary is shown in parentheses only if it is not blank; otherwise the line
                // stays hidden.
                if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
                    curStationSummary.visibility = View.VISIBLE
                    curStationSummary.text = entity.engName
                } else {
                    if (!entity.summary.isNullOrBlank()) {
                        curStationSummary.visibility = View.VISIBLE
                        curStationSummary.text = "(${entity.summary})"
                    }
                }

                tintDrawable(lineColor(entity.line), this@MainActivity, stationLayout.background)

                // The neighbor lists are comma-separated, and only the first name is used for the
                // tappable station lookup. For example, "A,B" becomes "A", while the full list is
                // still joined for the label.
                var srcStation = entity.prevStations ?: ""
                if (srcStation.contains(",")) {
                    srcStation = srcStation.substring(0, srcStation.indexOf(",", 0, false))
                }

                var desStation = entity.nextStations ?: ""
                if (desStation.contains(",")) {
                    desStation = desStation.substring(0, desStation.indexOf(",", 0, false))
                }

                // Neighbor lookups use the stored region, while the joined labels use the entity's
                // own region.
                var downStation = metroDao.findByName(srcStation, pref.region)
                var srcStationName = joinStationNames(metroDao, entity.prevStations ?: "", entity.region)
                var upStation = metroDao.findByName(desStation, pref.region)
                var desStationName = joinStationNames(metroDao, entity.nextStations ?: "", entity.region)

                // When the language flag is false, the down and up stations and their labels are
                // swapped, so the left side shows the next stations and the right side the
                // previous ones.
                if (!pref.isKorean) {
                    val station = downStation
                    downStation = upStation
                    upStation = station
                    val stationName = desStationName
                    desStationName = srcStationName
                    srcStationName = stationName
                }

                downStationName.text = srcStationName
                if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
                    // Picks previous or next stations with the same flag as the swap above, so the
                    // localized summary matches the name shown above it.
                    val locationName = getLocalizedStationNames(metroDao, (if (pref.isKorean) entity.prevStations else entity.nextStations) ?: "", pref.region)
                    downStationSummary.visibility = View.VISIBLE
                    downStationSummary.text = locationName
                }

                downStationLayout.setOnClickListener(StationSelectListener(this@MainActivity, downStation, 1))
                upStationName.text = desStationName

                if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
                    val destName = getLocalizedStationNames(metroDao, (if (pref.isKorean) entity.nextStations else entity.prevStations) ?: "", pref.region)
                    upStationSummary.visibility = View.VISIBLE
                    upStationSummary.text = destName
                }

                upStationLayout.setOnClickListener(StationPickListener(this@MainActivity, upStation, 2))
            }

            // The timetable description is hidden each time a station is shown.
            binding.mainContent.mainHeaderLayout.stationTimetableDesc.visibility = View.GONE
        } ?: hideHeader()
    }

    /**
     * Clears only the three route picks, not selectedStation, then hides the station menu and
     * header. The markers are cleared and the map point reset only when the map image is ready.
     * The route button turns grey again.
     */
    fun resetSelection() {
        viewModel.selectedStart = null
        viewModel.selectedTransit = null
        viewModel.selectedArrival = null
        binding.mainContent.stationMenuLayout.root.visibility = View.GONE

        binding.mainContent.mainHeaderLayout.root.visibility = View.GONE

        // The marker setters are called only once the image is loaded; before that, this step is
        // skipped.
        if (binding.mainContent.mapImgView.isReady) {
            binding.mainContent.mapImgView.setStartStationPoint(null)
            binding.mainContent.mapImgView.setTransitStationPoint(null)
            binding.mainContent.mapImgView.setArrivalStationPoint(null)
            binding.mainContent.mapImgView.setWcPointList(null)
            binding.mainContent.mapImgView.setFacilitiesPointList(null)
            viewModel.setMapPoint(PointF(0f, 0f))

        }

        updateRouteButtonTint()
    }

    fun closeSearch() {
        // Leaves the search box and puts the keyboard away once a station is picked.
        binding.mainContent.searchStation.clearFocus()
        hideKeyboard()
    }

    fun refreshLayout() {
        // Lays the station menu card out again (width and background) for the new map.
        binding.mainContent.mapImgView.post(MapRunnable(this, 0))
    }

    /**
     * Cancels any running location job before hiding, so the header is not left waiting on it.
     */
    fun hideHeader() {
        viewModel.locationJob?.cancel()
        binding.mainContent.mainHeaderLayout.root.visibility = View.GONE
    }

    /**
     * On load, AdFit hides the AdMob banner and the native frame. On failure, it falls back to
     * AdMob only when AdFit was the chosen network. The lifecycle observer forwards resume, pause
     * and destroy to the AdFit view.
     */
    fun setupAdfit() {
        binding.adfitView.apply {
            setClientId(getString(R.string.adfit_unit_id))
            setAdListener(object : com.kakao.adfit.ads.AdListener {
                override fun onAdFailed(errorCode: Int) {
                    if (adfitEnabled) {
                        loadAdmobBanner()
                    }
                }

                override fun onAdLoaded() {
                    binding.adView.visibility = View.GONE
                    binding.nativeAdFrame.visibility = View.GONE
                }

                override fun onAdClicked() {

                }
            })

            this@MainActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    binding.adfitView.resume()
                }

                override fun onPause(owner: LifecycleOwner) {
                    binding.adfitView.pause()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    binding.adfitView.destroy()
                }
            })

            visibility = View.VISIBLE
            this.loadAd()
        }
    }

    /**
     * The mirror of setupAdfit. Success hides the other two ad views, and a failure starts AdFit
     * only when AdMob was the chosen network, so each path falls back at most once.
     */
    fun loadAdmobBanner() {
        val adRequest = AdRequest.Builder().setRequestAgent("android_studio:ad_template").build()
        binding.adView.apply {
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    if (!adfitEnabled) {
                        setupAdfit()
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Timber.d("Ad Info: ${binding.adView.responseInfo}")
                    binding.nativeAdFrame.visibility = View.GONE
                    binding.adfitView.visibility = View.GONE
                }
            }
            visibility = View.VISIBLE
            loadAd(adRequest)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * The update item is shown only when the server's arranged version is greater than the
     * installed one. An equal version hides it, and so does a newer local build.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val versionToCompare = sessionData.serviceStatus?.appVersion ?: ""

        val oldVersion = versionToCompare.arrangeVersionData()
        val versionName: String = packageManager.getPackageInfo(packageName, 0).versionName
        val currentVersion = versionName.arrangeVersionData()

        val item = menu.findItem(R.id.action_update)
        item?.isVisible = oldVersion > currentVersion

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * dialog and tag are assigned in every branch that falls through to the show call below; the
     * toilet, update and default branches return first. The bookmark and recent dialogs receive
     * the current region.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val dialog: DialogFragment
        val tag: String
        when (item.itemId) {
            R.id.action_bookmark_search -> {
                dialog = BookmarkListDialog().apply { region = pref.region }
                tag = "BookmarkListDialog"
            }
            R.id.action_lately_search -> {
                dialog = RecentListDialog().apply { region = pref.region }
                tag = "RecentListDialog"
            }
            R.id.action_show_facilities -> {
                dialog = SelectFacilitiesDialog()
                tag = "SelectFacilitiesDialog"
            }
            R.id.action_show_toilet -> {
                viewModel.showWcList()
                return true
            }
            R.id.action_update -> {
                // Opening the store link throws when no app handles the market scheme; the error
                // is logged and the item still counts as handled.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("market://details?id=com.dormeno.metro")
                    })
                } catch (anfe: Exception) {
                    Timber.e(anfe)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
        dialog.show(supportFragmentManager, tag)
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 1 triggers a location fetch, and only once the location permissions
        // are held.
        if (requestCode == 1 && PermissionUtils.hasPermissions(this, PermissionUtils.locationPermissions)) {
            viewModel.fetchCurrentLocation(this)
        }
    }

    override fun onItemSelected(view: View, dialogTag: String?) {
        // Only the confirm button of the deny dialog acts: it opens this app's system settings
        // page, and only if some activity resolves the intent.
        if (dialogTag == ("DenyPermissionDialog")) {
            if (view.id == R.id.btn_confirm) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:$packageName")
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    override fun onExitDialogClick(view: View) {
        // Only the right button finishes the activity; other buttons do nothing here.
        if (view.id == R.id.btn_right) {
            finish()
        }
    }

    /**
     * A route entry looks up all three codes, and a null code is looked up as an empty code. The
     * results, including a possibly missing transit, are passed to RouteActivity.
     */
    override fun onRecentItemClick(view: View, item: BookmarkEntity, dialogTag: String?) {
        if (dialogTag == "RecentListDialog") {
            // A single station entry only moves the map to that station
            if (item.transitCode.isNullOrEmpty() && item.arrivalCode.isNullOrEmpty()) {
                val stationMap = metroDao.findMapByCode(item.startCode ?: "", mapName(pref.region))
                if (stationMap != null) {
                    viewModel.centerPoint.value = PointF(stationMap.x, stationMap.y)
                }
                return
            }
            val start = metroDao.findByCode(item.startCode ?: "")
            val transit = metroDao.findByCode(item.transitCode ?: "")
            val arrival = metroDao.findByCode(item.arrivalCode ?: "")
            val intent = Intent(applicationContext, RouteActivity::class.java).apply {
                putExtra("start_station", start)
                putExtra("transit_station", transit)
                putExtra("arrival_station", arrival)
            }
            startActivity(intent)
        }
    }

    /**
     * Handled the same way as recent entries, but only for the bookmark dialog's tag.
     */
    override fun onBookmarkItemClick(view: View, item: BookmarkEntity, dialogTag: String?) {
        if (dialogTag == "BookmarkListDialog") {
            // A single station entry only moves the map to that station
            if (item.transitCode.isNullOrEmpty() && item.arrivalCode.isNullOrEmpty()) {
                val stationMap = metroDao.findMapByCode(item.startCode ?: "", mapName(pref.region))
                if (stationMap != null) {
                    viewModel.centerPoint.value = PointF(stationMap.x, stationMap.y)
                }
                return
            }
            val start = metroDao.findByCode(item.startCode ?: "")
            val transit = metroDao.findByCode(item.transitCode ?: "")
            val arrival = metroDao.findByCode(item.arrivalCode ?: "")
            val intent = Intent(applicationContext, RouteActivity::class.java).apply {
                putExtra("start_station", start)
                putExtra("transit_station", transit)
                putExtra("arrival_station", arrival)
            }
            startActivity(intent)
        }
    }

    /**
     * Maps each facility button to the Korean facility name that the view model searches for; an
     * unknown id passes an empty word.
     */
    override fun onViewClick(view: View) {
        //facility
        val word = when (view.id) {
            R.id.bicycle_storage -> "자전거보관소"
            R.id.breastfeeding_room -> "수유방"
            R.id.facilities_disable -> "장애인편의시설"
            R.id.issuing_unmanned_civil_complaint -> "무인민원발급"
            R.id.lost_found_center -> "유실물센터"
            R.id.storage -> "물품보관소"
            R.id.tourist_information_center -> "관광안내소"
            R.id.transfer_parking -> "환승주차장"
            else -> ""
        }
        viewModel.showFacilities(word)
    }

    /**
     * Requires both start and arrival; the transit is optional and may be sent as null.
     */
    fun startRouteActivity() {
        if (viewModel.selectedStart == null || viewModel.selectedArrival == null) {
            return
        }

        val intent = Intent(applicationContext, RouteActivity::class.java).apply {
            putExtra("start_station", viewModel.selectedStart)
            putExtra("transit_station", viewModel.selectedTransit)
            putExtra("arrival_station", viewModel.selectedArrival)
        }

        startActivity(intent)
    }

    /**
     * Uses the same condition as startRouteActivity, so a blue button means tapping it will open a
     * route.
     */
    fun updateRouteButtonTint() {
        val routeBtnColor = if (viewModel.selectedStart == null || viewModel.selectedArrival == null) {
            R.color.colorGrey300
        } else {
            R.color.colorLightBlue500
        }

        binding.mainContent.showRoute.iconTint = ContextCompat.getColorStateList(this, routeBtnColor)
    }

    /**
     * Codes "0" to "5" map to status strings. Codes 3 and above (the previous-station states) are
     * purple and lower ones light blue; for example, "4" shows previous_approach in purple. toInt
     * only runs for these known codes. A null or unknown code shows the arrival message in red
     * with spaces removed.
     */
    fun showRealtimeArrival(data: RealtimeSeoulSubwayData, whereLabel: TextView, realtimeLabel: TextView) {
        val statusCode = data.arrivalCode
        val statusSpanned = statusCode?.let { code ->
            val statusText = when (code) {
                "0" -> R.string.approach
                "1" -> R.string.arrive
                "2" -> R.string.start
                "3" -> R.string.previous_start
                "4" -> R.string.previous_approach
                "5" -> R.string.previous_arrive
                else -> null
            }

            if (statusText != null) {
                val color = if (code.toInt() >= 3) {
                    ContextCompat.getColor(this, R.color.colorPurple500)
                } else {
                    ContextCompat.getColor(this, R.color.colorLightBlue700)
                }

                colorSpan(color, getString(statusText))
            } else {
                val text = data.arrivalMessage.toString().replace(" ", "")
                colorSpan(ContextCompat.getColor(this, R.color.colorRed500), text)
            }
        } ?: run {
            colorSpan(ContextCompat.getColor(this, R.color.colorRed500),
                data.arrivalMessage.toString().replace(" ", ""))
        }

        whereLabel.text = statusSpanned

        val realTimeWhereLabelText = getString(R.string.subway_to_format)
        val realtimeWhereLabel = realTimeWhereLabelText.format(data.destination)
        realtimeLabel.text =
            colorSpan(ContextCompat.getColor(this, R.color.colorTextPrimary), realtimeWhereLabel)
    }

    fun showTimetableEntry(calendar: Calendar, entry: StationTimeEntity, whereLabel: TextView, realtimeLabel: TextView) {
        // Times are zero-padded, so hour 5 and minute 7 become "05:07".
        val timetable = String.format("%02d:%02d", entry.hour, entry.minute)
        var destinationInfo = entry.desName

        if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
            val station = metroDao.findByName(destinationInfo ?: "", viewModel.selectedStation.value?.region ?: "Se")
            station?.let {
                destinationInfo = it.engName
            }
        }

        val where = getString(R.string.subway_to_format, destinationInfo)
        val timetableHour = entry.hour
        val timetableMinute = entry.minute
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        // Trains after midnight belong to the previous service day
        val startClock = if (currentHour < 3) currentHour + 24 else currentHour
        val totalMinutes = timetableHour * 60 + timetableMinute
        val startMinutes = startClock * 60 + currentMinute
        // For example, at 14:05 an entry at 14:20 gives 15, shown as "(15" plus the minute_after
        // text and ")"; 0 shows the "now" string; a past train shows nothing and gets no brackets.
        val remainingTime = totalMinutes - startMinutes

        val minuteLabel = when {
            remainingTime > 0 -> "$remainingTime${getString(R.string.minute_after)}"
            remainingTime == 0 -> getString(R.string.now)
            else -> ""
        }

        val bracketTime = if (minuteLabel.isNotEmpty()) "($minuteLabel)" else minuteLabel

        var direction = ""

        // Line 2 loop stations show the inner or outer circle direction
        val selectedStation = viewModel.selectedStation.value
        if (selectedStation != null && selectedStation.line == "2"
            && circleLineStations.contains(selectedStation.name)) {
            val desName = entry.desName
            if (desName != null && !desName.contains("신설동") && !desName.contains("까치산")) {
                direction = if (entry.direction == "D") getString(R.string.outside) else getString(R.string.inside)
            }
        }

        whereLabel.text = concatSpans(
            boldSpan(colorSpan(ContextCompat.getColor(this, R.color.colorRed500), timetable)),
            scaleSpan(0.9f, colorSpan(ContextCompat.getColor(this, R.color.colorRed500), bracketTime)))

        var express = entry.express

        // On a non-Korean device, express entries labeled with either Korean express word show the
        // short localized express text; other labels are shown as stored.
        if (Locale.getDefault().displayLanguage != Locale.KOREA.displayLanguage) {
            if (entry.isExpress && (express == "급행" || express == "특급")) {
                express = getString(R.string.express_simple)
            }
        }

        realtimeLabel.text = concatSpans(
            colorSpan(ContextCompat.getColor(this, R.color.colorTextPrimary), where), " ",
            colorSpan(ContextCompat.getColor(this, R.color.colorRed500), express), " ",
            scaleSpan(0.9f, direction))
    }

    companion object {
        // Read by the Java listeners of this screen; it has no other use.
        const val defaultValue = 0
    }
}
