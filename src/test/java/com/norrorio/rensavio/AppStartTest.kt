/*
 * Runs a full app start under Robolectric twice, against local servers started once for the whole
 * class. The first launch shows the start button, and its click leads through the screens to
 * MainActivity and registers the device id with the server. The second launch runs in the same
 * process with the same prefs, so the splash hides the button and shows its progress bar instead.
 * Launcher does the launching and following, and the servers must be up before any launch, which
 * the class hooks ensure.
 */
package com.norrorio.rensavio

import android.view.View
import android.widget.TextView
import com.norrorio.rensavio.Launcher.follow
import com.norrorio.rensavio.Launcher.launch
import com.norrorio.rensavio.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): runs the app in its host, Robolectric, against the server stand-in,
 * launching the splash as the launcher would and printing each screen as it opens until
 * MainActivity is up; then a second launch, which takes the non-first-run path.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstRunThenLaterRunReachTheMainScreen() {
        val splash = launch()
        val start = splash.findViewById<TextView>(com.lexing.dream.interpretation.R.id.spalsh_start)
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        assertTrue(follow(splash) is MainActivity)
        // the device id found at start reached the server as dreamUserInfo
        assertTrue(standIns.server.hasDevice(AppGlobals.deviceId))

        val again = launch()
        assertEquals(View.GONE, again.findViewById<View>(com.lexing.dream.interpretation.R.id.spalsh_start).visibility)
        assertEquals(View.VISIBLE, again.findViewById<View>(com.lexing.dream.interpretation.R.id.progress_splash).visibility)
        assertTrue(follow(again) is MainActivity)
    }

    companion object {
        /**
         * Held in the companion so that one pair of servers serves every test in the class;
         * stopServers relies on startServers having set it.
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
