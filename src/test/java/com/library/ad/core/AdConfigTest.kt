/*
 * Runs the ad library against an AdConfigServer. setUp starts the server, exposes its url through
 * the ad.server property and initialises AdManager with id 141, the same number given to setPlace
 * and setValue, and the remote_config_defaults resource. One test serves a place config and
 * follows it through InfoConfigManager into a banner load. The other serves one remote value and
 * checks that it replaces its default while keys that are not served keep theirs.
 */
package com.library.ad.core

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import adserver.AdConfigServer
import com.lexing.dream.interpretation.R
import com.library.ad.AdManager
import com.library.ad.InfoConfigManager
import com.library.ad.strategy.StrategyConfig
import com.library.remoteconfig.RemoteConfig
import com.library.remoteconfig.RemoteLoadListener
import com.norrorio.rensavio.ad.AdPlaceConfig
import com.smaato.sdk.banner.widget.BannerView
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

/** The ad info config and the remote config, fetched from the ad config service (its stand-in). */
@RunWith(RobolectricTestRunner::class)
class AdConfigTest {
    private lateinit var server: AdConfigServer

    @Before
    fun setUp() {
        server = AdConfigServer.start(0)
        System.setProperty("ad.server", server.url())
        for (kind in 0..5) StrategyConfig.instance().addPlaceConfig(AdPlaceConfig(kind))
        AdManager.init(RuntimeEnvironment.getApplication(), 141L, "1", R.xml.remote_config_defaults, false, false)
    }

    @After
    fun tearDown() {
        // The property and the server are removed after each test so neither carries over into the
        // next.
        System.clearProperty("ad.server")
        server.stop()
    }

    /**
     * Unlike the history helper, this waitFor does not assert. Each test checks its outcome right
     * after, so a timeout shows up as a failed assertion there.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun servedInfoConfigPicksTheNetworksAndUnitsOfAPlace() {
        // Place 5 under id 141 gets a single entry: network code SMA with unit served-space.
        server.setPlace(141L, "5", "SMA:served-space")
        val finished = ArrayList<String>()
        InfoConfigManager.getInstance().addInfoRequestListener(object : InfoConfigManager.InfoRequestListener.Adapter() {
            override fun onLoadFinish(code: Int, wasViaNet: Boolean) { finished += "$code $wasViaNet" }
        })
        InfoConfigManager.getInstance().init()
        waitFor { finished.isNotEmpty() }
        // Exactly one finish, with code 200 and wasViaNet true, so the config came over the
        // network.
        assertEquals(listOf("200 true"), finished)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = FrameLayout(activity)
        val shown = ArrayList<String?>()
        AdManager("5").setRequestListener(object : OnRequestListener {
            override fun onStart() {}
            override fun onSuccess(adInfo: AdInfo?) { shown += adInfo?.unitId }
            override fun onFailure(adInfo: AdInfo?) { shown += "failure" }
        }).loadAndShow(banner)
        // Idling runs the load and the show, so the success listener has seen the served unit and
        // the container holds that network's banner view.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("served-space"), shown)
        assertTrue(banner.getChildAt(0) is BannerView)
    }

    @Test
    fun remoteValuesReplaceTheDefaults() {
        server.setValue(141L, "SDK_CALLER_DIFF_VER", "5")
        // Before load the value comes from remote_config_defaults, which holds 3.
        assertEquals(3, RemoteConfig.getInstance().getInt("SDK_CALLER_DIFF_VER", 0))
        val finished = ArrayList<Int>()
        RemoteConfig.getInstance().addRemoteLoadListener(object : RemoteLoadListener.Adapter() {
            override fun onLoadFinish(code: Int, wasViaNet: Boolean) { finished += code }
        })
        RemoteConfig.getInstance().load()
        waitFor { finished.isNotEmpty() }
        assertEquals(5, RemoteConfig.getInstance().getInt("SDK_CALLER_DIFF_VER", 0))
        // Openad is not served, so it keeps its default after the load.
        assertEquals("1", RemoteConfig.getInstance().getValue("Openad", ""))
    }
}
