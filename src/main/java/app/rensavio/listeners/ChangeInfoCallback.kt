/*
 * Handles what the user submits from the activity's info-change dialog by sending either a
 * password-update or a nickname-update request, chosen by type (0 for password, any other value
 * for nickname). Each branch reads the stored user token and combines it with the inputs and the
 * app's version name into a record. It then serializes that record to JSON with Gson and passes it
 * to MRequest, along with a response handler that holds the activity. The activity's dialog is
 * dismissed after every submission, whether or not a request was sent.
 */
package app.rensavio.listeners

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.ChangeNkRecord
import com.norrorio.rensavio.model.ChangeNkRecordBody
import com.norrorio.rensavio.model.ChangePwdRecord
import com.norrorio.rensavio.model.ChangePwdRecordBody
import com.norrorio.rensavio.model.changenk.UserInfo
import com.norrorio.rensavio.model.changepwd.Userinfo
import com.norrorio.rensavio.network.MRequest
import com.norrorio.rensavio.ui.DreamUserInfoActivity
import app.ads.PrefsHelper
import app.ui.DealDialog
import app.ui.InfoChangeListener

/**
 * type is fixed at construction, so one callback instance only ever sends one kind of request.
 */
class ChangeInfoCallback (private val activity: DreamUserInfoActivity, val type : Int) : InfoChangeListener {
    override fun onChanged(input: String, secondInput: String) {
        if (type == 0) {
            // While AppGlobals.networkAvailable is false, the internet_no dialog is shown and no
            // request is sent.
            if (!AppGlobals.networkAvailable) {
                DealDialog(activity, activity.getString(R.string.internet_no)).show()
            } else {
                val gson = Gson()
                // Argument order matters: this model takes the token first, then secondInput, then
                // input, while the nickname branch's UserInfo takes input first and the token
                // last.
                val userinfoPwd = Userinfo(
                    PrefsHelper.get("", "usertoken") as String,
                    secondInput.toString(),
                    input.toString()
                )
                val applicationinfo = ApplicationInfo(AppGlobals.getVersionName(activity))
                // The method name and "1.0" go in the body next to the version info, so the same
                // endpoint can tell the two request kinds apart.
                val changePwdRecordbody = ChangePwdRecordBody(
                    "updateDreamUserPassword",
                    "1.0",
                    applicationinfo,
                    userinfoPwd
                )
                val changePwdRecord = ChangePwdRecord(changePwdRecordbody)
                // The cast to JsonObject holds because a data object serializes to a JSON object
                // tree.
                val jsonObject = gson.toJsonTree(changePwdRecord) as JsonObject
                // Safe call: when the activity has no progress dialog, the request is still sent,
                // just without the indicator.
                activity.progressDialog?.show()
                MRequest(
                    "https://api.dream-service.example/openai-api/app",
                    jsonObject.toString(),
                    AccountChangeResponseHandler(activity,0)
                ).execute()
            }
            // Runs after both the offline dialog and the request start, so the input dialog closes
            // even when nothing was sent.
            activity.dialog.dismiss()
        } else {
            if (!AppGlobals.networkAvailable) {
                DealDialog(activity, activity.getString(R.string.internet_no)).show()
            } else {
                // The middle field is always sent empty here; only the new nickname and the token
                // carry data.
                val userInfo = UserInfo(
                    input,
                    "",
                    PrefsHelper.get("", "usertoken") as String
                )
                val appinfo = ApplicationInfo(AppGlobals.getVersionName(activity))
                val changeNkRecordBbody =
                    ChangeNkRecordBody("updateDreamUserNickname", "1.0", appinfo, userInfo)
                val changeNkRecord = ChangeNkRecord(changeNkRecordBbody)
                val gson = Gson()
                val jsonObject = gson.toJsonTree(changeNkRecord) as JsonObject
                activity.progressDialog?.show()
                MRequest(
                    "https://api.dream-service.example/openai-api/app",
                    jsonObject.toString(),
                    DecodeOrNicknameHandler(1,activity, input)
                ).execute()
            }
            activity.dialog.dismiss()
        }
    }
}
