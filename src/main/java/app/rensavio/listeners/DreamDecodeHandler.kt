/*
 * Handles the reply to a dream-decode request for one of three screens, chosen by `kind`. On
 * success, the untyped reply map is converted into a typed response, and the decoded text is
 * written into one item of the screen's list. After that, the screen's adapter is refreshed. The
 * two list cases also save the texts to the prefs cache, keyed by dream id. The `kind` 1 case
 * fills one follow-up field and dismisses its loading dialog. On failure, the handler logs the
 * error, and only the `kind` 1 case touches the UI.
 */
package app.rensavio.listeners

import com.norrorio.rensavio.model.ContentCache
import com.norrorio.rensavio.model.ContentResource
import com.norrorio.rensavio.network.ResponseHandler
import com.norrorio.rensavio.response.DecodeDreamResponse
import com.norrorio.rensavio.response.DecodeListResponse
import com.norrorio.rensavio.ui.DreamHistoryActivity
import com.norrorio.rensavio.ui.DreamHistoryActivity2
import app.ads.PrefsHelper
import app.dream.history.HistoryFragment
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import app.ui.LoadingShareDialog
import logging.LogFactory

class DreamDecodeHandler : ResponseHandler {
    // 0: DreamHistoryActivity list, 1: DreamHistoryActivity2 with a loading dialog, otherwise HistoryFragment list
    @JvmField val kind: Int
    /**
     * Holds a DreamHistoryActivity, a HistoryFragment or a LoadingShareDialog, depending on
     * `kind`. Each branch casts it blindly, so a mismatched `kind` throws ClassCastException.
     */
    @JvmField val target: Any
    /**
     * In the list cases this is the index into `items`. In the `kind` 1 case it selects which
     * follow-up field (1, 2 or 3) receives the text, and any other value writes nothing.
     */
    @JvmField val position: Int
    /**
     * In the list cases this forms the prefs key and the cache id. In the `kind` 1 case it is used
     * as the index into the activity's `items`.
     */
    @JvmField val dreamId: Int
    /**
     * Holds a Gson in the list cases and the DreamHistoryActivity2 in the `kind` 1 case.
     */
    @JvmField val context: Any

    /**
     * Used for the list cases. `context` holds the Gson that reads and writes the prefs
     * cache, so those branches cast it back to Gson.
     */
    constructor(target: Any, position: Int, dreamId: Int, gson: Gson, kind: Int) {
        this.kind = kind
        this.target = target
        this.position = position
        this.dreamId = dreamId
        this.context = gson
    }

    /**
     * Always sets `kind` to 1. The roles are swapped here: `position` picks the field and
     * `dreamId` picks the list row.
     */
    constructor(dialog: LoadingShareDialog, position: Int, activity: DreamHistoryActivity2, dreamId: Int) {
        this.kind = 1
        this.target = dialog
        this.position = position
        this.context = activity
        this.dreamId = dreamId
    }

    /**
     * Failure never changes the list or the cache. Only the `kind` 1 case owns a dialog, so only
     * that case dismisses anything.
     */
    override fun onFailure(error: String?, description: String?) {
        if (kind == 1) {
            LogFactory.tag("DreamResultActivity").log("22222 $error,$description")
            val loadingDialog = target as LoadingShareDialog
            // The `isShowing` check keeps dismiss from running on a dialog that is already closed.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        } else {
            LogFactory.tag("SplashActivity").log("22222 $error,$description")
        }
    }

    /**
     * `data` must be a LinkedTreeMap. A null or other type makes the cast below throw before any
     * UI update.
     */
    override fun onSuccess(data: Any?) {
        if (kind == 0) {
            val gson = Gson()
            // Round-trips the untyped LinkedTreeMap through JSON to bind it to DecodeListResponse.
            val decodeListResponse = gson.fromJson(gson.toJson(data as LinkedTreeMap<Any, Any>), DecodeListResponse::class.java)
            LogFactory.tag("decodeDream").log("11111 ${decodeListResponse?.data?.mapRecords}")

            // A null response or any code other than 200 leaves the item, the cache and the
            // adapter unchanged.
            if (decodeListResponse != null && decodeListResponse.code == 200) {
                // Record "0" is the summary and goes to `content`. Records "1" to "3" go to
                // `grandcontent1` to `grandcontent3`.
                val mr0 = decodeListResponse.data.mapRecords["0"]
                val mr1 = decodeListResponse.data.mapRecords["1"]
                val mr2 = decodeListResponse.data.mapRecords["2"]
                val mr3 = decodeListResponse.data.mapRecords["3"]

                // A missing record puts the literal text "null" into the list item, while the
                // cache write below stores a real null for the same record.
                if (mr0 == null) {
                    (target as DreamHistoryActivity).items?.get(position)?.content = "null"
                } else {
                    (target as DreamHistoryActivity).items?.get(position)?.content = mr0.decodeContent
                }
                if (mr1 == null) {
                    (target as DreamHistoryActivity).items?.get(position)?.grandcontent1 = "null"
                } else {
                    (target as DreamHistoryActivity).items?.get(position)?.grandcontent1 = mr1.decodeContent
                }
                if (mr2 == null) {
                    (target as DreamHistoryActivity).items?.get(position)?.grandcontent2 = "null"
                } else {
                    (target as DreamHistoryActivity).items?.get(position)?.grandcontent2 = mr2.decodeContent
                }
                if (mr3 == null) {
                    (target as DreamHistoryActivity).items?.get(position)?.grandcontent3 = "null"
                } else {
                    (target as DreamHistoryActivity).items?.get(position)?.grandcontent3 = mr3.decodeContent
                }

                // For example, `dreamId` 42 gives the key "cachedreamid42", which is shared with
                // the HistoryFragment branch.
                val cacheDreamId = "cachedreamid$dreamId"
                // A null or empty result means nothing is cached yet for this dream.
                val json = PrefsHelper.get("" as Any?, cacheDreamId) as String?

                if (!json.isNullOrEmpty()) {
                    // Updating the parsed entry keeps its other stored fields, such as `id`, and
                    // overwrites only the four texts.
                    val cacheGson = context as Gson
                    val cacheFromJson = cacheGson.fromJson(json, ContentCache::class.java)
                    cacheFromJson.decodeSummarys = mr0?.decodeContent
                    cacheFromJson.content1 = mr1?.decodeContent
                    cacheFromJson.content2 = mr2?.decodeContent
                    cacheFromJson.content3 = mr3?.decodeContent
                    PrefsHelper.put(cacheGson.toJson(cacheFromJson), cacheDreamId)
                } else {
                    // A fresh entry needs `id` set, because nothing was read from the cache to
                    // supply it.
                    val cache = ContentCache()
                    cache.id = dreamId
                    cache.content1 = mr1?.decodeContent
                    cache.content2 = mr2?.decodeContent
                    cache.content3 = mr3?.decodeContent
                    cache.decodeSummarys = mr0?.decodeContent
                    PrefsHelper.put((context as Gson).toJson(cache), cacheDreamId)
                }

                (target as DreamHistoryActivity).adapter.dataList = (target as DreamHistoryActivity).items
                (target as DreamHistoryActivity).adapter.notifyDataSetChanged()
            }
        } else if (kind == 1) {
            // The `kind` 1 case reads a chat-style reply, `choices[0].message.content`, instead of
            // the numbered records.
            val gson = Gson()
            val decodeDreamResponse = gson.fromJson(gson.toJson(data as LinkedTreeMap<Any, Any>), DecodeDreamResponse::class.java)
            // An empty `choices` list gives a null `content`, as a null list does.
            LogFactory.tag("DreamResultActivity").log("11111 ${decodeDreamResponse?.data?.response?.choices?.getOrNull(0)?.message?.content}")

            // If any link in the chain is null, `content` is null, and the string template below
            // writes the text "null".
            val content = decodeDreamResponse?.data?.response?.choices?.getOrNull(0)?.message?.content
            // A position outside 1 to 3 skips the write, but the adapter is still refreshed and
            // the dialog still dismissed.
            when (position) {
                1 -> (context as DreamHistoryActivity2).items?.get(dreamId)?.grandcontent1 = "$content"
                2 -> (context as DreamHistoryActivity2).items?.get(dreamId)?.grandcontent2 = "$content"
                3 -> (context as DreamHistoryActivity2).items?.get(dreamId)?.grandcontent3 = "$content"
            }
            (context as DreamHistoryActivity2).adapter.dataList = (context as DreamHistoryActivity2).items
            (context as DreamHistoryActivity2).adapter.notifyDataSetChanged()

            // The dialog is dismissed only after the list is refreshed, so the updated text is
            // already set when it closes.
            val loadingDialog = target as LoadingShareDialog
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        } else {
            // Any `kind` other than 0 or 1 lands here. It mirrors the `kind` 0 steps against a
            // HistoryFragment, so changes to one list branch need the same change in the other.
            val gson = Gson()
            val decodeListResponse = gson.fromJson(gson.toJson(data as LinkedTreeMap<Any, Any>), DecodeListResponse::class.java)
            LogFactory.tag("decodeDream").log("11111 ${decodeListResponse?.data?.mapRecords}")

            if (decodeListResponse != null && decodeListResponse.code == 200) {
                val mr0 = decodeListResponse.data.mapRecords["0"]
                val mr1 = decodeListResponse.data.mapRecords["1"]
                val mr2 = decodeListResponse.data.mapRecords["2"]
                val mr3 = decodeListResponse.data.mapRecords["3"]

                // A missing record again shows as "null" in the fragment's item.
                if (mr0 == null) {
                    (target as HistoryFragment).items?.get(position)?.content = "null"
                } else {
                    (target as HistoryFragment).items?.get(position)?.content = mr0.decodeContent
                }
                if (mr1 == null) {
                    (target as HistoryFragment).items?.get(position)?.grandcontent1 = "null"
                } else {
                    (target as HistoryFragment).items?.get(position)?.grandcontent1 = mr1.decodeContent
                }
                if (mr2 == null) {
                    (target as HistoryFragment).items?.get(position)?.grandcontent2 = "null"
                } else {
                    (target as HistoryFragment).items?.get(position)?.grandcontent2 = mr2.decodeContent
                }
                if (mr3 == null) {
                    (target as HistoryFragment).items?.get(position)?.grandcontent3 = "null"
                } else {
                    (target as HistoryFragment).items?.get(position)?.grandcontent3 = mr3.decodeContent
                }

                // This uses the same key format as the `kind` 0 branch, so both screens read and
                // write one cache entry per dream.
                val cacheDreamId = "cachedreamid$dreamId"
                val json = PrefsHelper.get("" as Any?, cacheDreamId) as String?

                if (!json.isNullOrEmpty()) {
                    // The Gson passed to the constructor both parses and rewrites the stored
                    // entry.
                    val cacheGson = context as Gson
                    val cacheFromJson = cacheGson.fromJson(json, ContentCache::class.java)
                    cacheFromJson.decodeSummarys = mr0?.decodeContent
                    cacheFromJson.content1 = mr1?.decodeContent
                    cacheFromJson.content2 = mr2?.decodeContent
                    cacheFromJson.content3 = mr3?.decodeContent
                    PrefsHelper.put(cacheGson.toJson(cacheFromJson), cacheDreamId)
                } else {
                    // The new entry is built the same way as in the `kind` 0 branch, with `id`
                    // taken from `dreamId`.
                    val cache = ContentCache()
                    cache.id = dreamId
                    cache.content1 = mr1?.decodeContent
                    cache.content2 = mr2?.decodeContent
                    cache.content3 = mr3?.decodeContent
                    cache.decodeSummarys = mr0?.decodeContent
                    PrefsHelper.put((context as Gson).toJson(cache), cacheDreamId)
                }

                (target as HistoryFragment).adapter.dataList = (target as HistoryFragment).items as ArrayList<ContentResource>
                (target as HistoryFragment).adapter.notifyDataSetChanged()
            }
        }
    }
}
