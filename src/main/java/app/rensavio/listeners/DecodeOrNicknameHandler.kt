/*
 * Serves two kinds of replies, chosen by mode: mode 0 handles a dream-decoding answer, and any
 * other mode handles a nickname change. The meaning of host and extra follows mode. For 0, host is
 * the loading dialog and extra is the DreamDecodeResultActivity. Otherwise host is the
 * DreamUserInfoActivity and extra is the new nickname string. Both paths convert the raw map
 * through Gson into a typed response before using it.
 */
package app.rensavio.listeners

import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.model.ContentCache
import com.norrorio.rensavio.network.ResponseHandler
import com.norrorio.rensavio.response.ChangeNkResponse
import com.norrorio.rensavio.response.DecodeDreamResponse
import com.norrorio.rensavio.ui.DreamDecodeResultActivity
import com.norrorio.rensavio.ui.DreamUserInfoActivity
import app.ui.LoadingShareDialog
import logging.LogFactory
import app.ads.PrefsHelper

class DecodeOrNicknameHandler(
    val mode: Int,
    val host: Any,
    val extra: Any
) : ResponseHandler {

    override fun onSuccess(result: Any?) {
        when(mode){
            0 ->{
                val map = result as LinkedTreeMap<Any, Any>
                val response = Gson().run {
                    fromJson(toJson(map), DecodeDreamResponse::class.java)
                }
                // An empty choices list gives a null reading.
                LogFactory.getLogger("DreamResultActivity").log("11111 ${response?.data?.response?.choices?.getOrNull(0)?.message?.content}")
                val dreamAnalyse = response?.data?.response?.choices?.getOrNull(0)?.message?.content
                // Casting extra assumes mode 0 was paired with a DreamDecodeResultActivity;
                // anything else throws here.
                val activity = extra as DreamDecodeResultActivity
                activity.binding.decodeContent.text = dreamAnalyse
                // 缓存问答文本
                val cacheKey = "cachedreamid" + activity.dreamId
                val cacheJson = PrefsHelper.get("", cacheKey) as String?
                val gsonHelper = Gson()
                val cache: ContentCache
                if (null != cacheJson && "" != cacheJson) {
                    cache = gsonHelper.fromJson(cacheJson, ContentCache::class.java)
                    // The activity's mode picks which slot receives the answer, so mode 2 writes
                    // content2. Any other value changes no slot, but the cache is still saved.
                    when(activity.mode){
                        1 -> cache.content1 = dreamAnalyse
                        2 -> cache.content2 = dreamAnalyse
                        3 -> cache.content3 = dreamAnalyse
                    }
                    PrefsHelper.put(gsonHelper.toJson(cache), cacheKey)
                }else{
                    // With no stored cache, a new one is built whose unused slots hold the literal
                    // string null.
                    cache = ContentCache()
                    cache.id = activity.dreamId
                    cache.content1 = "null"
                    cache.content2 = "null"
                    cache.content3 = "null"
                    when(activity.mode){
                        1 -> cache.content1 = dreamAnalyse
                        2 -> cache.content2 = dreamAnalyse
                        3 -> cache.content3 = dreamAnalyse
                    }
                    PrefsHelper.put(gsonHelper.toJson(cache), cacheKey)
                }

                // The dialog is reached only after the text and cache are written, so a throw in
                // any earlier step leaves it open.
                val dialog = host as LoadingShareDialog
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            else ->{
                val map = result as LinkedTreeMap<Any, Any>
                val response = Gson().run {
                    fromJson(toJson(map), ChangeNkResponse::class.java)
                }
                val activity = host as DreamUserInfoActivity
                // The loading dialog is closed before the error code is checked, so it closes
                // whether or not the change is accepted.
                activity.loadingDialog?.dismiss()
                // A null response or errorCode throws first. The nickname is shown and saved only
                // when AppGlobals.checkErrorCode(...) is not 1 and the activity is neither
                // destroyed nor finishing.
                if (1 != AppGlobals.checkErrorCode(response?.errorCode!!, activity) && !activity.isDestroyed && !activity.isFinishing) {
                    activity.binding.userInfoNickname.text = extra as String
                    // The same string shown on screen is stored under the nickname key.
                    PrefsHelper.put(extra, "nickname")
                    AppGlobals.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.cloud_user_change_success))
                }
            }
        }


    }

    /**
     * Failures only log and close whatever loading dialog the mode's host holds; nothing is shown
     * or saved.
     */
    override fun onFailure(code: String?, msg: String?) {
        when(mode){
            0 ->{
                LogFactory.getLogger("DreamResultActivity").log("22222 $code,$msg")
                val dialog = host as LoadingShareDialog
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            else ->{
                (host as DreamUserInfoActivity).loadingDialog?.dismiss()
                LogFactory.getLogger("SplashActivity").log("22222 $code,$msg")
            }
        }

    }

}
