/*
 * Drives app screens under Robolectric as a device would. launch builds the splash from a launcher
 * intent, and follow keeps taking the intent the current activity started, builds that activity
 * and moves on until MainActivity appears or 20 s of real time pass. settle runs after every build
 * so that posted and delayed main-looper work, and replies from background threads, land before a
 * screen is inspected. print dumps each screen's visible text.
 */
package com.norrorio.rensavio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norrorio.rensavio.ui.MainActivity
import com.norrorio.rensavio.ui.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Launches the splash as the launcher would and follows the screens it opens, printing each. */
object Launcher {
    fun launch(): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        settle()
        print(splash)
        return splash
    }

    /** Opens the screens the activity starts, printing each, until MainActivity is up. */
    fun follow(from: Activity): Activity {
        var current = from
        // If MainActivity never appears before the deadline, the last screen reached is returned
        // and the caller's type check fails.
        val deadline = System.currentTimeMillis() + 20_000
        while (current !is MainActivity && System.currentTimeMillis() < deadline) {
            settle()
            // Nothing has been started yet, so the loop settles again rather than failing, since a
            // screen may open only after a delay or a reply.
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
        // The real sleep gives network threads time to post their replies before the second idle
        // runs them.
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
}
