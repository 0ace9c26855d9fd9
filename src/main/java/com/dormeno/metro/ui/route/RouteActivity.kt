/*
 * Reads the start, transfer and arrival stations from the launching intent's extras or from a deep
 * link, passes them to RouteVm, and records the route as a bookmark row before the UI is set up.
 * The toolbar is tied to the navigation host, and a banner ad is loaded from either AdMob or
 * Adfit, falling back once to the other network on failure. The bookmark helpers at the end all
 * build a BookmarkEntity from station ids, call generateId and then read or write through userDao
 * by that id. onCreate reads userDao and sessionData, and metroDao on the deep-link path, so these
 * lateinit fields must be assigned before it runs or the read throws.
 */
package com.dormeno.metro.ui.route

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI.setupWithNavController
import app.route2.BaseRouteActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.kakao.adfit.ads.AdListener
import com.dormeno.metro.R
import com.dormeno.metro.data.db.entity.BookmarkEntity
import com.dormeno.metro.data.db.entity.StationEntity
import com.dormeno.metro.databinding.ActivityRouteBinding
import app.db.dao.RentaTecDao
import app.db.dao.MetroDao
import logging.AppLog
import session.SessionData
import java.util.Calendar

class RouteActivity : BaseRouteActivity() {
    /**
     * 멤버변수
     */
    lateinit var metroDao: MetroDao
    lateinit var userDao: RentaTecDao
    lateinit var sessionData: SessionData

    // 뷰바인딩
    private val binding by lazy { ActivityRouteBinding.inflate(
        layoutInflater
    )
    }

    // 뷰모델
    private val viewModel: RouteVm by viewModels()

    // 애드핏 사용 여부
    private var useAdfit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 역 정보 읽어오기
        val extras = intent.extras
        // Each station stays null unless the extras or a deep link supply it, and nulls are passed
        // to the view model unchanged.
        var start_station: StationEntity? = null
        var transitStation: StationEntity? = null
        var arrivalStation: StationEntity? = null
        if (extras != null) {
            start_station = extras.getParcelable("start_station")
            transitStation = extras.getParcelable("transit_station")
            arrivalStation = extras.getParcelable("arrival_station")
        }
        // Deep-link ids replace only the start and arrival stations taken from the extras.
        // transitStation keeps its value from the extras.
        val data = intent.data
        if (data != null) {
            var start_id: String?
            var end_id: String?
            if (data.host == "ex_location") {
                start_id = data.getQueryParameter("startId")
                end_id = data.getQueryParameter("endId")
            } else {
                start_id = data.getQueryParameter("start_station_code")
                end_id = data.getQueryParameter("end_station_code")
            }
            // Both ids must be non-empty; if only one is given, neither station is replaced and
            // the extras values stay.
            if (!start_id.isNullOrEmpty() && !end_id.isNullOrEmpty()) {
                // 입력된 아이디로부터 지하철역 정보 얻기
                val station = metroDao.findStation(start_id)
                val end_station = metroDao.findStation(end_id)
                start_station = station
                arrivalStation = end_station
            }
        }
        viewModel.startStation = start_station
        viewModel.transitStation = transitStation
        viewModel.arrivalStation = arrivalStation

        // 북마크 아이디를 만들 역 아이디
        val startStationId = start_station?.id() ?: ""
        val transferStationId = transitStation?.id() ?: ""
        val arrivalStationId = arrivalStation?.id() ?: ""

        // 즐겨찾기 설정을 위한 아이템 존재 여부 확인
        val tempBookMarkItem = BookmarkEntity(0, startStationId, transferStationId, arrivalStationId, false, Calendar.getInstance().time, start_station?.regionCode() ?: "Se")
        // generateId fills in id from the entity, and it must run before id is read for the lookup
        // below.
        tempBookMarkItem.generateId()
        val bookMarkItem = userDao.getBookmark(tempBookMarkItem.id)
        // A new route is stored unmarked, while an existing row keeps its marked flag and only
        // gets a fresh createTime before being written back.
        if (bookMarkItem == null) {
            // TEMP 상태 북마크로 저장하기
            userDao.insertBookmark(tempBookMarkItem)
        } else {
            bookMarkItem.createTime=Calendar.getInstance().time
            userDao.insertBookmark(bookMarkItem)
        }

        // 타이틀 바 설정
        setSupportActionBar(binding.toolbar)

        // 네비게이션 컨트롤러 생성
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // 상위 목적지 없이 앱바 설정, 더 올라갈 곳이 없으면 액티비티의 Up 처리로 넘김
        val appBarConfiguration = AppBarConfiguration.Builder(
            emptySet()
        ).setOpenableLayout(
            null
        ).setFallbackOnNavigateUpListener {
            onSupportNavigateUp()
        }.build()

        val toolbar = binding.toolbar
        setupWithNavController(toolbar, navController, appBarConfiguration)

        // 로딩 상태 변경 구독
        viewModel.loadingLive.observe(this) { isLoading ->
            binding.loadingLayout.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }


        // useAdfit becomes true only when adType equals "adfit"; a null serviceStatus leaves it
        // false, so AdMob is tried first.
        sessionData.serviceStatus?.let { info ->
            useAdfit = info.adType == "adfit"
        }

        if (useAdfit) {
            loadAdfit()
        } else {
            loadAdMobBanner()
        }
    }

    /**
     * Override functions
     * */
    // Top nav 백버튼 클릭 리스너 설정
    override fun onSupportNavigateUp(): Boolean {
        // super returns false when the navigation stack cannot go up, and in that case the
        // activity closes; the event is always reported as handled.
        if (!super.onSupportNavigateUp()) {
            finish()
        }
        return true
    }

    // 나가기 버튼 클릭
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home item closes the activity outright instead of stepping back through the
            // navigation graph.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun loadAdMobBanner() {
        val adRequest = AdRequest.Builder().setRequestAgent("android_studio:ad_template").build()
        // With AdMob as the first choice (useAdfit false), a failure falls back to Adfit. An Adfit
        // failure then checks useAdfit, finds it false and stops, so each network is tried at most
        // once.
        binding.adView.adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {
                    super.onAdLoaded()
                    AppLog.write("Ad Info: ${binding.adView.responseInfo}")
                    // Only one banner stays visible, so a successful AdMob load hides the Adfit
                    // view.
                    binding.adfitView.visibility = View.GONE

            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                if (!useAdfit) {
                    loadAdfit()
                }
            }
        }
        binding.adView.visibility = View.VISIBLE
        binding.adView.loadAd(adRequest)
    }


    private fun loadAdfit() {
        binding.adfitView.setClientId(getString(R.string.adfit_unit_id))
        // This mirrors the AdMob listener: success hides the AdMob view, and failure falls back to
        // AdMob only when Adfit was the first choice.
        binding.adfitView.setAdListener(object: AdListener {
            // Adfit 광고 수신 성공
            override fun onAdLoaded() {
                binding.adView.visibility = View.GONE
            }

            // Adfit 광고 수신 실패
            override fun onAdFailed(errorCode: Int) {
                if (useAdfit) {
                    loadAdMobBanner()
                }
            }

            // 광고 클릭
            override fun onAdClicked() {
            }
        })
        // 분리된 LifeCycle 광고 동기화 Observer 등록
        this.lifecycle.addObserver(object: DefaultLifecycleObserver{
            override fun onCreate(owner: LifecycleOwner) {
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {
                binding.adfitView.resume()
            }

            override fun onPause(owner: LifecycleOwner) {
                binding.adfitView.pause()
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {
                binding.adfitView.destroy()
            }
        })

        binding.adfitView.visibility = View.VISIBLE
        binding.adfitView.loadAd()
    }

    /**
     * Helper func
     * */
    fun isBookmarked(start: StationEntity, via: StationEntity?, arrival: StationEntity): Boolean {
        // The lookup id is built the same way as in onCreate, except the region comes straight
        // from the start station without a fallback.
        val startId = start.id()
        val viaId = via?.id() ?: ""
        val endId = arrival.id() ?: ""
        val tempBookMarkItem = BookmarkEntity(0, startId, viaId, endId, false, Calendar.getInstance().time, start.regionCode()).apply {
            generateId()
        }
        val bookMarkItem = userDao.getBookmark(tempBookMarkItem.id)
        // A missing row gives false, and a row whose marked is null counts as bookmarked; for
        // example, marked=false gives false and marked=null gives true.
        return (bookMarkItem != null && (bookMarkItem.marked == null || bookMarkItem.marked!!))
    }
    /**
     * This stores the route unmarked with the current time, so it differs from
     * insertFavoriteBookmark only in the marked flag.
     */
    fun insertBookmark(start: StationEntity, via: StationEntity?, arrival: StationEntity) {
        val startId = start.id()
        val viaId = via?.id() ?: ""
        val endId = arrival.id() ?: ""
        val tempBookMarkItem = BookmarkEntity(0, startId, viaId, endId, false, Calendar.getInstance().time, start.regionCode()).apply {
            generateId()
        }
        userDao.insertBookmark(tempBookMarkItem)
    }
    fun insertFavoriteBookmark(start: StationEntity, via: StationEntity?, arrival: StationEntity) {
        val startId = start.id()
        val viaId = via?.id() ?: ""
        val endId = arrival.id() ?: ""
        // Passing true as marked makes isBookmarked return true for this route afterwards.
        val tempBookMarkItem = BookmarkEntity(0, startId, viaId, endId, true, Calendar.getInstance().time, start.regionCode()).apply {
            generateId()
        }
        userDao.insertBookmark(tempBookMarkItem)
    }
    /**
     * Removing a favourite stores the route back with marked=false, as insertBookmark does.
     */
    fun deleteFavoriteBookmark(start: StationEntity, via: StationEntity?, arrival: StationEntity) = insertBookmark(start, via, arrival)

}
