/*
 * Drives the dream flow on a MainActivity built fresh for each test, against local servers shared
 * by the class. It covers the Input tab's submit, the result screen with its reading and three
 * grandmasters, the grandmaster screen reached through a rewarded ad or through membership, and
 * the failure paths. Replies arrive on background threads, so waitFor polls a condition while
 * advancing the main looper, and started intents are turned into activities by hand with
 * Robolectric.
 */
package com.norrorio.rensavio.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.ads.PrefsHelper
import app.dream.history.DreamInputFragment
import app.rensavio.listeners.DecodeDreamResultHandler
import app.ui.DealDialog
import app.ui.LoadingShareDialog
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.ServerStandIns
import com.norrorio.rensavio.ServerStandIns.Companion.serverDown
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.AdStandIn
import java.time.Duration

/** The Input tab's submit, the result screen and the grandmaster readings behind the rewarded ad. */
@RunWith(RobolectricTestRunner::class)
class DreamFlowTest {
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        AdStandIn.failLoads = false
        // The nanoTime suffix gives each test a device id that no earlier test used.
        AppGlobals.deviceId = "device-" + System.nanoTime() // as the splash finds it
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Forced on after the activity is built, so submit takes the online path;
        // offlineShowsTheNoNetworkDialog turns it off again.
        AppGlobals.networkAvailable = true
    }

    private val input get() = main.tabs[0] as DreamInputFragment

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Fails with the awaited step's name after 10 s of real time. Each round sleeps 20 ms
            // for network threads and then advances the looper clock by 100 ms.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun submit(text: String) {
        input.binding.dreamInput.setText(text)
        input.binding.submitButton.performClick()
    }

    /** Submits a dream and opens the result screen the submit starts, once its reading is in. */
    private fun resultOf(text: String): DreamResultActivity {
        submit(text)
        var started: Intent? = null
        // nextStartedActivity consumes the recorded intent, so it is kept in started rather than
        // read a second time.
        waitFor("the result screen") { started = shadowOf(main).nextStartedActivity; started != null }
        assertEquals(DreamResultActivity::class.java.name, started!!.component!!.className)
        val result = Robolectric.buildActivity(DreamResultActivity::class.java, started).setup().get()
        // The screen fills its reading and grandmaster names from replies, so the screen is
        // returned only once both the analysis and the third name are non-empty.
        waitFor("the reading and the grandmasters") {
            (result.binding.resultAnalysis as TextView).text.isNotEmpty() && (result.binding.grandName3 as TextView).text.isNotEmpty()
        }
        return result
    }

    private fun grandmasterReading(result: DreamResultActivity): String {
        var started: Intent? = null
        waitFor("the grandmaster's screen") { started = shadowOf(result).nextStartedActivity; started != null }
        val decode = Robolectric.buildActivity(DreamDecodeResultActivity::class.java, started).setup().get()
        waitFor("the grandmaster's reading") { (decode.binding.decodeContent as TextView).text.isNotEmpty() }
        return (decode.binding.decodeContent as TextView).text.toString()
    }

    @Test
    fun aSubmittedDreamOpensItsReadingAndTheThreeGrandmasters() {
        val result = resultOf("I was flying over the ocean at night")
        val reading = (result.binding.resultAnalysis as TextView).text.toString()
        assertTrue(reading, reading.startsWith("Your dream turns on") && reading.contains("ocean"))
        for (name in listOf(result.binding.grandName1, result.binding.grandName2, result.binding.grandName3)) {
            assertTrue((name as TextView).text.isNotEmpty())
        }
    }

    @Test
    fun anEmptySubmitShowsTheToastAndSendsNothing() {
        submit("")
        // Two seconds of looper time let any delayed work run before the test checks that nothing
        // was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(main.getString(R.string.dream_text2), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog()) // no loading dialog: no request went out
    }

    @Test
    fun aSubmitWhoseRequestFailedIsSentAgainWithTheSameText() {
        // While the server URL points at a closed port the request fails. The same text is then
        // submitted normally and must produce a reading about the house.
        serverDown {
            submit("A house with no doors")
            waitFor("the failed request") { !ShadowDialog.getLatestDialog().isShowing }
        }
        assertNull(shadowOf(main).nextStartedActivity)
        val reading = (resultOf("A house with no doors").binding.resultAnalysis as TextView).text.toString()
        assertTrue(reading, reading.contains("house"))
    }

    @Test
    fun aReadingReplyWithNoChoicesLeavesTheReadingEmptyAndClosesTheDialog() {
        val result = resultOf("A bridge over a river")
        val dialog = LoadingShareDialog(result, result.getString(R.string.dialog_content1))
        dialog.show()
        // A well-formed reply with an empty choices list is fed straight to the handler, which
        // must dismiss the dialog and leave the reading empty.
        val reply = Gson().fromJson("""{"code":200,"errorCode":0,"message":"ok","data":{"response":{"choices":[]}}}""", LinkedTreeMap::class.java)
        DecodeDreamResultHandler(dialog, result).onSuccess(reply)
        assertFalse(dialog.isShowing)
        assertEquals("", (result.binding.resultAnalysis as TextView).text.toString())
    }

    @Test
    fun shareBeforeAnyReadingIsCachedOpensTheShareDialog() {
        // The screen loads while the server is down, so no reading is cached when share is tapped,
        // and share must still open its dialog.
        val intent = Intent(main, DreamDecodeResultActivity::class.java).putExtra("dreamid", 424242).putExtra("decodetype", 1)
        val decode = serverDown {
            val decode = Robolectric.buildActivity(DreamDecodeResultActivity::class.java, intent).setup().get()
            waitFor("the failed request") { !ShadowDialog.getLatestDialog().isShowing }
            decode
        }
        decode.binding.shareButton.performClick()
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share is LoadingShareDialog && share.isShowing)
    }

    @Test
    fun offlineShowsTheNoNetworkDialog() {
        AppGlobals.networkAvailable = false
        submit("A dream while offline")
        // The looper is not idled, so the dialog must already be showing when the click returns.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DealDialog && dialog.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aNonMemberWatchesTheRewardedAdThenGetsTheGrandmastersReading() {
        val result = resultOf("A black cat crossed the road")
        result.binding.grandButton1.performClick()
        val reading = grandmasterReading(result)
        // A true rewardEarned shows that the reading was unlocked by the ad and not by membership.
        assertTrue(result.rewardEarned)
        assertTrue(reading, reading.startsWith("Freud would see") && reading.contains("cat"))
    }

    @Test
    fun aFailedAdLoadShowsTheToastAndNoReading() {
        val result = resultOf("Lost in a forest")
        // Set only after the result screen is up, so that only the ad requested by the grandmaster
        // button fails.
        AdStandIn.failLoads = true
        result.binding.grandButton2.performClick()
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == result.getString(R.string.dialog_reward_failed2) }
        assertNull(shadowOf(result).nextStartedActivity)
    }

    @Test
    fun aMemberGetsTheReadingWithoutAnAd() {
        // the Input tab's subscription check answers first (unpaid on the stand-in), then the test's own call
        val prefs = main.getSharedPreferences(PrefsHelper.packageName, 0)
        waitFor("the subscription check") { prefs.contains("IS_MEMBER") }
        PrefsHelper.put(true, "IS_MEMBER")
        val result = resultOf("Teeth falling out")
        // With ad loads failing, the reading can only arrive through the member path, which a
        // false rewardEarned confirms.
        AdStandIn.failLoads = true
        result.binding.grandButton3.performClick()
        val reading = grandmasterReading(result)
        assertFalse(result.rewardEarned)
        assertTrue(reading, reading.startsWith("The Duke of Zhou"))
    }

    companion object {
        /**
         * One pair of servers serves the whole class, started before the first test and stopped
         * after the last.
         */
        private lateinit var standIns: ServerStandIns

        @BeforeClass
        @JvmStatic
        fun startServers() {
            standIns = ServerStandIns()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            standIns.stop()
        }
    }
}
