/*
 * Tests the two history screens against eleven dreams that HistoryTestSupport submits when the
 * test instance is built. Both screens load ten items first and the eleventh on load-more, newest
 * first. support.storedIds reports what the server still holds after deletes. Rows are reached
 * through a measured RecyclerView or through the list adapter, so their buttons can be clicked as
 * a user would.
 */
package com.norrorio.rensavio.ui

import android.view.View
import android.widget.TextView
import app.dream.history.HistoryTestSupport
import app.dream.history.HistoryTestSupport.Companion.waitFor
import app.rensavio.listeners.DreamHistoryClickListener
import app.rensavio.listeners.HistoryRefreshListener
import com.norrorio.rensavio.ServerStandIns.Companion.serverDown
import com.lexing.dream.interpretation.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DreamHistoryActivityTest {
    private val support = HistoryTestSupport()
    /**
     * JUnit builds a new instance for each test, so every test starts with eleven new dreams, with
     * ids in submit order.
     */
    private val ids = (1..11).map { support.submit("A snake in the garden, dream $it") }

    @After
    fun stop() = support.stop()

    /**
     * Clicks the confirm button of the most recent dialog, which is the delete confirmation.
     */
    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.deal_sure).performClick()

    @Test
    fun historyActivityListsPagesDecodesAndDeletes() {
        val activity = Robolectric.buildActivity(DreamHistoryActivity::class.java).setup().get()
        waitFor { activity.items.size == 10 }
        HistoryRefreshListener(activity).onLoadMore(activity.binding.historyRefresh)
        waitFor { activity.items.size == 11 }
        assertEquals(ids.reversed(), activity.items.map { it.id })

        val list = activity.binding.historyList
        // Robolectric does no layout by itself; measuring and laying out at 1080 by 4000 creates
        // view holders, so position 0 has a row view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        fun row() = list.findViewHolderForAdapterPosition(0)!!.itemView
        row().findViewById<View>(R.id.decode_flyd).performClick()
        waitFor { activity.items[0].grandcontent1 != null }
        assertTrue(activity.items[0].grandcontent1.contains("snake"))
        // Laid out again so that the row is bound anew and shows the decoded text.
        list.layout(0, 0, 1080, 4000)
        assertEquals(activity.items[0].grandcontent1, row().findViewById<TextView>(R.id.his_content2).text.toString())

        row().findViewById<View>(R.id.chat_delete).performClick()
        confirm()
        waitFor { activity.items.size == 10 }
        // The newest dream, first in the list, must be gone both from the screen and from the
        // server.
        assertEquals(ids.dropLast(1).reversed(), activity.items.map { it.id })
        assertEquals(ids.dropLast(1).reversed(), support.storedIds())

        // The sticky header's delete confirms through CallbackDispatcher kind 7, which deletes too.
        DreamHistoryClickListener(activity, 0, 1).onClick(null)
        confirm()
        waitFor { activity.items.size == 9 }
        assertEquals(ids.dropLast(2).reversed(), support.storedIds())
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageOnTheNextPull() {
        val activity = Robolectric.buildActivity(DreamHistoryActivity::class.java).setup().get()
        waitFor { activity.items.size == 10 }
        serverDown {
            HistoryRefreshListener(activity).onLoadMore(activity.binding.historyRefresh)
            // The page counter being back at 0 after the failure shows that the failed page was
            // not counted, so the next pull asks for the same page again.
            waitFor { activity.page == 0 }
        }
        HistoryRefreshListener(activity).onLoadMore(activity.binding.historyRefresh)
        waitFor { activity.items.size == 11 }
        assertEquals(ids.reversed(), activity.items.map { it.id })
    }

    @Test
    fun swipeHistoryListsPagesDecodesAndDeletes() {
        val activity = Robolectric.buildActivity(DreamHistoryActivity2::class.java).setup().get()
        val swipe = activity.binding.swipeFlushView
        waitFor { activity.items.size == 10 && !swipe.isRefreshing }
        swipe.loadMore()
        waitFor { activity.items.size == 11 && !swipe.isLoading }
        assertEquals(ids.reversed(), activity.items.map { it.id })

        // Each call asks the adapter for a row with no view to recycle, so text read after the
        // click reflects the changed item.
        fun row() = activity.adapter.getView(0, null, swipe.listView)
        row().findViewById<View>(R.id.decode_zg).performClick()
        waitFor { activity.items[0].grandcontent3 != null }
        assertTrue(activity.items[0].grandcontent3.contains("snake"))
        assertEquals(activity.items[0].grandcontent3, row().findViewById<TextView>(R.id.his_content4).text.toString())

        row().findViewById<View>(R.id.chat_delete).performClick()
        confirm()
        waitFor { activity.items.size == 10 && activity.items[0].id != ids.last() }
        assertEquals(ids.dropLast(1).reversed(), support.storedIds())
    }
}
