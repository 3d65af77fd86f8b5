/*
 * Shared helpers for the account, user info and More tests. startServer sets the app context and
 * device id and then starts local servers, which callers must stop themselves. The screen helpers
 * build an activity, fill its fields, tap submit and then poll with await until the reply has been
 * handled. mineTab hosts a new MineFragment on a bare FragmentActivity each time, so a later call
 * shows state changed since an earlier one.
 */
package com.norrorio.rensavio.ui

import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.norrorio.rensavio.AppGlobals
import org.robolectric.RuntimeEnvironment
import app.ads.PrefsHelper
import app.dream.history.MineFragment
import appcontext.ContextProvider
import com.norrorio.rensavio.ServerStandIns
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The server stand-in and the account screens as the account, user info and More tests drive them. */
object AccountScreens {
    fun startServer(): ServerStandIns {
        ContextProvider.set(RuntimeEnvironment.getApplication())
        // The splash screen sets the device id before any account screen opens.
        AppGlobals.deviceId = "device-accounts"
        return ServerStandIns()
    }

    /** Runs the main looper until done() holds (replies arrive on OkHttp threads), at most 10 s. */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // done() is checked before each idle, and one more idle after the loop ends lets work
        // posted by the last reply run.
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(getMainLooper()).idle()
    }

    /** Fills in and submits the sign-up screen, and waits for the reply. */
    fun signUp(email: String, password: String, nickname: String): DreamSignUpActivity {
        val activity = Robolectric.buildActivity(DreamSignUpActivity::class.java).setup().get()
        activity.binding.cloudEmailAddress.setText(email)
        activity.binding.cloudPassword.setText(password)
        activity.binding.nickname.setText(nickname)
        activity.binding.submitButton.performClick()
        // The wait ends when the screen closes on success or the loading dialog goes away after a
        // refusal or a validation error.
        await { activity.isFinishing || !activity.loadingDialog.isShowing }
        return activity
    }

    /** Signs in on the e-mail login screen and waits for the reply. */
    fun login(email: String, password: String): DreamLoginActivity {
        val activity = Robolectric.buildActivity(DreamLoginActivity::class.java).setup().get()
        activity.emailInput.setText(email)
        activity.passwordInput.setText(password)
        activity.findViewById<TextView>(com.lexing.dream.interpretation.R.id.login_submit).performClick()
        await { !activity.loadingDialog.isShowing }
        return activity
    }

    /** The Mine tab on a host screen. */
    fun mineTab(): MineFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment()
        // commitNow runs the fragment's creation at once, so binding is ready when the fragment is
        // returned.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        return mine
    }

    /** What the Mine tab shows in its sign-in / nickname line. */
    fun mineTabName(): String = (mineTab().binding.signOrName as TextView).text.toString()

    fun pref(key: String): String = PrefsHelper.get("", key) as String
}
