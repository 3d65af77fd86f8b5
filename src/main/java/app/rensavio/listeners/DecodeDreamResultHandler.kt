/*
 * Handles the reply to a dream-decoding request. The raw result map is turned into a typed
 * response by a Gson round trip. The first choice's text is shown on the result screen and saved
 * as the summary in a per-dream ContentCache kept in preferences. The loading dialog is closed on
 * success and on failure alike.
 */
package app.rensavio.listeners

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.norrorio.rensavio.model.ContentCache
import com.norrorio.rensavio.network.ResponseHandler
import com.norrorio.rensavio.response.DecodeDreamResponse
import com.norrorio.rensavio.ui.DreamResultActivity
import app.ui.LoadingShareDialog
import logging.LogFactory
import app.ads.PrefsHelper

class DecodeDreamResultHandler(
    val dialog: LoadingShareDialog,
    val activity: DreamResultActivity
) : ResponseHandler {
    val mode: Int = 0

    override fun onSuccess(result: Any?) {
        // A null or non-map result throws at this cast, before the dialog is dismissed.
        val map = result as LinkedTreeMap<Any, Any>
        val response = Gson().run {
            fromJson(toJson(map), DecodeDreamResponse::class.java)
        }
        // An empty choices list gives a null reading, so the dialog is still dismissed below.
        LogFactory.getLogger("DreamResultActivity").log("11111 ${response?.data?.response?.choices?.getOrNull(0)?.message?.content}")
        val dreamAnalyse = response?.data?.response?.choices?.getOrNull(0)?.message?.content
        if (mode == 0) {
            activity.binding.resultAnalysis.text = dreamAnalyse
            // Cache the summary text
            val cacheKey = "cachedreamid" + activity.dreamId
            val cacheJson = PrefsHelper.get("", cacheKey) as String?
            val gsonHelper = Gson()
            val cache: ContentCache
            if (null != cacheJson && "" != cacheJson) {
                cache = gsonHelper.fromJson(cacheJson, ContentCache::class.java)
                // An existing cache keeps its three content fields, and only its summary is
                // replaced.
                cache.decodeSummarys = dreamAnalyse
                PrefsHelper.put(gsonHelper.toJson(cache), cacheKey)
            } else {
                cache = ContentCache()
                cache.id = activity.dreamId
                // A fresh cache marks the three contents with the literal string null, not a
                // missing value.
                cache.content1 = "null"
                cache.content2 = "null"
                cache.content3 = "null"
                cache.decodeSummarys = dreamAnalyse
                PrefsHelper.put(gsonHelper.toJson(cache), cacheKey)
            }
        }
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        LogFactory.getLogger("DreamResultActivity").log("22222 $code,$msg")
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
