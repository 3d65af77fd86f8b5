/*
 * Exercises AdManager and RequestManager with AdStandIn on a Robolectric activity, recording
 * listener callbacks in events to check their order. setUp empties the shared AdCache and
 * reinitialises the manager, and tearDown resets the static failLoads switch, because both outlive
 * a single test. Most steps complete only when the main looper idles, so tests idle before
 * asserting unless a result is expected at once. CountingRequest is a request with no network
 * whose success arrives through a main-thread post; it is used to test parallel runs and
 * deduplication by key.
 */
package com.library.ad.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.library.ad.AdManager
import com.library.ad.strategy.StrategyConfig
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.ad.AdPlaceConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AdStandIn

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    /**
     * Shared by both listeners, so one list shows how request callbacks and display callbacks
     * interleave.
     */
    private val events = ArrayList<String>()
    private lateinit var activity: Activity

    private val requestListener = object : OnRequestListener {
        override fun onStart() { events += "start" }
        override fun onSuccess(adInfo: AdInfo?) { events += "success" }
        override fun onFailure(adInfo: AdInfo?) { events += "failure" }
    }

    private val adEventListener = object : OnAdEventListener() {
        override fun onShow(adInfo: AdInfo?, i: Int) { events += "show" }
        override fun onUserEarnedReward(adInfo: AdInfo?, i: Int) { events += "reward" }
        override fun onClose(adInfo: AdInfo?, i: Int) { events += "close" }
        override fun onRewardedAdFailedToShow(adInfo: AdInfo?, i: Int) { events += "showFailed" }
    }

    @Before
    fun setUp() {
        AdCache.getInstance().clear()
        for (kind in 0..5) StrategyConfig.instance().addPlaceConfig(AdPlaceConfig(kind))
        AdManager.init(RuntimeEnvironment.getApplication(), 141L, "1", 0, false, false)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        AdStandIn.failLoads = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun splashOpenAdIsCachedByLoadThenShownUntilClosed() {
        AdManager("1").load()
        idle()
        // load only fills the cache for place 1; nothing is shown until show is called.
        assertTrue(AdManager.hasCache("1"))

        AdManager("1").setAdEventListener(adEventListener).show(FrameLayout(activity))
        idle()
        assertEquals(listOf("show", "close"), events)
        // Showing consumes the cached ad.
        assertFalse(AdManager.hasCache("1"))
    }

    @Test
    fun failedRewardedLoadReachesOnFailure() {
        AdStandIn.failLoads = true
        AppGlobals.showRewardedAd(activity, adEventListener, requestListener)
        idle()
        assertEquals(listOf("start", "failure"), events)
    }

    @Test
    fun showWithNothingCachedFailsAtOnce() {
        AdManager("2").setRequestListener(requestListener).setAdEventListener(adEventListener).show(FrameLayout(activity))
        // There is no idle before this assertion: with the cache empty, the whole failure
        // sequence, including showFailed, is reported synchronously inside show.
        assertEquals(listOf("start", "failure", "showFailed"), events)
    }

    @Test
    fun rewardedAdStartedByTheAppEarnsTheRewardBeforeItCloses() {
        AppGlobals.showRewardedAd(activity, adEventListener, requestListener)
        idle()
        // The reward event comes between show and close.
        assertEquals(listOf("start", "success", "show", "reward", "close"), events)
    }

    /** A request loading one ad, after a main-thread hop like the networks. */
    class CountingRequest : BaseAdRequest<String>("TEST", "9") {
        override fun performLoad(time: Int): Boolean {
            // loads lives in the companion object and is shared by every instance, so a test that
            // reads it resets it first.
            loads++
            Handler(Looper.getMainLooper()).post { requestSuccess("network_success", createResource("ad")) }
            return true
        }

        companion object {
            var loads = 0
        }
    }

    /** A CountingRequest of unit [unit] whose ad shows only when [shows]; the units of shown ads go to [shown]. */
    private fun request(unit: String, shows: Boolean, shown: MutableList<String>): BaseAdRequest<String> {
        val request = CountingRequest().setUnitId(unit)
        // The show callback records the unit, then returns shows, which the run takes as whether
        // the ad was displayed.
        request.setAdResult(BaseAdResult<String>().apply { setShow { _, _, adInfo, _ -> shown += adInfo.unitId; shows } })
        return request
    }

    @Test
    fun aParallelRunShowsTheNextAdWhenTheFirstFailsToShow() {
        val shown = ArrayList<String>()
        val allFinish = ArrayList<Boolean>()
        // The first request loads but its ad refuses to show, so the run moves on to the second.
        RequestManager(activity, request("first", false, shown), request("second", true, shown))
            .into(FrameLayout(activity))
            .addParallelRequestListener(object : OnItemRequestListener {
                override fun onStart(unitId: String?) {}
                override fun onSuccess(adRequest: BaseAdRequest<*>?, adResult: BaseAdResult<*>?, resource: BaseResource<*>?) {}
                override fun onFailure(unitId: String?) {}
                override fun onAllFinish(adResult: Boolean) { allFinish += adResult }
            })
            .start(true)
        idle()
        assertEquals(listOf("first", "second"), shown)
        // onAllFinish fires once, with true, because the second ad did show.
        assertEquals(listOf(true), allFinish)
    }

    @Test
    fun aSecondRequestWithTheSameKeyIsNotStartedAgain() {
        CountingRequest.loads = 0
        val first = ArrayList<String>()
        AdManager("9").setDefaultRequest(CountingRequest()).setRequestListener(object : OnRequestListener {
            override fun onStart() { first += "start" }
            override fun onSuccess(adInfo: AdInfo?) { first += "success" }
            override fun onFailure(adInfo: AdInfo?) { first += "failure" }
        }).load()
        // Issued before any idle, while the first request for key 9 is still waiting for its
        // posted success.
        AdManager("9").setDefaultRequest(CountingRequest()).setRequestListener(requestListener).load()
        idle()
        assertEquals(1, CountingRequest.loads)
        // the running request now reports to the second manager
        assertEquals(listOf("start"), first)
        // The success reached only requestListener, the one set on the second manager.
        assertEquals(listOf("start", "success"), events)
    }
}
