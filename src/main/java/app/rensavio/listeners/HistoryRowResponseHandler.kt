/*
 * Applies a server reply to one row of a history list, casting target by kind. The reply arrives
 * as a Gson LinkedTreeMap. It is written back to JSON and parsed into DecodeListResponse for kind
 * 1, or into UserResponse for the other kinds. Kind 1 copies the four readings into the item; the
 * others show a toast, and on success remove the row and switch to the empty view once nothing is
 * left.
 */
package app.rensavio.listeners

import android.view.View
import android.widget.Toast
import app.dream.history.HistoryFragment
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.model.ContentResource
import com.norrorio.rensavio.network.ResponseHandler
import com.norrorio.rensavio.response.DecodeListResponse
import com.norrorio.rensavio.response.UserResponse
import com.norrorio.rensavio.ui.DreamHistoryActivity
import com.norrorio.rensavio.ui.DreamHistoryActivity2
import logging.LogFactory

/**
 * Handles the reply for the row at [position] of a history screen. [kind] 1 is the
 * `dreamDecodeRecord` reply on DreamHistoryActivity2: the row gets its readings. 0
 * (DreamHistoryActivity) and 2 (HistoryFragment) are the `dreamDelete` reply: on success the row
 * leaves the list, and the empty view shows once the list is empty.
 */
class HistoryRowResponseHandler(private val target: Any, private val position: Int, private val kind: Int) : ResponseHandler {

    override fun onFailure(code: String?, msg: String?) {
        LogFactory.tag("DreamResultActivity").log("22222 $code,$msg")
        // Kind 1 fails silently; only kinds 0 and 2 show the failure toast.
        if (kind != 1) {
            Toast.makeText(context(), R.string.dialog_delete_failed, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSuccess(result: Any?) {
        val gson = Gson()
        // The JSON round trip turns the untyped map into the response class; a result that is not
        // a LinkedTreeMap throws here.
        val json = gson.toJson(result as LinkedTreeMap<Any, Any>)
        if (kind == 1) {
            val activity = target as DreamHistoryActivity2
            val response = gson.fromJson(json, DecodeListResponse::class.java) as DecodeListResponse?
            LogFactory.tag("decodeDream").log("11111 ${response?.data?.mapRecords}")
            val item = activity.items.getOrNull(position)
            // getOrNull gives null when position is past the end, so a shorter list, like a failed
            // reply or a non-200 code, leaves every row unchanged.
            if (response == null || response.code != 200 || item == null) {
                return
            }
            // As in DreamDecodeHandler, a type without a reading becomes the text "null".
            item.content = response.data.mapRecords["0"]?.decodeContent ?: "null"
            item.grandcontent1 = response.data.mapRecords["1"]?.decodeContent ?: "null"
            item.grandcontent2 = response.data.mapRecords["2"]?.decodeContent ?: "null"
            item.grandcontent3 = response.data.mapRecords["3"]?.decodeContent ?: "null"
            // The same list object is assigned back before notifyDataSetChanged redraws every row.
            activity.adapter.dataList = activity.items
            activity.adapter.notifyDataSetChanged()
            return
        }
        val response = gson.fromJson(json, UserResponse::class.java) as UserResponse?
        if (response == null || response.code != 200) {
            Toast.makeText(context(), R.string.dialog_delete_failed, Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(context(), R.string.dialog_delete_success, Toast.LENGTH_SHORT).show()
        if (kind == 0) {
            val activity = target as DreamHistoryActivity
            // The row is removed before the adapter refresh, so the empty check below sees the
            // list after the removal.
            removeRow(activity.items)
            activity.adapter.dataList = activity.items
            activity.adapter.notifyDataSetChanged()
            if (activity.items.isEmpty()) {
                activity.binding.historyRefresh.visibility = View.GONE
                activity.binding.historyEmpty.visibility = View.VISIBLE
            }
        } else {
            val fragment = target as HistoryFragment
            removeRow(fragment.items)
            // The fragment's list is cast to ArrayList for the adapter; a list of another class
            // would throw ClassCastException here.
            fragment.adapter.dataList = fragment.items as ArrayList<ContentResource>
            fragment.adapter.notifyDataSetChanged()
            if (fragment.items.isEmpty()) {
                fragment.binding.historyRefresh.visibility = View.GONE
                fragment.binding.historyEmpty.visibility = View.VISIBLE
            }
        }
    }

    private fun removeRow(items: MutableList<ContentResource>) {
        // A position past the end, for example 3 in a two-item list, is ignored instead of
        // throwing IndexOutOfBoundsException.
        if (position in items.indices) {
            items.removeAt(position)
        }
    }

    /**
     * Kinds 0 and 1 are their own context; for kind 2 the fragment gives its activity, which can
     * be null.
     */
    private fun context() = when (kind) {
        0 -> target as DreamHistoryActivity
        1 -> target as DreamHistoryActivity2
        else -> (target as HistoryFragment).activity
    }
}
