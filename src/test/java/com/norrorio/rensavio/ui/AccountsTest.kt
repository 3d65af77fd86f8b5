/*
 * Exercises the account flows against new local servers for each test: sign-up, e-mail login,
 * Google sign-in, the Mine tab's sign-in line and rating entry, and a restart that keeps the
 * login. Screens are driven through AccountScreens. Results are read from the token, nickname and
 * user type that the app keeps in PrefsHelper, while Robolectric shadows capture started
 * activities, toasts and dialogs. Prefs survive between the steps of one test, so some tests blank
 * keys or reset globals between steps to imitate a later session.
 */
package com.norrorio.rensavio.ui

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import com.norrorio.rensavio.AppGlobals
import org.robolectric.RuntimeEnvironment
import app.ads.PrefsHelper
import app.dream.history.DreamInputFragment
import app.dream.history.HistoryFragment
import app.dream.history.MineFragment
import com.lexing.dream.interpretation.R
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.norrorio.rensavio.Launcher
import com.norrorio.rensavio.ServerStandIns
import com.norrorio.rensavio.ui.AccountScreens.await
import com.norrorio.rensavio.ui.AccountScreens.login
import com.norrorio.rensavio.ui.AccountScreens.mineTab
import com.norrorio.rensavio.ui.AccountScreens.pref
import com.norrorio.rensavio.ui.AccountScreens.signUp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Modifier

/** J9/J10: sign-up, e-mail login, Google login and the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private lateinit var standIns: ServerStandIns

    @Before
    fun start() {
        standIns = AccountScreens.startServer()
    }

    @After
    fun stop() = standIns.stop()

    /** Taps the Mine tab's sign-in / nickname line and returns the screen it opens. */
    private fun tapName(mine: MineFragment): String {
        (mine.binding.signOrName as TextView).performClick()
        // Robolectric records the started intent instead of launching it, so its target class name
        // shows which screen the tap would open.
        return shadowOf(mine.requireActivity()).nextStartedActivity.component!!.className
    }

    @Test
    fun signUpThenTheMineTabShowsTheNickname() {
        val signedOut = mineTab()
        // With no token stored, the line shows the sign-in prompt and leads to LoginTypeActivity;
        // after sign-up it shows the nickname and leads to the user info screen.
        assertEquals(signedOut.getString(R.string.more_signin_signup), (signedOut.binding.signOrName as TextView).text.toString())
        assertEquals(LoginTypeActivity::class.java.name, tapName(signedOut))
        val activity = signUp("ann@example.com", "secret1", "Ann")
        assertTrue(activity.isFinishing)
        assertNotEquals("", pref("usertoken"))
        val signedIn = mineTab()
        assertEquals("Ann", (signedIn.binding.signOrName as TextView).text.toString())
        assertEquals(DreamUserInfoActivity::class.java.name, tapName(signedIn))
    }

    @Test
    fun ratingWithNoStoreAppOpensTheStorePageInTheBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // Only a browser that handles https VIEW intents is registered, and activity checks make
        // starting an unresolvable intent throw, so the rating tap has to fall back to an https
        // store page whose id parameter is the package name.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        shadowOf(app).checkActivities(true)
        val mine = mineTab()
        mine.binding.ratingLayout.performClick()
        val page = shadowOf(mine.requireActivity()).nextStartedActivity.data!!
        assertEquals("https", page.scheme)
        assertEquals(app.packageName, page.getQueryParameter("id"))
    }

    @Test
    fun aSignedInUserReopeningTheAppSeesTheirDreamsOnTheHistoryTab() {
        signUp("rae@example.com", "secret1", "Rae")
        val before = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val input = before.tabs[0] as DreamInputFragment
        input.binding.dreamInput.setText("A red door at the end of the hallway")
        input.binding.submitButton.performClick()
        // By the time the result screen has been started, lastDreamId holds the saved dream's id.
        await { shadowOf(before).nextStartedActivity != null }
        val dream = AppGlobals.lastDreamId

        newProcessGlobals() // prefs, and so the token, are kept
        // A cold launch through the splash must send the stored token, so the History tab lists
        // exactly the one dream this user saved.
        val main = Launcher.follow(Launcher.launch()) as MainActivity
        val history = main.tabs[1] as HistoryFragment
        await { history.items.isNotEmpty() }
        assertEquals(listOf(dream), history.items.map { it.id })
    }

    /** Sets the app's globals (AppGlobals) to what a new process starts with, read off a fresh copy of the class. */
    private fun newProcessGlobals() {
        // Reads AppGlobals' own class file and defines it again in a child loader, which gives a
        // second class of the same name whose static initialiser produces the starting values.
        val bytes = AppGlobals::class.java.getResourceAsStream("AppGlobals.class")!!.readBytes()
        val fresh = object : ClassLoader(AppGlobals::class.java.classLoader) {
            val copy: Class<*> = defineClass(AppGlobals::class.java.name, bytes, 0, bytes.size)
        }.copy
        // Class.fields yields only public fields, and final ones are skipped because they cannot
        // be set. Each remaining field takes its value from the copy, and the first read runs the
        // copy's initialiser.
        for (field in AppGlobals::class.java.fields) {
            if (Modifier.isStatic(field.modifiers) && !Modifier.isFinal(field.modifiers)) field.set(null, fresh.getField(field.name).get(null))
        }
    }

    @Test
    fun emailLoginIsRefusedWithAWrongPasswordAndStoresTheTokenWithTheRightOne() {
        signUp("bob@example.com", "secret1", "Bob")
        // Blanks the token and nickname that sign-up stored, so the test can see that the refused
        // login stores nothing.
        PrefsHelper.put("", "usertoken")
        PrefsHelper.put("", "nickname")

        val refused = login("bob@example.com", "secret2")
        assertFalse(refused.isFinishing)
        assertEquals("", pref("usertoken"))
        assertEquals(refused.getString(R.string.error_wrong_login), ShadowToast.getTextOfLatestToast())

        val accepted = login("bob@example.com", "secret1")
        assertTrue(accepted.isFinishing)
        assertNotEquals("", pref("usertoken"))
        assertEquals("Bob", pref("nickname"))
    }

    @Test
    fun googleLoginStoresItsUser() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(AccountManager.get(context)).addAccount(Account("cat@example.com", "com.google"))
        val activity = Robolectric.buildActivity(LoginTypeActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.login_type_google).performClick()

        // The Google button starts sign-in for a result. Building SignInHubActivity from that
        // intent, with the account added above, completes the sign-in, and its result is fed back
        // to the login screen as the platform would deliver it.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, signIn.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(hub).resultCode)
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
        await { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertNotEquals("", pref("usertoken"))
        // The nickname is the part of the account address before the @.
        assertEquals("cat", pref("nickname"))
        assertEquals(1, PrefsHelper.get(0, "userty"))
    }

    @Test
    fun signUpWithAMalformedEmailOrAFiveLetterPasswordShowsItsMessageAndSendsNothing() {
        // Each case fails validation on the device (a missing @, or a five-character password). It
        // must show its message in the latest dialog, keep the screen open and never show the
        // progress dialog.
        for ((email, password, message) in listOf(
            Triple("dan.example.com", "secret1", R.string.cloud_please_enter_a_valid_email),
            Triple("dan@example.com", "abcde", R.string.cloud_password_should))) {
            val activity = signUp(email, password, "Dan")
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(activity.getString(message), dialog.findViewById<TextView>(R.id.deal_content).text.toString())
            assertFalse(activity.isFinishing)
            assertFalse(activity.progressDialog.isShowing)
        }
        // Nothing reached the server: the address is still free.
        signUp("dan@example.com", "secret1", "Dan")
        assertEquals("Dan", pref("nickname"))
    }
}
