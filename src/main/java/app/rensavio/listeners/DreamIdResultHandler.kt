/*
 * Reacts to the reply that creates a dream record. It closes the loading dialog and reads the new
 * record id from the Gson-converted response. It then stores the id and dream text in AppGlobals
 * and opens DreamResultActivity with both as extras. Mode decides who launches it: 0 treats target
 * as a DreamActivity, and any other value treats it as a DreamInputFragment. The companion helpers
 * wrap the launch so a null intent is skipped after logging.
 */
package app.rensavio.listeners

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.network.ResponseHandler
import com.norrorio.rensavio.response.DreamIdResponse
import com.norrorio.rensavio.ui.DreamActivity
import com.norrorio.rensavio.ui.DreamResultActivity
import com.safedk.android.utils.Logger
import app.ui.LoadingShareDialog
import app.dream.history.DreamInputFragment
import logging.LogFactory

class DreamIdResultHandler(
    val dialog: LoadingShareDialog,
    val target: Any,
    val dreamContents: String,
    val mode: Int
) : ResponseHandler {

    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> {
                val map = result as LinkedTreeMap<Any, Any>
                val response = Gson().run {
                    fromJson(toJson(map), DreamIdResponse::class.java)
                }
                LogFactory.getLogger("DreamResultActivity").log("11111 ${response?.data?.dreamRecord?.id}")
                // The dialog is dismissed before the id is checked, so it closes even when no
                // navigation follows.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val id = response?.data?.dreamRecord?.id
                // Without a record id there is no navigation and AppGlobals.lastDreamId and
                // AppGlobals.lastDreamText keep their values.
                id?.let {
                    // The globals are set before the launch, so they already hold the new id and
                    // text when the result screen starts.
                    AppGlobals.lastDreamId = it
                    AppGlobals.lastDreamText = dreamContents
                    val activity = target as DreamActivity
                    safedkStartActivity(
                        activity,
                        Intent(activity, DreamResultActivity::class.java)
                            .putExtra("dreamid", it)
                            .putExtra("dreamcontents", dreamContents)
                    )
                }
            }

            else -> {
                val map = result as LinkedTreeMap<Any, Any>
                val response = Gson().run {
                    fromJson(toJson(map), DreamIdResponse::class.java)
                }
                LogFactory.getLogger("DreamResultActivity").log("11111 ${response?.data?.dreamRecord?.id}")
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                val id = response?.data?.dreamRecord?.id
                id?.let {
                    AppGlobals.lastDreamId = it
                    AppGlobals.lastDreamText = dreamContents
                    // The cast throws if target is not a DreamInputFragment, so the fragment path
                    // must be paired with a non-zero mode.
                    val fragment: Fragment = target as DreamInputFragment
                    safedkFragmentStartActivity(
                        fragment,
                        Intent(fragment.activity, DreamResultActivity::class.java)
                            .putExtra("dreamid", it)
                            .putExtra("dreamcontents", dreamContents)
                    )
                }
            }
        }
    }

    /**
     * Both modes fail the same way: they log the code and message, then close the dialog if it is
     * still showing. No globals change and nothing is opened.
     */
    override fun onFailure(code: String?, msg: String?) {
        when (mode) {
            0 -> {
                LogFactory.getLogger("DreamResultActivity").log("22222 $code,$msg")
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            else -> {
                LogFactory.getLogger("DreamResultActivity").log("22222 $code,$msg")
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    companion object {
        // Reports the call to SafeDK, then starts the activity unless the intent is missing
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            // The log line is written before the null check, so it appears even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        // Reports the call to SafeDK, then starts the activity from the fragment unless the intent is missing
        @JvmStatic
        fun safedkFragmentStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
