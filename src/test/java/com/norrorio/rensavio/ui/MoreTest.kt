/*
 * Tests the More screen, with ContextProvider set to the application before each test and the
 * default night mode reset after it, so that a theme picked in one test does not carry into the
 * next. The privacy entry must open the web screen with its title and page. A theme picked on the
 * spinner must be stored, applied and shown again by a new screen, while the selection the spinner
 * reports on its own is ignored.
 */
package com.norrorio.rensavio.ui

import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import org.robolectric.RuntimeEnvironment
import app.ads.PrefsHelper
import appcontext.ContextProvider
import com.lexing.dream.interpretation.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J12: the web pages and the theme of the More screen. */
@RunWith(RobolectricTestRunner::class)
class MoreTest {
    @Before
    fun context() = ContextProvider.set(RuntimeEnvironment.getApplication())

    @After
    fun defaultTheme() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    private fun more() = Robolectric.buildActivity(DreamMoreActivity::class.java).setup().get()

    @Test
    fun thePrivacyEntryOpensTheWebScreenWithItsTitleAndUrl() {
        val activity = more()
        activity.binding.morePrivacy.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val web = Robolectric.buildActivity(DreamWebActivity::class.java, intent).setup().get()
        assertEquals(activity.getString(R.string.more_privacy), web.findViewById<TextView>(R.id.web_title)!!.text.toString())
        assertEquals("https://dream-app.example/privacy.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /** A user's pick on the spinner (Robolectric's setSelection reports a selection twice). */
    private fun pick(activity: DreamMoreActivity, position: Int) {
        val spinner = activity.binding.themeSpinner
        // Calls the listener once with the position, as a single tap would, instead of going
        // through setSelection.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, position.toLong())
    }

    @Test
    fun aThemeChosenOnTheSpinnerIsAppliedAndKept() {
        pick(more(), 2)
        // Position 2 stores 3 under theme and switches to night mode, and a newly built screen
        // maps the stored value back to position 2.
        assertEquals(3, PrefsHelper.get(0, "theme"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(2, more().binding.themeSpinner.selectedItemPosition)
    }

    @Test
    fun theFirstSpinnerCallbackChangesNothing() {
        // The spinner reports its initial selection ("follow system") when laid out.
        val activity = more()
        // By the time setup returns, the spinner's initial callback has already been consumed, and
        // neither the stored theme nor the night mode has changed.
        assertFalse(activity.ignoreNextSelection)
        assertEquals(0, PrefsHelper.get(0, "theme"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED, AppCompatDelegate.getDefaultNightMode())
    }
}
