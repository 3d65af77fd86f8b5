/*
 * Adapts one paged history result to one of three screens, chosen by kind: 0 drives a
 * DreamHistoryActivity, 1 a DreamHistoryActivity2, and any other value a HistoryFragment; target
 * must be that type or the cast throws ClassCastException. On success the raw map is parsed into a
 * HistoryListResponse and the refresh indicator is stopped. The screen's items list is then
 * replaced (refresh) or appended to (load more), and that same list is handed to the adapter. On
 * failure the indicator is stopped and, for load more, the screen's page counter steps back by
 * one. The refresh flag must match the request that was sent, since it chooses between replace,
 * append and rollback.
 */
package app.rensavio.listeners

import android.view.View
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.norrorio.rensavio.model.ContentResource
import com.norrorio.rensavio.network.ResponseHandler
import com.norrorio.rensavio.response.HistoryListResponse
import com.norrorio.rensavio.ui.DreamHistoryActivity
import com.norrorio.rensavio.ui.DreamHistoryActivity2
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.dream.history.HistoryFragment
import logging.LogFactory

/**
 * Handles the history list response for the history screens: ends the refresh or load state
 * and shows the returned records, or the empty view when a refresh returns none.
 */
class HistoryResponseHandler(private val kind: Int, private val target: Any, private val refresh: Boolean) :
    ResponseHandler {
    /**
     * Only undoes state: the screen's items and adapter are left untouched, so a failed request
     * keeps the records already shown.
     */
    override fun onFailure(headMsg: String?, bodyMsg: String?) {
        when (kind) {
            0 -> {
                LogFactory.tag("DreamResultActivity").log("22222 $headMsg,$bodyMsg")
                val receiver = target as DreamHistoryActivity
                // A failed load-more gives its page back, so the next pull asks for it again.
                if (!refresh) receiver.page--
                if (receiver.binding.historyRefresh.state === RefreshState.Refreshing) {
                    receiver.binding.historyRefresh.finishRefresh()
                }
                // Each finish call is made only when the layout is in the matching state, so
                // whichever of refresh or load more is running gets ended and an idle layout is
                // left alone.
                if (receiver.binding.historyRefresh.state === RefreshState.Loading) {
                    receiver.binding.historyRefresh.finishLoadMore()
                }
            }
            1 -> {
                LogFactory.tag("DreamResultActivity").log("22222 $headMsg,$bodyMsg")
                val receiver = target as DreamHistoryActivity2
                if (!refresh) receiver.page--
                receiver.binding.swipeFlushView.setLoading(false)
                // Kind 1 clears both the loading and flushing flags without checking which one was
                // set.
                receiver.binding.swipeFlushView.setFlushing(false)
            }
            else -> {
                LogFactory.tag("DreamResultActivity").log("22222 $headMsg,$bodyMsg")
                val receiver = target as HistoryFragment
                // The fragment keeps its counter in pageIndex rather than page; a failed load more
                // at pageIndex 3 drops it to 2.
                if (!refresh) receiver.pageIndex--
                if (receiver.binding.historyRefresh.state === RefreshState.Refreshing) {
                    receiver.binding.historyRefresh.finishRefresh()
                }
                if (receiver.binding.historyRefresh.state === RefreshState.Loading) {
                    receiver.binding.historyRefresh.finishLoadMore()
                }
            }
        }
    }

    override fun onSuccess(jo: Any?) {
        // A null jo fails this cast because the target type is not nullable; the generic arguments
        // are not checked at runtime.
        val map = jo as LinkedTreeMap<Any, Any>
        val gson = Gson()
        // The map is serialized back to JSON and parsed again so Gson can build the typed
        // HistoryListResponse from the untyped tree.
        val historyListResponse = gson.fromJson(gson.toJson(map), HistoryListResponse::class.java) as HistoryListResponse?
        LogFactory.tag("DreamResultActivity").log("11111 " + historyListResponse?.data.toString())
        when (kind) {
            0 -> {
                val activity = target as DreamHistoryActivity
                if (activity.binding.historyRefresh.state === RefreshState.Refreshing) {
                    activity.binding.historyRefresh.finishRefresh()
                }
                if (activity.binding.historyRefresh.state === RefreshState.Loading) {
                    activity.binding.historyRefresh.finishLoadMore()
                }
                val content = historyListResponse?.data?.pageData?.content
                // Content counts as empty when the response, data, pageData or content is null, as
                // well as when the list has no elements.
                if (!content.isNullOrEmpty()) {
                    activity.binding.historyRefresh.setVisibility(View.VISIBLE)
                    activity.binding.historyEmpty.setVisibility(View.GONE)

                    val historyListAdapter = activity.adapter
                    if (refresh) {
                        // The old list is emptied before the new copy replaces it; the adapter
                        // still points at that old list until dataList is reassigned below.
                        activity.items.clear()
                        // The content is copied, so later appends change the items list and not
                        // the parsed response.
                        activity.items = ArrayList(content)
                        historyListAdapter.dataList = activity.items
                        historyListAdapter.notifyDataSetChanged()
                    } else {
                        // Appends to the same list instance the adapter already holds, so 20 shown
                        // records plus a page of 10 gives 30; dataList is reassigned anyway before
                        // notifying.
                        activity.items.addAll(content)
                        historyListAdapter.dataList = activity.items
                        historyListAdapter.notifyDataSetChanged()
                    }
                } else {
                    // With no records, a refresh hides the list and shows the empty view, while a
                    // load more keeps the list visible and leaves items and the page counter
                    // unchanged.
                    if (refresh) {
                        activity.binding.historyRefresh.setVisibility(View.GONE)
                        activity.binding.historyEmpty.setVisibility(View.VISIBLE)
                    } else {
                        activity.binding.historyRefresh.setVisibility(View.VISIBLE)
                        activity.binding.historyEmpty.setVisibility(View.GONE)
                    }
                }
            }
            1 -> {
                val activity = target as DreamHistoryActivity2
                activity.binding.swipeFlushView.setLoading(false)
                activity.binding.swipeFlushView.setFlushing(false)
                val content = historyListResponse?.data?.pageData?.content

                if (!content.isNullOrEmpty()) {
                    activity.binding.swipeFlushView.setVisibility(View.VISIBLE)
                    activity.binding.emptyLayout.setVisibility(View.GONE)

                    val historyListAdapter = activity.adapter
                    if (refresh) {
                        activity.items.clear()
                        // Same replace-by-copy as kind 0, using this activity's own items and
                        // adapter.
                        activity.items = ArrayList(content)
                        historyListAdapter.dataList = activity.items
                        historyListAdapter.notifyDataSetChanged()
                    } else {
                        activity.items.addAll(content)
                        historyListAdapter.dataList = activity.items
                        historyListAdapter.notifyDataSetChanged()
                    }
                } else {
                    if (refresh) {
                        activity.binding.swipeFlushView.setVisibility(View.GONE)
                        activity.binding.emptyLayout.setVisibility(View.VISIBLE)
                    } else {
                        activity.binding.swipeFlushView.setVisibility(View.VISIBLE)
                        activity.binding.emptyLayout.setVisibility(View.GONE)
                    }
                }
            }
            else -> {
                val fragment = target as HistoryFragment
                if (fragment.binding.historyRefresh.state === RefreshState.Refreshing) {
                    fragment.binding.historyRefresh.finishRefresh()
                }
                if (fragment.binding.historyRefresh.state === RefreshState.Loading) {
                    fragment.binding.historyRefresh.finishLoadMore()
                }
                val content = historyListResponse?.data?.pageData?.content

                if (!content.isNullOrEmpty()) {
                    fragment.binding.historyRefresh.setVisibility(View.VISIBLE)
                    fragment.binding.historyEmpty.setVisibility(View.GONE)

                    val historyListAdapter = fragment.adapter
                    if (refresh) {
                        // The fragment's items is nullable, so clear and addAll are skipped when
                        // it is null.
                        fragment.items?.clear()
                        fragment.items = ArrayList(content)
                        // The adapter takes an ArrayList<ContentResource>, so the nullable items
                        // field is cast before it is assigned.
                        historyListAdapter.dataList = fragment.items as ArrayList<ContentResource>
                        historyListAdapter.notifyDataSetChanged()
                    } else {
                        fragment.items?.addAll(content)
                        historyListAdapter.dataList = fragment.items as ArrayList<ContentResource>
                        historyListAdapter.notifyDataSetChanged()
                    }
                } else {
                    if (refresh) {
                        fragment.binding.historyRefresh.setVisibility(View.GONE)
                        fragment.binding.historyEmpty.setVisibility(View.VISIBLE)
                    } else {
                        fragment.binding.historyRefresh.setVisibility(View.VISIBLE)
                        fragment.binding.historyEmpty.setVisibility(View.GONE)
                    }
                }
            }
        }
    }

}
