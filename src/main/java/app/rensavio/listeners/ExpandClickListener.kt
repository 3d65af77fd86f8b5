/*
 * Each click flips item.isLoad and then sets the whole row state from the new value: the child
 * layout, the edit button's selected state, the shown text, the background and the top padding. An
 * activity host builds and sends the readings request here, through MRequest with
 * DreamDecodeHandler. A fragment host hands the request to HistoryFragment.requestDecodeRecords
 * instead.
 */
package app.rensavio.listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ads.PrefsHelper
import app.dream.history.HistoryFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.ContentResource
import com.norrorio.rensavio.model.DeleteDreamRecord
import com.norrorio.rensavio.model.DeleteDreamRecordBody
import com.norrorio.rensavio.model.UserInfo
import com.norrorio.rensavio.network.MRequest
import com.norrorio.rensavio.ui.DreamHistoryActivity

/**
 * Expands or collapses a history row. [kind] 0 is a [DreamHistoryActivity] host, 1 a
 * [HistoryFragment]. The item's isLoad follows the row. An expanded row shows the readings and the
 * full content on the gray background; expanding also fetches the dream's readings
 * (`dreamDecodeRecord`), which DreamDecodeHandler writes into the row.
 */
class ExpandClickListener(
    private val childLayout: LinearLayout,
    private val contentView: TextView,
    private val item: ContentResource,
    private val editButton: ImageView,
    private val host: Any,
    private val position: Int,
    private val elLayout: LinearLayout,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The context comes from the host kind. A fragment with no activity gives null, and then
        // both branches set no background.
        val context = if (kind == 0) host as DreamHistoryActivity else (host as HistoryFragment).activity
        // The flag is flipped before it is read, so a row that was collapsed takes the expand path
        // below.
        item.isLoad = !item.isLoad
        if (!item.isLoad) {
            childLayout.visibility = View.GONE
            editButton.isSelected = false
            contentView.text = item.decodeSummary
            contentView.background = if (context != null) ContextCompat.getDrawable(context, R.drawable.def_white) else null
            elLayout.setPadding(0, 0, 0, 0)
            return
        }
        childLayout.visibility = View.VISIBLE
        editButton.isSelected = true
        // The full content is shown only when it holds real text. Null, empty, or the literal text
        // "null" (which HistoryRowResponseHandler stores for a missing reading) falls back to the
        // summary.
        contentView.text = if (item.content == null || "" == item.content || "null" == item.content) item.decodeSummary else item.content
        contentView.background = if (context != null) ContextCompat.getDrawable(context, R.drawable.radius_gray2) else null
        // The expanded content gets ten dp of top padding, converted to pixels for this context;
        // collapsing sets the padding back to zero.
        elLayout.setPadding(0, AppGlobals.dpToPx(10, context), 0, 0)
        // Kind 0 sends the request itself; any other kind is cast to HistoryFragment, which throws
        // ClassCastException if the host is something else.
        if (kind == 0) {
            val gson = Gson()
            val record = DeleteDreamRecord(
                DeleteDreamRecordBody(
                    "dreamDecodeRecord", "1.0", item.id,
                    ApplicationInfo(AppGlobals.getVersionName(context)),
                    UserInfo(AppGlobals.deviceId, 0, PrefsHelper.get("", "usertoken") as String)
                )
            )
            MRequest(
                "https://www.service.example/openai-api/app",
                (gson.toJsonTree(record) as JsonObject).toString(),
                DreamDecodeHandler(host, position, item.id, gson, 0)
            ).execute()
        } else {
            // The fragment asks for the dream's readings (dreamDecodeRecord).
            (host as HistoryFragment).requestDecodeRecords(item.id, position)
        }
    }
}
