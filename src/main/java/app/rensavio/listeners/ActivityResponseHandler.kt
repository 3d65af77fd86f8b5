/*
 * Routes the result of a network call to screen-specific handling, with the branch chosen by the
 * callbackType fixed at construction: 0 handles a history delete on DreamHistoryActivity2, 1 fills
 * the grandmaster section of DreamResultActivity, 2 finishes a signup on DreamSignUpActivity, and
 * any other value handles a ChangeNkResponse on LoginTypeActivity. Each success branch first turns
 * the untyped Gson map into its typed response class. The activity is cast per branch, so the
 * creator must pair each callbackType with the matching activity subclass, or a ClassCastException
 * is thrown.
 */
package app.rensavio.listeners

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ads.PrefsHelper
import com.google.gson.internal.LinkedTreeMap
import com.bumptech.glide.Glide
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.network.ResponseHandler
import com.norrorio.rensavio.response.ChangeNkResponse
import com.norrorio.rensavio.response.GrandListResponse
import com.norrorio.rensavio.response.SignupResponse
import com.norrorio.rensavio.response.UserResponse
import com.norrorio.rensavio.ui.DreamHistoryActivity2
import com.norrorio.rensavio.ui.DreamResultActivity
import com.norrorio.rensavio.ui.DreamSignUpActivity
import com.norrorio.rensavio.ui.LoginTypeActivity
import logging.LogFactory
import com.google.gson.Gson

/**
 * One handler instance serves one request kind; activity and callbackType never change after
 * construction.
 */
class ActivityResponseHandler(
    val activity: AppCompatActivity,
    val callbackType: Int
) : ResponseHandler {

    /**
     * Expects result to be the LinkedTreeMap that Gson produces for an untyped JSON object; any
     * other type fails the cast.
     */
    override fun onSuccess(result: Any?) {
        when (callbackType) {
            0 -> {
                // 删除
                val dataJson = result as LinkedTreeMap<Any, Any>
                val gsonHelper = Gson()
                // Serialising the map back to JSON and parsing it again is how the generic map
                // becomes a typed UserResponse; the same round trip is used in every branch.
                val response = gsonHelper.fromJson(
                    gsonHelper.toJson(dataJson),
                    UserResponse::class.java) as UserResponse?
                LogFactory.getLogger("SplashActivity").log("11111 " + response?.data?.userinfo)
                // Success here is judged only by code equal to 200; a null response or any other
                // code shows the failure toast.
                if (response != null && 200 == response.code) {
                    Toast.makeText((activity as DreamHistoryActivity2), R.string.dialog_delete_success, Toast.LENGTH_SHORT).show()
                    // page is reset to 0 before loadHistory(true), so the list reload starts from
                    // page 0 and not from the page the user had reached.
                    activity.page = 0
                    activity.loadHistory(true)
                } else {
                    Toast.makeText((activity as DreamHistoryActivity2), R.string.dialog_delete_failed, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val dataJson = result as LinkedTreeMap<Any, Any>
                val gsonHelper = Gson()
                val response = gsonHelper.fromJson(gsonHelper.toJson(dataJson), GrandListResponse::class.java) as GrandListResponse?
                val grandmasterList = response?.data?.grandmasters
                LogFactory.getLogger("DreamResultActivity").log("11111 " + grandmasterList)
                // This local shadows the activity property with a DreamResultActivity cast, so the
                // rest of the branch can reach binding and the photoUrl fields.
                val activity = activity as DreamResultActivity
                // Only lists of one to three entries are shown
                if (grandmasterList != null && grandmasterList.size in 1..3) {
                    // Slot 1 is filled for any accepted size; a size of 2 also fills slot 2, and 3
                    // fills all three, leaving unused slots with whatever they showed before.
                    val grandmasters = grandmasterList[0]
                    activity.photoUrl1 = grandmasters.photo
                    val binding = activity.binding
                    binding.grandName1.text = grandmasters.name
                    // An empty or null introduce leaves the previous intro text in place instead
                    // of clearing it.
                    if (!TextUtils.isEmpty(grandmasters.introduce)) {
                        binding.grandIntro1.text = grandmasters.introduce
                    }
                    // The URL is stored on the activity before Glide loads it, so the activity
                    // keeps the URL of each photo it displays.
                    Glide.with(activity).load(activity.photoUrl1).into(binding.grandPhoto1)

                    if (grandmasterList.size >= 2) {
                        val grandmasters2 = grandmasterList[1]
                        activity.photoUrl2 = grandmasters2.photo
                        binding.grandName2.text = grandmasters2.name
                        if (!TextUtils.isEmpty(grandmasters2.introduce)) {
                            binding.grandIntro2.text = grandmasters2.introduce
                        }
                        Glide.with(activity).load(activity.photoUrl2).into(binding.grandPhoto2)
                    }

                    if (grandmasterList.size == 3) {
                        val grandmasters3 = grandmasterList[2]
                        activity.photoUrl3 = grandmasters3.photo
                        binding.grandName3.text = grandmasters3.name
                        if (!TextUtils.isEmpty(grandmasters3.introduce)) {
                            binding.grandIntro3.text = grandmasters3.introduce
                        }
                        Glide.with(activity).load(activity.photoUrl3).into(binding.grandPhoto3)
                    }
                }
                // Runs even when the list was empty, null or longer than three, in which case it
                // prints the URLs the activity already held.
                Log.e(
                        "TAGphone", "onSuccess: " + activity.photoUrl1 + "   ."
                        + activity.photoUrl2 + "   ."
                                + activity.photoUrl3
                )
            }
            2 -> {
                val dataJson = result as LinkedTreeMap<Any, Any>
                val gsonHelper = Gson()
                val response = gsonHelper.fromJson(
                    gsonHelper.toJson(dataJson),
                    SignupResponse::class.java
                ) as SignupResponse?
                LogFactory.getLogger("DreamResultActivity")
                    .log("11111 " + response?.data?.userinfo?.token?.let { "***" })
                (activity as DreamSignUpActivity).loadingDialog?.dismiss()
                // The code requires a non-null response and errorCode here, since both are
                // force-unwrapped before any check.
                val errorCode = response?.errorCode
                // The user values are stored and the screen finishes only when
                // AppGlobals.checkErrorCode does not return 1.
                if (1 != AppGlobals.checkErrorCode(errorCode!!, activity)) {
                    val usertoken = response!!.data.userinfo.token
                    val nickname = response.data.userinfo.nickname
                    // The user type, token and nickname go to PrefsHelper.put under the keys
                    // userty, usertoken and nickname, followed by accountChanged being set to
                    // true.
                    PrefsHelper.put(
                        response.data.userinfo.userType,
                        "userty"
                    )
                    PrefsHelper.put(usertoken, "usertoken")
                    PrefsHelper.put(nickname, "nickname")
                    AppGlobals.accountChanged = true
                    AppGlobals.showToast(
                        activity, Toast.LENGTH_SHORT,
                        activity.getString(R.string.dream_login_signup_success)
                    )
                    activity.finish()
                }
            }
            else -> {
                val dataJson = result as LinkedTreeMap<Any, Any>
                val gsonHelper = Gson()
                val response = gsonHelper.fromJson(
                    gsonHelper.toJson(dataJson),
                    ChangeNkResponse::class.java
                ) as ChangeNkResponse?
                LogFactory.getLogger("DreamResultActivity")
                    .log("11111 " + response?.data?.userinfo?.token?.let { "***" })
                val errorCode = response?.errorCode
                // This branch works the same way as branch 2, but it has no loading dialog to
                // dismiss and casts to LoginTypeActivity.
                if (1 != AppGlobals.checkErrorCode(errorCode!!, activity as LoginTypeActivity)) {
                    val usertoken = response!!.data.userinfo.token
                    val nickname = response.data.userinfo.nickname
                    PrefsHelper.put(
                        response.data.userinfo.userType,
                        "userty"
                    )
                    PrefsHelper.put(usertoken, "usertoken")
                    PrefsHelper.put(nickname, "nickname")
                    AppGlobals.accountChanged = true
                    AppGlobals.showToast(
                        activity, Toast.LENGTH_SHORT,
                        activity.getString(R.string.dream_login_signup_success)
                    )
                    activity.finish()
                }
            }
        }
    }

    /**
     * Failures are only logged; branch 2 is the only one that also dismisses its loading dialog,
     * so the other screens receive no failure feedback from here.
     */
    override fun onFailure(errorCode: String?, errorMessage: String?) {
        when (callbackType) {
            0 -> {
                LogFactory.getLogger("SplashActivity").log("22222 $errorCode,$errorMessage")
            }
            1 -> {
                LogFactory.getLogger("DreamResultActivity").log("22222 $errorCode,$errorMessage")
            }
            2 -> {
                LogFactory.getLogger("DreamResultActivity").log("22222 $errorCode,$errorMessage")
                (activity as DreamSignUpActivity).loadingDialog?.dismiss()
            }
            else ->{
                LogFactory.getLogger("DreamResultActivity").log("22222 $errorCode,$errorMessage")
            }
        }
    }
}
