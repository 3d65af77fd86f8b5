/*
 * Runs on the main looper: message 1000 saves its advertising id to AppGlobals, then the id and
 * app version are wrapped in nested request objects, serialized to JSON and sent, with the reply
 * going to a UserInfoResponseHandler.
 */
package app.rensavio.listeners

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import callbacks.UserInfoResponseHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.RequestBody
import com.norrorio.rensavio.model.UserInfo
import com.norrorio.rensavio.model.UserInfoRequestData
import com.norrorio.rensavio.network.MRequest
import com.norrorio.rensavio.ui.SplashActivity
import java.lang.ref.WeakReference

/**
 * On message 1000 stores the advertising id carried by the message and sends the user info request.
 */
class SplashHandler(obj: SplashActivity) : Handler(Looper.getMainLooper()) {
    /**
     * Held weakly so a queued message does not keep the activity alive; once the activity is
     * collected, handleMessage returns without doing anything.
     */
    private val activityRef: WeakReference<SplashActivity> = WeakReference(obj)
    override fun handleMessage(msg: Message) {
        val activity = activityRef.get() ?: return
        if (msg.what == 1000) {
            val versionName = AppGlobals.getVersionName(activity)
            val applicationInfo = ApplicationInfo(versionName)
            // msg.obj must be a String or null. It is stored in AppGlobals.deviceId before the
            // request is built.
            val payload = msg.obj as String?
            AppGlobals.deviceId = payload
            // A null or empty id is replaced with a fixed fallback in the request only;
            // AppGlobals.deviceId keeps the raw value.
            val deviceId = if (!TextUtils.isEmpty(AppGlobals.deviceId)) {
                AppGlobals.deviceId
            } else {
                "xx-xx-xx-xx"
            }
            val userInfo = UserInfo(deviceId, 0, "")
            val raw = RequestBody("dreamUserInfo", "1.0", applicationInfo, userInfo)
            val root = UserInfoRequestData(raw)
            val gson = Gson()
            val el = gson.toJsonTree(root)
            // toJsonTree of an object yields a JsonObject, so this cast holds for the request
            // wrapper.
            val params = el as JsonObject
            val body: String = params.toString()
            val responseHandler = UserInfoResponseHandler()
            val req = MRequest("https://www.app-host.example/openai-api/app", body, responseHandler)
            req.execute()
        }
    }
}
