/*
 * Tests the place-6 ad strip end to end on a Robolectric activity. setUp clears the ad cache,
 * initialises the manager and the native binders, and attaches a hidden FrameLayout as the
 * activity's content. loadAndShowStrip wires the listeners that toggle the strip and idles the
 * looper so loading and showing finish before any assertion. When AdStandIn loads normally, a
 * network native view fills the strip. With failLoads set, the NqFamilyRequest default takes over:
 * it records its package, opens the store page from its call to action and empties the strip when
 * closed.
 */
package com.library.ad.core

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.ad.AdViewBindListener
import app.ads.PrefsHelper
import com.lexing.dream.interpretation.R
import com.library.ad.AdManager
import com.library.ad.strategy.StrategyConfig
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.ad.AdPlaceConfig
import com.norrorio.rensavio.ad.applovin.ApplovinNativeView
import com.norrorio.rensavio.ad.family.NqFamilyAdViewMainPage
import com.norrorio.rensavio.ad.family.NqFamilyRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AdStandIn

/**
 * The History tab's ad strip, place "6", as HistoryFragment runs it (until the tab is in the build):
 * the house ad as the default request, AdViewBindListener, and listeners that show the strip on
 * success, hide it on failure and empty it on close.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryAdStripTest {
    /**
     * The packages the house ad picks from; the same array goes to NqFamilyRequest and
     * AdViewBindListener.
     */
    private val packages = arrayOf("com.puff.antivirus", "com.netqin.ps", "com.scone.reading")
    /**
     * Appended to the store URL that the call to action opens.
     */
    private val referrer = "&referrer=utm_source%3DDream%26utm_medium%3DDreamPromo%26utm_campaign%3DHistoryPage"
    private lateinit var activity: Activity
    private lateinit var strip: FrameLayout

    @Before
    fun setUp() {
        AdCache.getInstance().clear()
        appcontext.ContextProvider.set(RuntimeEnvironment.getApplication())
        for (kind in 0..5) StrategyConfig.instance().addPlaceConfig(AdPlaceConfig(kind))
        AdManager.init(RuntimeEnvironment.getApplication(), 141L, "1", 0, false, false)
        AppGlobals.initNativeAdBinders()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starts hidden so the tests can see the listeners make it visible.
        strip = FrameLayout(activity).apply { visibility = View.GONE }
        // The strip lives in this activity, whose shadow records the activity that the call to
        // action starts.
        activity.setContentView(strip)
    }

    @After
    fun tearDown() {
        AdStandIn.failLoads = false
    }

    private fun loadAndShowStrip() {
        AdManager("6")
            .setRequestListener(object : OnRequestListener {
                override fun onStart() {}
                override fun onSuccess(adInfo: AdInfo?) { strip.visibility = View.VISIBLE }
                override fun onFailure(adInfo: AdInfo?) { strip.visibility = View.GONE }
            })
            .setAdEventListener(object : OnAdEventListener() {
                override fun onShow(adInfo: AdInfo?, i: Int) { strip.visibility = View.VISIBLE }
                override fun onClose(adInfo: AdInfo?, i: Int) { strip.removeAllViews() }
            })
            .setDefaultRequest(NqFamilyRequest(referrer, *packages))
            .setViewBindListener(AdViewBindListener("History_SHOWN_AD_PACKAGE", packages))
            .loadAndShow(strip)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun stripShowsANetworkAd() {
        loadAndShowStrip()
        assertEquals(View.VISIBLE, strip.visibility)
        // The first child is the native view class of the network that loaded.
        assertTrue(strip.getChildAt(0) is ApplovinNativeView)
    }

    @Test
    fun stripShowsTheHouseAdWhenEveryNetworkFailsAndCloses() {
        AdStandIn.failLoads = true
        loadAndShowStrip()
        assertEquals(View.VISIBLE, strip.visibility)
        val houseAd = strip.getChildAt(0) as NqFamilyAdViewMainPage
        // The package on screen is the one the bind listener saved.
        assertEquals(houseAd.packageName, PrefsHelper.get("", "History_SHOWN_AD_PACKAGE"))

        houseAd.findViewById<View>(R.id.ad_call_to_action)!!.performClick()
        // The call to action opens the store details page for the shown package, with the referrer
        // appended.
        assertEquals("http://play.google.com/store/apps/details?id=" + houseAd.packageName + referrer,
            shadowOf(activity).nextStartedActivity.dataString)

        houseAd.findViewById<View>(R.id.ad_close)!!.performClick()
        // Close reaches onClose, which removes the house ad from the strip.
        assertEquals(0, strip.childCount)
    }
}
