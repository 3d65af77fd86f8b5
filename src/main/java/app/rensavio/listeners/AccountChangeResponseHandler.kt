/*
 * Handles the reply to an account change request made from DreamUserInfoActivity. Both modes
 * convert the raw result into ChangeNkResponse, close the progress dialog and let
 * AppGlobals.checkErrorCode judge the error code; a return value of 1 stops there. Otherwise mode
 * 0 shows a success toast. Every other mode clears the stored token and nickname, sets
 * AppGlobals.accountChanged, finishes the activity and shows a delete toast.
 */
package app.rensavio.listeners

import android.widget.Toast
import app.ads.PrefsHelper
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.network.ResponseHandler
import com.norrorio.rensavio.response.ChangeNkResponse
import com.norrorio.rensavio.ui.DreamUserInfoActivity

/**
 * mode 0 only reports success; any other mode also clears stored login values and closes the
 * screen.
 */
class AccountChangeResponseHandler(
    private val activity: DreamUserInfoActivity,
    private val mode: Int
) : ResponseHandler {

    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> {

                // result must be a Gson LinkedTreeMap; the JSON round trip turns it into
                // ChangeNkResponse.
                val r = Gson().run {
                    fromJson(
                        toJson(result as LinkedTreeMap<Any, Any>),
                        ChangeNkResponse::class.java
                    )
                }
                // The dialog closes before the error check, whatever the outcome.
                activity.progressDialog?.dismiss()
                // errorCode must be non-null; success is shown only when AppGlobals.checkErrorCode
                // returns something other than 1.
                if (1 != AppGlobals.checkErrorCode(r?.errorCode!!, activity)) {
                    AppGlobals.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.cloud_user_change_success))
                }
            }

            else -> {
                // Same conversion as mode 0, so a result that is not a LinkedTreeMap throws
                // ClassCastException before the dialog is dismissed.
                val r = Gson().run {
                    fromJson(
                        toJson(result as LinkedTreeMap<Any, Any>),
                        ChangeNkResponse::class.java
                    )
                }
                activity.progressDialog?.dismiss()
                if (1 != AppGlobals.checkErrorCode(r?.errorCode!!, activity)) {
                    // Does nothing if the screen is already closing.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        // PrefsHelper.put takes the value first and the key second, and both
                        // values are written before finish().
                        PrefsHelper.put("", "usertoken")
                        PrefsHelper.put("", "nickname")
                        AppGlobals.accountChanged = true
                        activity.finish()
                        // finish() only requests the close, so the activity can still supply the
                        // string for the toast.
                        AppGlobals.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.delete_success))
                    }
                }
            }
        }
    }

    /**
     * Failure in either mode only closes the dialog and shows no message.
     */
    override fun onFailure(error_code: String?, msg: String?) {
        when (mode) {
            0 -> {
                activity.progressDialog?.dismiss()
            }

            else -> {
                activity.progressDialog?.dismiss()
            }
        }
    }
}
