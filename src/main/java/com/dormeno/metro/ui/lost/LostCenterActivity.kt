/*
 * Shows a list of lost-and-found entries, each with a title, an optional summary and a web
 * address, and runs one banner ad under the list. onCreate fills the adapter, then reads the ad
 * type from session data to pick AdMob or AdFit as the primary network. The two loaders hand off
 * to each other through their failure callbacks. useAdFit guards both callbacks, so only a failure
 * of the primary network starts the other one, giving at most one fallback and no retry loop.
 * Whichever ad loads hides the other view.
 */
package com.dormeno.metro.ui.lost

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.dormeno.metro.R
import databinding.ActivityLostCenterBinding
import logging.AppLog
import lostcenter.BaseActivity
import lostcenter.LostCenterAdapter
import lostcenter.LostCenterCallback
import lostcenter.LostCenterItem
import lostcenter.LostCenterSelection
import session.SessionData

class LostCenterActivity : BaseActivity() {
    /**
     * Must be assigned before onCreate reaches the ad choice, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionData: SessionData

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later use of binding
     * sees that same view tree.
     */
    private val binding: ActivityLostCenterBinding by lazy {
        ActivityLostCenterBinding.inflate(layoutInflater)
    }

    /**
     * True when AdFit is the primary network; both failure callbacks read it to decide on a
     * fallback, so it must be set before either loader runs.
     */
    private var useAdFit = false

    private fun loadAdMob() {
        val adRequest = AdRequest.Builder()
            .setRequestAgent("android_studio:ad_template").build()

        // Attached before loadAd so that the outcome of this load reaches these callbacks.
        binding.adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(p0: LoadAdError) {
                super.onAdFailedToLoad(p0)
                // Fall back to AdFit when AdMob fails, unless AdFit was the primary choice
                if (!useAdFit) this@LostCenterActivity.loadAdFit()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                AppLog.v("Ad Info: ${binding.adView.responseInfo}")
                // AdMob succeeded, so the AdFit view is hidden and only one banner shows.
                binding.adfitView.visibility = View.GONE
            }
        }
        with(binding.adView) {
            this.visibility = View.VISIBLE
            loadAd(adRequest)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
        title = getString(R.string.lost_center)

        with(binding.listView) {
            // The adapter is later reached again by casting listView.adapter, so no other adapter
            // type may be set on this list.
            adapter = LostCenterAdapter(LostCenterCallback(this@LostCenterActivity), LostCenterSelection())
        }
        val list = ArrayList<LostCenterItem>()

        with(list) {
            add(LostCenterItem(getString(R.string.lost_center_policy), getString(R.string.lost_center_policy_summary), "https://www.lost112.go.kr/lost/lostList.do"))
            add(LostCenterItem(getString(R.string.lost_center_9), getString(R.string.lost_center_9_summary), "http://www.metro9.co.kr/site/customer/pickup/list.do?menuid=001001006"))
            add(LostCenterItem(getString(R.string.lost_center_inchen), getString(R.string.lost_center_inchen_summary), "https://www.ictr.or.kr/main/customer/lost_status.jsp"))
            add(LostCenterItem(getString(R.string.lost_center_air), getString(R.string.lost_center_air_summary), "https://www.arex.or.kr/listLost.do?menuNo=MN201503020000000012&langCd=ko_KR&device=Normal"))
            add(LostCenterItem(getString(R.string.lost_center_sinbundang), getString(R.string.lost_center_sinbundang_summary), "https://www.shinbundang.co.kr/index.jsp"))
            add(LostCenterItem(getString(R.string.lost_center_uisin), getString(R.string.lost_center_uisin_summary), "http://ui-line.com/html/cust/cust05/cust_05_00.php"))
            add(LostCenterItem(getString(R.string.lost_center_uijungbu), getString(R.string.lost_center_uijungbu_summary), "https://www.ulrt.co.kr/lost-and-found/"))
            add(LostCenterItem(getString(R.string.lost_center_everline), getString(R.string.lost_center_everline_summary), "https://ever-line.co.kr/customer/2"))
            add(LostCenterItem(getString(R.string.lost_center_kimpo), getString(R.string.lost_center_kimpo_summary), "http://gimpogoldline.com/?page_id=1572"))
            // From here on the entries have an empty summary and carry only a title and an
            // address.
            add(LostCenterItem(getString(R.string.lost_center_busan), "", "https://www.lost112.go.kr/"))
            add(LostCenterItem(getString(R.string.lost_center_busan_kimhae), "", "http://www.bglrt.com/00028/00032/00044.web"))
            add(LostCenterItem(getString(R.string.lost_center_daegu), "", "http://www.dtro.or.kr/open_content_new/ko/sub_page/page.php?mnu_puid1=1&mnu_uid=13&mnu_puid2=12"))
            add(LostCenterItem(getString(R.string.lost_center_daejeon), "", "https://www.lost112.go.kr/find/daeJeonFindList.do"))
            add(LostCenterItem(getString(R.string.lost_center_gwangju), "", "https://www.grtc.co.kr/subway/board/list.do?rbsIdx=113"))
        }

        (binding.listView.adapter as LostCenterAdapter).setItems(list)

        // A null serviceStatus, or any adType other than "adfit", leaves useAdFit false, so AdMob
        // is the default.
        if (sessionData.serviceStatus?.adType == "adfit") useAdFit = true
        // Starts only the primary network; the other one is loaded only from the primary's failure
        // callback.
        if (useAdFit) loadAdFit() else loadAdMob()
    }

    private fun loadAdFit() {
        with(binding.adfitView) {
            this.clientId = getString(R.string.adfit_unit_id)
            this.adListener = object: com.kakao.adfit.ads.AdListener{
                override fun onAdLoaded() {
                    // AdFit succeeded, so the AdMob view is hidden and only one banner shows.
                    with(binding.adView) { this.visibility = View.GONE }
                }

                // When AdFit is itself the fallback, useAdFit is false, so a failure here ends the
                // chain instead of reloading AdMob.
                override fun onAdFailed(errorCode: Int) {
                    // Fall back to AdMob when AdFit was the primary choice
                    if (useAdFit) loadAdMob()
                }

                override fun onAdClicked() {}
            }
            // Forwards resume, pause and destroy to the AdFit view. When it is added during a
            // fallback after the activity has already resumed, the lifecycle brings it up to the
            // current state at once, so resume() still runs.
            this@LostCenterActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {}

                override fun onStart(owner: LifecycleOwner) {}

                override fun onResume(owner: LifecycleOwner) {
                    resume()
                }

                override fun onPause(owner: LifecycleOwner) {
                    pause()
                }

                override fun onStop(owner: LifecycleOwner) {}

                override fun onDestroy(owner: LifecycleOwner) {
                    destroy()
                }
            })
            // Makes the view visible and starts the load only after the listener and the observer
            // are in place.
            with(binding.adfitView) {
                this.visibility = View.VISIBLE
                loadAd()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var retVal = true

        when (item.itemId) {
            // The up arrow enabled in onCreate acts as back, and the item is reported as handled
            // because retVal stays true.
            android.R.id.home -> {
                onBackPressed()
            }
            else -> retVal = super.onOptionsItemSelected(item)
        }
        return retVal
    }
}
