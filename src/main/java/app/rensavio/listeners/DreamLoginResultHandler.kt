/*
 * Finishes a login or sign-up after the server replies. The raw map is converted through Gson into
 * a LoginResponse, and its error code is checked by AppGlobals. On acceptance, the user data goes
 * into preferences, AppGlobals.accountChanged is set and the login activity closes. Mode 0 also
 * stores the nickname and user type and manages the activity's loading dialog. Other modes store
 * only the token and leave the dialog alone.
 */
package app.rensavio.listeners

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.network.ResponseHandler
import com.norrorio.rensavio.response.LoginResponse
import com.norrorio.rensavio.ui.DreamLoginActivity
import logging.LogFactory
import app.ads.PrefsHelper

class DreamLoginResultHandler(
    val activity: DreamLoginActivity,
    val mode: Int
) : ResponseHandler {

    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> {
                val map = result as LinkedTreeMap<Any, Any>
                val response = Gson().run {
                    fromJson(toJson(map), LoginResponse::class.java)
                }
                // The dialog closes before any check, so it is gone even when the code is rejected
                // or the check throws.
                activity.loadingDialog?.dismiss()
                // The token itself is masked in the log
                LogFactory.getLogger("DreamResultActivity").log("11111 ${response?.data?.userinfo?.token?.let { "***" }}")
                // A null response or errorCode throws here. Only when
                // AppGlobals.checkErrorCode(...) does not return 1 is the user data saved,
                // AppGlobals.accountChanged set and the activity finished.
                if (1 != AppGlobals.checkErrorCode(response?.errorCode!!, activity)) {
                    // Past the check, data and userinfo are read without null checks, so an
                    // accepted reply must carry them.
                    val token = response.data.userinfo.token
                    val nickname = response.data.userinfo.nickname
                    val userty = response.data.userinfo.userType
                    PrefsHelper.put(userty, "userty")
                    PrefsHelper.put(token, "usertoken")
                    PrefsHelper.put(nickname, "nickname")
                    AppGlobals.accountChanged = true
                    AppGlobals.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.dream_login_signup_success))
                    activity.finish()
                }
            }
            else -> {
                val map = result as LinkedTreeMap<Any, Any>
                val response = Gson().run {
                    fromJson(toJson(map), LoginResponse::class.java)
                }
                // The token itself is masked in the log
                LogFactory.getLogger("DreamResultActivity").log("11111 ${response?.data?.userinfo?.token?.let { "***" }}")
                // As in mode 0, a null response or error code throws here, and only an accepted
                // code saves the token and finishes.
                if (1 != AppGlobals.checkErrorCode(response?.errorCode!!, activity)) {
                    val token = response.data.userinfo.token
                    PrefsHelper.put(token, "usertoken")
                    AppGlobals.accountChanged = true
                    AppGlobals.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.dream_login_signup_success))
                    activity.finish()
                }
            }
        }
    }

    /**
     * Only mode 0 dismisses the loading dialog on failure; other modes just log, and nothing is
     * saved in either case.
     */
    override fun onFailure(code: String?, msg: String?) {
        when (mode) {
            0 -> {
                LogFactory.getLogger("DreamResultActivity").log("22222 $code,$msg")
                activity.loadingDialog?.dismiss()
            }
            else -> {
                LogFactory.getLogger("DreamResultActivity").log("22222 $code,$msg")
            }
        }
    }
}
