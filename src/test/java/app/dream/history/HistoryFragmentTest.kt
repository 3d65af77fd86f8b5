/*
 * Drives HistoryFragment against dreams stored through HistoryTestSupport: listing newest first,
 * pages of ten, refresh, unlocking a reading after a rewarded ad, deletion after confirmation, and
 * the empty state. Each test hosts the fragment in a bare AppCompatActivity and uses waitFor for
 * background results before asserting on the items and on the rows that the RecyclerView lays out.
 */
package app.dream.history

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.PrefsHelper
import app.dream.history.HistoryTestSupport.Companion.waitFor
import com.lexing.dream.interpretation.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.AdStandIn

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    private val support = HistoryTestSupport()

    @After
    fun stop() {
        // Resets the ad-failure switch, so a test that set it does not make later tests' ads fail.
        AdStandIn.failLoads = false
        support.stop()
    }

    private fun open(): HistoryFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HistoryFragment()
        // commitNow attaches the fragment at once, so its binding is ready when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The row at [position], laid out by the fragment's RecyclerView. */
    private fun row(fragment: HistoryFragment, position: Int): View {
        val list = fragment.binding.historyList
        // An exact 1080×4000 measure and layout makes the RecyclerView bind its visible rows; the
        // !! fails if the row at that position was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun submittedDreamsAreListedNewestFirst() {
        val first = support.submit("A snake chased me through my mother's house")
        val second = support.submit("I was flying over a dark sea")
        val fragment = open()
        waitFor { fragment.items.size == 2 }
        // The dream submitted second comes first, both in the items and in row 0.
        assertEquals(listOf(second, first), fragment.items.map { it.id })
        assertEquals("I was flying over a dark sea", row(fragment, 0).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun loadMoreAppendsTheNextPageAndRefreshStartsAgain() {
        val ids = (1..12).map { support.submit("Dream number $it about a quiet garden") }
        val fragment = open()
        // Twelve dreams give a first page of ten; load-more adds the other two, and the list stays
        // newest first.
        waitFor { fragment.items.size == 10 }
        RefreshLoadListener(fragment).onLoadMore(fragment.binding.historyRefresh)
        waitFor { fragment.items.size == 12 }
        assertEquals(ids.reversed(), fragment.items.map { it.id })
        RefreshLoadListener(fragment).onRefresh(fragment.binding.historyRefresh)
        // Refresh drops the second page and returns to page index 0 with ten rows.
        waitFor { fragment.items.size == 10 }
        assertEquals(0, fragment.pageIndex)
    }

    @Test
    fun aGrandmasterButtonFillsThatRowsReadingAfterTheRewardedAd() {
        val id = support.submit("A snake chased me through my mother's house, and the snake spoke.")
        val fragment = open()
        waitFor { fragment.items.size == 1 }
        row(fragment, 0).findViewById<View>(R.id.history_root).performClick()
        assertTrue(fragment.items[0].isLoad)
        row(fragment, 0).findViewById<View>(R.id.decode_kerg).performClick()
        // Expanding fetched the readings the dream had: none yet, which the row keeps as "null".
        waitFor { fragment.items[0].grandcontent2 !in listOf(null, "", "null") }
        val reading = fragment.items[0].grandcontent2
        // The reading must contain the dream's own word "snake", appear in his_content3, and leave
        // the unlock button hidden.
        assertTrue(reading, reading.contains("snake"))
        assertEquals(reading, row(fragment, 0).findViewById<TextView>(R.id.his_content3).text.toString())
        assertEquals(View.GONE, row(fragment, 0).findViewById<View>(R.id.decode_kerg).visibility)
        // Unlocking stores true under "cachedreamvideo" followed by the dream's id.
        assertEquals(true, PrefsHelper.get(false, "cachedreamvideo$id"))
    }

    @Test
    fun aLockedReadingWhoseRewardedAdFailsIsNotDecoded() {
        val id = support.submit("A snake chased me through my mother's house")
        // Set before the fragment opens, so every rewarded-ad load in this test fails.
        AdStandIn.failLoads = true
        val fragment = open()
        waitFor { fragment.items.size == 1 }
        row(fragment, 0).findViewById<View>(R.id.decode_flyd).performClick()
        val failed = fragment.getString(R.string.dialog_reward_failed2)
        waitFor { ShadowToast.getTextOfLatestToast() == failed }
        // Here the fallback is false, so the key must be unset or stored as false.
        assertEquals(false, PrefsHelper.get(false, "cachedreamvideo$id"))
        assertNull(fragment.items[0].grandcontent1)
    }

    @Test
    fun deleteAsksThenRemovesTheRowOnTheServerAndOnScreen() {
        val kept = support.submit("I lost my keys at the station")
        support.submit("My teeth fell out at school")
        val fragment = open()
        waitFor { fragment.items.size == 2 }
        // Row 0 holds the newer dream, the one not kept; deal_sure confirms in the dialog that the
        // delete button opens.
        row(fragment, 0).findViewById<View>(R.id.chat_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.deal_sure).performClick()
        waitFor { fragment.items.size == 1 }
        assertEquals(listOf(kept), fragment.items.map { it.id })
        // The dream is gone both from the fragment and from what HistoryTestSupport stores.
        assertEquals(listOf(kept), support.storedIds())
    }

    @Test
    fun anEmptyHistoryShowsTheEmptyView() {
        val fragment = open()
        waitFor { fragment.binding.historyEmpty.visibility == View.VISIBLE }
        // With no dreams, the refresh container is hidden and the empty view is shown instead.
        assertEquals(View.GONE, fragment.binding.historyRefresh.visibility)
    }
}
