/*
 * Handles clicks for several dream screens, with one listener class whose constructor mode picks
 * the behaviour and whose untyped target and extra values are cast to the types that mode expects.
 * Modes 0 and the default branch read dream text from an activity or fragment, check the network
 * and repeats, then send a JSON request through MRequest with DreamIdResultHandler taking the
 * reply. Modes 1 and 4 show a stored dream in a LoadingShareDialog, preferring a cached copy in
 * preferences over the list item's own fields. Mode 2 confirms and deletes a history entry, and
 * mode 3 validates sign-up fields before posting a registration request handled by
 * ActivityResponseHandler.
 */
package app.rensavio.listeners

import android.content.Context
import android.content.Intent
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ads.PrefsHelper
import app.dream.history.DreamInputFragment
import app.dream.history.HistoryFragment
import app.ui.ConfirmListener
import app.ui.DealDialog
import app.ui.LoadingShareDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.ContentCache
import com.norrorio.rensavio.model.ContentResource
import com.norrorio.rensavio.model.DreamIdRecord
import com.norrorio.rensavio.model.DreamIdRecordBody
import com.norrorio.rensavio.model.DreamSignupRecord
import com.norrorio.rensavio.model.DreamSignupRecordBody
import com.norrorio.rensavio.model.UserInfo
import com.norrorio.rensavio.model.signup.Userinfo
import com.norrorio.rensavio.network.MRequest
import com.norrorio.rensavio.ui.DreamActivity
import com.norrorio.rensavio.ui.DreamHistoryActivity
import com.norrorio.rensavio.ui.DreamHistoryActivity2
import com.norrorio.rensavio.ui.DreamResultActivity
import com.norrorio.rensavio.ui.DreamSignUpActivity
import com.safedk.android.utils.Logger

/**
 * The types in target and extra depend on mode: 0 takes DreamActivity and LoadingShareDialog, 1
 * takes ContentResource and DreamHistoryActivity, 2 takes DreamHistoryActivity2 and a list item, 3
 * takes DreamSignUpActivity and InputMethodManager, 4 takes ContentResource and HistoryFragment,
 * and any other value takes DreamInputFragment and a nullable LoadingShareDialog. The casts run at
 * click time, so a mismatched pair throws ClassCastException only when the view is tapped, not
 * when the listener is built.
 */
class DreamClickHandler(val mode: Int, val target: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val dreamActivity = target as DreamActivity
                val dreamDialog = extra as LoadingShareDialog
                // With no network only a notice dialog is shown; the input is not read and nothing
                // is sent.
                if (!AppGlobals.networkAvailable) {
                    DealDialog(dreamActivity, dreamActivity.getString(R.string.internet_no)).show()
                    return
                }
                val dreamText =
                    dreamActivity.binding.dreamInput.text.toString()
                // Only an exactly empty string is rejected here; whitespace-only text passes on to
                // the repeat check and the request.
                if ("" == dreamText) {
                    Toast.makeText(
                        dreamActivity,
                        dreamActivity.getString(R.string.dream_text2),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Typing the same text as the last submission opens the result screen with
                // the id AppGlobals.lastDreamId holds for it, instead of sending a new request.
                if (AppGlobals.lastDreamText == dreamText) {
                    safedkContextStartActivity(
                        dreamActivity,
                        Intent(
                            dreamActivity, DreamResultActivity::class.java
                        ).putExtra("dreamid", AppGlobals.lastDreamId)
                    )
                    return
                }
                // The text is recorded with its id when the reply brings one (DreamIdResultHandler).
                dreamDialog.show()
                // The cast to String has no null fallback, so this path requires a stored user
                // token; a null from PrefsHelper would throw here, after the loading dialog is
                // already showing.
                val userInfo = UserInfo(
                    AppGlobals.deviceId,
                    0,
                    PrefsHelper.get("", "usertoken") as String
                )
                val record = DreamIdRecord(
                    DreamIdRecordBody(
                        "dreamId",
                        "1.0",
                        dreamText,
                        ApplicationInfo(AppGlobals.getVersionName(dreamActivity)),
                        userInfo
                    )
                )
                // The record is turned into a Gson tree and then serialized again, so the body
                // sent is the JSON text of DreamIdRecord with its nested body, app info and user
                // info.
                val requestJson = Gson().toJsonTree(record) as JsonObject
                val dreamUrl = "https://www.service.example/openai-api/app"
                // The final 0 passed to DreamIdResultHandler marks this activity caller; the
                // fragment branch passes 1 for the same request.
                MRequest(
                    dreamUrl,
                    requestJson.toString(),
                    DreamIdResultHandler(dreamDialog, dreamActivity, dreamText, 0)
                ).execute()
                return
            }

            1 -> {
                val dreamHistoryActivity = extra as DreamHistoryActivity
                val contentResource = target as ContentResource
                // The cache key is the prefix joined with the resource id, so an item with id 42
                // reads the preference stored under cachedreamid42.
                val cachedJson = PrefsHelper.get("", "cachedreamid" + contentResource.id) as String?
                if (cachedJson != null && "null" != cachedJson && "" != cachedJson) {
                    val cache = cachedJson.let { Gson().fromJson(it, ContentCache::class.java) } as ContentCache
                    // Each cached field that is null, "null" or empty becomes an empty string, so
                    // the dialog always receives four non-null texts on this path.
                    val dream = if (cache.decodeSummarys != null && "null" != cache.decodeSummarys && "" != cache.decodeSummarys) cache.decodeSummarys else ""
                    val pred = if (cache.content1 != null && "null" != cache.content1 && "" != cache.content1) cache.content1 else ""
                    val comm = if (cache.content2 != null && "null" != cache.content2 && "" != cache.content2) cache.content2 else ""
                    val grandComm = if (cache.content3 != null && "null" != cache.content3 && "" != cache.content3) cache.content3 else ""
                    LoadingShareDialog(dreamHistoryActivity, dream, pred, comm, grandComm, contentResource.title).show()
                } else {
                    // Without a cache entry the dream text falls back to decodeSummary rather than
                    // to an empty string, and that fallback is passed as is without the null and
                    // "null" checks the other fields get.
                    val dream = if (contentResource.content != null && contentResource.content.isNotEmpty() && "null" != contentResource.content) contentResource.content else contentResource.decodeSummary
                    val pred = if (contentResource.grandcontent1 != null && contentResource.grandcontent1.isNotEmpty() && "null" != contentResource.grandcontent1) contentResource.grandcontent1 else ""
                    val comm = if (contentResource.grandcontent2 != null && contentResource.grandcontent2.isNotEmpty() && "null" != contentResource.grandcontent2) contentResource.grandcontent2 else ""
                    val grandComm = if (contentResource.grandcontent3 != null && contentResource.grandcontent3.isNotEmpty() && "null" != contentResource.grandcontent3) contentResource.grandcontent3 else ""
                    LoadingShareDialog(dreamHistoryActivity, dream, pred, comm, grandComm, contentResource.title).show()
                }
            }

            2 -> {
                val dreamHistoryActivity2 = target as DreamHistoryActivity2
                val dialog = DealDialog(
                    dreamHistoryActivity2, dreamHistoryActivity2.getString(
                        R.string.dialog_delete_dream_text
                    )
                )
                // The dialog is captured by the listener so the same instance is dismissed after
                // the delete.
                dialog.confirmListener = ConfirmListener {
                    // The row's position is looked up when the user confirms, not when the
                    // listener is built.
                    val position = dreamHistoryActivity2.items.indexOf(extra)
                    dreamHistoryActivity2.deleteADream(position)
                    dialog.dismiss()
                }
                dialog.show()
            }

            3 -> {
                val dreamSignUpActivity = target as DreamSignUpActivity
                val imm = extra as InputMethodManager
                val focusedView = dreamSignUpActivity.currentFocus
                // The keyboard is hidden only when some view has focus and the input method
                // reports itself active; flag 0 asks for no special hide behaviour.
                if (focusedView != null) {
                    if (imm.isActive) {
                        imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    }
                }
                val inputEmail =
                    DreamSignUpActivity.getInputText(dreamSignUpActivity.binding.cloudEmailAddress)
                // The email is checked against the platform pattern before the emptiness checks
                // below, so an empty address is answered with the valid-email message first.
                if (!Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches()) {
                    DealDialog(
                        dreamSignUpActivity, dreamSignUpActivity.getString(
                            R.string.cloud_please_enter_a_valid_email
                        )
                    ).show()
                    return
                }
                val inputPassword =
                    DreamSignUpActivity.getInputText(dreamSignUpActivity.binding.cloudPassword)
                // The accepted password length is 6 to 20 characters inclusive; for example a
                // 5-character password shows the length message and a 20-character one passes.
                if (inputPassword == null || inputPassword.isEmpty() || inputPassword.length < 6 || inputPassword.length > 20) {
                    DealDialog(
                        dreamSignUpActivity, dreamSignUpActivity.getString(
                            R.string.cloud_password_should
                        )
                    ).show()
                    return
                }
                // These checks read the binding text directly rather than through getInputText,
                // and each failure shows its own message and stops before any request is made.
                if (dreamSignUpActivity.binding.nickname.text == null || "" == dreamSignUpActivity.binding.nickname.text.toString()) {
                    DealDialog(
                        dreamSignUpActivity, dreamSignUpActivity.getString(
                            R.string.sign_up_nickname_null
                        )
                    ).show()
                    return
                }
                if (dreamSignUpActivity.binding.cloudEmailAddress.text == null || "" == dreamSignUpActivity.binding.cloudEmailAddress.text.toString()) {
                    DealDialog(
                        dreamSignUpActivity, dreamSignUpActivity.getString(
                            R.string.more_email_empty
                        )
                    ).show()
                    return
                }
                if (dreamSignUpActivity.binding.cloudPassword.text == null || "" == dreamSignUpActivity.binding.cloudPassword.text.toString()) {
                    DealDialog(
                        dreamSignUpActivity, dreamSignUpActivity.getString(
                            R.string.more_pwd_empty
                        )
                    ).show()
                    return
                }
                // progressDialog may be null, in which case the request is still sent but nothing
                // is shown while it runs.
                dreamSignUpActivity.progressDialog?.show()
                // Userinfo takes email, password, nickname and device id in that order, all as the
                // raw text of the fields just validated.
                val signupinfo = Userinfo(
                    dreamSignUpActivity.binding.cloudEmailAddress.text.toString(),
                    dreamSignUpActivity.binding.cloudPassword.text.toString(),
                    dreamSignUpActivity.binding.nickname.text.toString(),
                    AppGlobals.deviceId
                )
                val signup = DreamSignupRecord(
                    DreamSignupRecordBody(
                        "dreamUserRegistry",
                        "1.0",
                        ApplicationInfo(AppGlobals.getVersionName(dreamSignUpActivity)),
                        signupinfo
                    )
                )
                val signuprequestJson = Gson().toJsonTree(signup) as JsonObject
                val signupUrl = "https://www.service.example/openai-api/app"
                // The reply goes to ActivityResponseHandler with code 2, which ties the response
                // to this sign-up activity.
                MRequest(
                    signupUrl,
                    signuprequestJson.toString(),
                    ActivityResponseHandler(dreamSignUpActivity, 2)
                ).execute()
            }
            4 -> {
                //fragment
                val historyFragment = extra as HistoryFragment
                val contentResource = target as ContentResource
                // Same cache lookup and field rules as mode 1, but the dialog is built from the
                // fragment's host activity.
                val cachedJson = PrefsHelper.get("", "cachedreamid" + contentResource.id) as String?
                if (cachedJson != null && "null" != cachedJson && "" != cachedJson) {
                    val cache = cachedJson.let { Gson().fromJson(it, ContentCache::class.java) } as ContentCache
                    val dream = if (cache.decodeSummarys != null && "null" != cache.decodeSummarys && "" != cache.decodeSummarys) cache.decodeSummarys else ""
                    val pred = if (cache.content1 != null && "null" != cache.content1 && "" != cache.content1) cache.content1 else ""
                    val comm = if (cache.content2 != null && "null" != cache.content2 && "" != cache.content2) cache.content2 else ""
                    val grandComm = if (cache.content3 != null && "null" != cache.content3 && "" != cache.content3) cache.content3 else ""
                    val activity = historyFragment.activity
                    // When the fragment is detached its activity is null, no dialog is created and
                    // the click has no visible effect.
                    val dialog = if (activity != null) LoadingShareDialog(
                        activity,
                        dream,
                        pred,
                        comm,
                        grandComm,
                        contentResource.title
                    ) else null
                    dialog?.show()
                } else {
                    // As in mode 1, the uncached path falls back to decodeSummary for the dream
                    // text and to empty strings for the three other fields.
                    val dream = if (contentResource.content != null && contentResource.content.isNotEmpty() && "null" != contentResource.content) contentResource.content else contentResource.decodeSummary
                    val pred = if (contentResource.grandcontent1 != null && contentResource.grandcontent1.isNotEmpty() && "null" != contentResource.grandcontent1) contentResource.grandcontent1 else ""
                    val comm = if (contentResource.grandcontent2 != null && contentResource.grandcontent2.isNotEmpty() && "null" != contentResource.grandcontent2) contentResource.grandcontent2 else ""
                    val grandComm = if (contentResource.grandcontent3 != null && contentResource.grandcontent3.isNotEmpty() && "null" != contentResource.grandcontent3) contentResource.grandcontent3 else ""
                    val activity = historyFragment.activity
                    val dialog = if (activity != null) LoadingShareDialog(
                        activity,
                        dream,
                        pred,
                        comm,
                        grandComm,
                        contentResource.title
                    ) else null
                    dialog?.show()

                }
            }

            else -> {
                //fragment
                val dreamFragment = target as DreamInputFragment
                // Every mode value not matched above lands here, so an unexpected mode is still
                // cast as the fragment case.
                val dreamDialog = extra as LoadingShareDialog?
                if (!AppGlobals.networkAvailable) {
                    val activity = dreamFragment.activity
                    // With no host activity the network notice is skipped silently, but the method
                    // still returns without sending.
                    val dialog = if (activity != null) DealDialog(activity, dreamFragment.getString(R.string.internet_no)) else null
                    dialog?.show()
                    return
                }
                val dreamText =
                    dreamFragment.binding.dreamInput.text.toString()
                if ("" == dreamText) {
                    Toast.makeText(
                        dreamFragment.activity,
                        dreamFragment.getString(R.string.dream_text2),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // A repeat of the last submitted text opens the result screen through the
                // fragment, reusing AppGlobals.lastDreamId as in mode 0.
                if (AppGlobals.lastDreamText == dreamText) {
                    safedkFragmentStartActivity(
                        dreamFragment,
                        Intent(
                            dreamFragment.activity, DreamResultActivity::class.java
                        ).putExtra("dreamid", AppGlobals.lastDreamId)
                    )
                    return
                }
                // The text is recorded with its id when the reply brings one (DreamIdResultHandler).
                dreamDialog?.show()
                // The request is sent only when a loading dialog was supplied; with a null extra
                // the text passes all checks but no request goes out.
                if (dreamDialog != null) {
                    val userInfo = UserInfo(
                        AppGlobals.deviceId,
                        0,
                        PrefsHelper.get("", "usertoken") as String
                    )
                    val record = DreamIdRecord(
                        DreamIdRecordBody(
                            "dreamId",
                            "1.0",
                            dreamText,
                            ApplicationInfo(AppGlobals.getVersionName(dreamFragment.activity)),
                            userInfo
                        )
                    )
                    val requestJson = Gson().toJsonTree(record) as JsonObject
                    val dreamUrl = "https://www.service.example/openai-api/app"
                    MRequest(
                        dreamUrl,
                        requestJson.toString(),
                        DreamIdResultHandler(dreamDialog, dreamFragment, dreamText, 1)
                    ).execute()
                }
            }
        }
    }

    /**
     * The helpers are marked JvmStatic so Java callers can use them as plain static methods on
     * DreamClickHandler.
     */
    companion object {
        @JvmStatic
        fun safedkContextStartActivity(context: Context, intent: Intent?) {
            // The log line is written before the null check, so a call with a null intent is still
            // logged even though nothing starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // The activity is started from the given context; the caller passes the current
            // DreamActivity so the result screen opens on its task.
            context.startActivity(intent)
        }

        @JvmStatic
        fun safedkFragmentStartActivity(fragment: Fragment, intent: Intent?) {
            // Same pattern as the context helper, but the start goes through the fragment so it
            // uses the fragment's own startActivity.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            // Starting through the fragment requires it to be attached to an activity at the time
            // of the call.
            fragment.startActivity(intent)
        }
    }
}
