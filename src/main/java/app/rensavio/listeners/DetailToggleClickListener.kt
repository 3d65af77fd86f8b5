/*
 * Opens or closes a detail panel on DreamHistoryActivity2, then asks the server for that record's
 * readings. The click flips the panel's visibility, the arrow's selected state and the record's
 * isLoad flag together. It then builds a `dreamDecodeRecord` body from the record id, the app
 * version and the user token. MRequest sends it, and HistoryRowResponseHandler with kind 1 writes
 * the readings into activity.items at the same position and refreshes the adapter.
 */
package app.rensavio.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ads.PrefsHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.DeleteDreamRecord
import com.norrorio.rensavio.model.DeleteDreamRecordBody
import com.norrorio.rensavio.model.UserInfo
import com.norrorio.rensavio.network.MRequest
import com.norrorio.rensavio.ui.DreamHistoryActivity2

/**
 * Toggles the record's detail panel and sends the request for the record at [position].
 */
class DetailToggleClickListener(
    private val detailView: LinearLayout,
    private val arrowIcon: ImageView,
    private val activity: DreamHistoryActivity2,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The record's load flag is kept in step with the panel's visibility, so the open state
        // follows the record rather than the view.
        if (detailView.visibility == View.VISIBLE) {
            detailView.visibility = View.GONE
            arrowIcon.isSelected = false
            activity.items[position].isLoad = false
        } else {
            detailView.visibility = View.VISIBLE
            arrowIcon.isSelected = true
            activity.items[position].isLoad = true
        }
        // This request is sent on every click, whether the panel opens or closes. The record at
        // position must exist, and the stored usertoken must be a String, or this throws.
        val deleteDreamRecordBody = DeleteDreamRecordBody(
            "dreamDecodeRecord", "1.0",
            activity.items[position].id,
            ApplicationInfo(AppGlobals.getVersionName(activity)),
            UserInfo(AppGlobals.deviceId, 0, PrefsHelper.get("", "usertoken") as String)
        )
        val deleteDreamRecord = DeleteDreamRecord(deleteDreamRecordBody)

        // Gson first turns the model into a JsonObject tree, and the tree's toString gives the
        // request body text.
        val gson = Gson()
        val json = gson.toJsonTree(deleteDreamRecord) as JsonObject
        val requestBody = json.toString()
        // The position is captured now and read again when the reply arrives; if the list no
        // longer has that index, the handler changes nothing.
        val gr = HistoryRowResponseHandler(activity, position, 1)
        val mRequest = MRequest("https://www.app-host.example/openai-api/app", requestBody, gr)
        mRequest.execute()
    }
}
