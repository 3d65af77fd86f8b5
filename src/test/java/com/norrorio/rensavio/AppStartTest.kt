package com.norrorio.rensavio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrorio.rensavio.ui.MainActivity
import com.norrorio.rensavio.ui.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
        assertTrue(standIns.server.hasDevice(com.bumptech.glide.c.e))

        val again = launch()
        assertEquals(View.GONE, again.findViewById<View>(com.lexing.dream.interpretation.R.id.spalsh_start).visibility)
        assertEquals(View.VISIBLE, again.findViewById<View>(com.lexing.dream.interpretation.R.id.progress_splash).visibility)
        assertTrue(follow(again) is MainActivity)
    }

    private fun launch(): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        settle()
        print(splash)
        return splash
    }

    /** Opens the screens the activity starts, printing each, until MainActivity is up. */
    private fun follow(from: Activity): Activity {
        var current = from
        val deadline = System.currentTimeMillis() + 20_000
        while (current !is MainActivity && System.currentTimeMillis() < deadline) {
            settle()
            val next = shadowOf(current).nextStartedActivity ?: continue
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            current = Robolectric.buildActivity(cls, next).setup().get()
            settle()
            print(current)
        }
        return current
    }

    /** Runs what is due on the main looper, then lets time pass for delayed steps and replies. */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun print(activity: Activity) {
        val texts = ArrayList<String>()
        collect(activity.window.decorView, texts)
        println("== " + activity.javaClass.simpleName + ": " + texts.joinToString(" | "))
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }

    companion object {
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
