/*
 * Drives a header bar over a scrolling history list. On each scroll it either hides the bar or
 * fills it with the title, time and button actions of the first visible entry. The type picks the
 * host: 0 casts the target to DreamHistoryActivity and wires DreamHistoryClickListener, and any
 * other value casts it to HistoryFragment and wires ResourceClickListener. Both hosts supply the
 * binding views and the items list that are read here. The scrolled view must be a RecyclerView
 * with a LinearLayoutManager, or the casts throw.
 */
package app.rensavio.listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dream.history.HistoryFragment
import app.dream.history.ResourceClickListener
import com.norrorio.rensavio.ui.DreamHistoryActivity

/**
 * target is typed Any so one class can serve both hosts; if target does not match type, the first
 * scroll throws ClassCastException.
 */
class HistoryScrollListener(private val target: Any, private val type: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (type == 0) {
            val activity = target as DreamHistoryActivity
            val mRecyclerView = view as RecyclerView
            val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
            // canScrollVertically(-1) is false when the list is at its top, so the bar is always
            // hidden there.
            if (!view.canScrollVertically(-1)) {
                activity.binding.historyHeader.visibility = View.GONE
            } else {
                val firstItemPos = layoutManager.findFirstVisibleItemPosition()
                // One is subtracted so the bar appears only when a single entry fills the screen.
                // Example: with positions 3 to 5 visible, lastPosition is 4, which is at least 3,
                // so the bar hides. With only position 3 visible, lastPosition is 2, so the bar
                // may show.
                val lastPosition = layoutManager.findLastVisibleItemPosition() - 1
                // findFirstVisibleItemPosition returns -1 when nothing is laid out; the clamp
                // falls back to entry 0.
                val safeFirstPos = if (firstItemPos >= 0) firstItemPos else 0
                try {
                    // A null part becomes the text "null" and counts 4 characters, so if items is
                    // null the total is 12 and the bar is hidden.
                    val firstContent =
                        (activity.items?.get(safeFirstPos)?.grandcontent1.toString().length
                                + activity.items?.get(safeFirstPos)?.grandcontent2.toString().length
                                + activity.items?.get(safeFirstPos)?.grandcontent3.toString().length )
                    // Only entries with long content get the header bar
                    if (firstContent > 100) {
                        if (lastPosition >= safeFirstPos && lastPosition >= 0) {
                            activity.binding.historyHeader.visibility = View.GONE
                        } else {
                            // Entries not flagged isLoad leave the bar with whatever visibility
                            // and contents an earlier scroll gave it.
                            if (activity.items?.get(safeFirstPos)?.isLoad == true) {
                                activity.binding.historyHeader.visibility = View.VISIBLE
                                activity.binding.historyHeaderTitle.text =
                                    activity.items?.get(safeFirstPos)?.title
                                activity.binding.historyHeaderTime.text =
                                    activity.items?.get(safeFirstPos)?.createTime
                                // Listeners are rebuilt on each qualifying scroll, so the position
                                // they carry matches the entry now shown; codes 0, 1 and 2 go to
                                // the header, delete and share buttons.
                                activity.binding.historyHeader.setOnClickListener(
                                    DreamHistoryClickListener(activity,safeFirstPos,0)
                                )
                                activity.binding.historyHeaderDelete.setOnClickListener(
                                    DreamHistoryClickListener(activity,safeFirstPos,1)
                                )
                                activity.binding.historyHeaderShare.setOnClickListener(
                                    DreamHistoryClickListener(activity,safeFirstPos,2)
                                )
                            }
                        }
                    } else {
                        activity.binding.historyHeader.visibility = View.GONE
                    }

                } catch (e: NullPointerException) {

                }

            }
        } else {
            // Same steps as above, using ResourceClickListener against the fragment. A
            // NullPointerException in either branch leaves the bar as it was.
            val activity = target as HistoryFragment
            // Here the variable named activity holds the fragment, whose binding and items fill
            // the same roles as the activity's.
            val mRecyclerView = view as RecyclerView
            val layoutManager = mRecyclerView.layoutManager as LinearLayoutManager
            if (!view.canScrollVertically(-1)) {
                activity.binding.historyHeader.visibility = View.GONE
            } else {
                val firstItemPos = layoutManager.findFirstVisibleItemPosition()
                val lastPosition = layoutManager.findLastVisibleItemPosition() - 1
                val safeFirstPos = if (firstItemPos >= 0) firstItemPos else 0
                try {
                    val firstContent =
                        (activity.items?.get(safeFirstPos)?.grandcontent1.toString().length
                                + activity.items?.get(safeFirstPos)?.grandcontent2.toString().length
                                + activity.items?.get(safeFirstPos)?.grandcontent3.toString().length)
                    if (firstContent > 100) {
                        if (lastPosition >= safeFirstPos && lastPosition >= 0) {
                            activity.binding.historyHeader.visibility = View.GONE
                        } else {
                            if (activity.items?.get(safeFirstPos)?.isLoad ==true) {
                                activity.binding.historyHeader.visibility = View.VISIBLE
                                activity.binding.historyHeaderTitle.text =
                                    activity.items?.get(safeFirstPos)?.title
                                activity.binding.historyHeaderTime.text =
                                    activity.items?.get(safeFirstPos)?.createTime
                                // ResourceClickListener receives the fragment itself, with the
                                // same position and action codes as the activity branch.
                                activity.binding.historyHeader.setOnClickListener(
                                    ResourceClickListener(activity,safeFirstPos,0)
                                )
                                activity.binding.historyHeaderDelete.setOnClickListener(
                                    ResourceClickListener(activity,safeFirstPos,1)
                                )
                                activity.binding.historyHeaderShare.setOnClickListener(
                                    ResourceClickListener(activity,safeFirstPos,2)
                                )
                            }
                        }
                    } else {
                        activity.binding.historyHeader.visibility = View.GONE
                    }

                } catch (e: NullPointerException) {

                }

            }
        }

    }
}
