/*
 * Sends a `decodeDream` request when a reading button on a history row is tapped. The click checks
 * AppGlobals.networkAvailable, shows a loading dialog, and builds the request body from the item
 * id, the reading type, the app version and the stored user token. Gson serialises the body and
 * MRequest sends it. DreamDecodeHandler gets the dialog, type, activity and row position, so the
 * reply can close the dialog and fill that row.
 */
package app.rensavio.listeners

import android.view.View
import app.ads.PrefsHelper
import app.ui.DealDialog
import app.ui.LoadingShareDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.ContentResource
import com.norrorio.rensavio.model.DecodeDreamRecord
import com.norrorio.rensavio.model.DecodeDreamRecordBody
import com.norrorio.rensavio.model.UserInfo
import com.norrorio.rensavio.network.MRequest
import com.norrorio.rensavio.ui.DreamHistoryActivity2

/**
 * A grandmaster button of a DreamHistoryActivity2 row: [action] 0, 1 and 2 ask for the reading of
 * type 1, 2 and 3 (`decodeDream`), which DreamDecodeHandler writes into the row at [position].
 */
class DecodeClickListener(
    private val activity: DreamHistoryActivity2,
    private val item: ContentResource,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // With no network nothing is sent and the loading dialog is never shown; only the notice
        // dialog appears.
        if (!AppGlobals.networkAvailable) {
            DealDialog(activity, activity.getString(R.string.internet_no)).show()
            return
        }
        // Action codes start at 0 and reading types at 1, so action 2 asks for type 3.
        val decodeType = action + 1
        val dialog = LoadingShareDialog(activity, activity.getString(R.string.dialog_content1))
        dialog.show()
        val record = DecodeDreamRecord(
            DecodeDreamRecordBody(
                "decodeDream", "1.0", item.id, decodeType, false,
                ApplicationInfo(AppGlobals.getVersionName(activity)),
                UserInfo(AppGlobals.deviceId, 0, PrefsHelper.get("", "usertoken") as String)
            )
        )
        MRequest(
            "https://www.service.example/openai-api/app",
            (Gson().toJsonTree(record) as JsonObject).toString(),
            DreamDecodeHandler(dialog, decodeType, activity, position)
        ).execute()
    }
}
