/*
 * Handles the reply to one content-generation request. It converts the untyped reply map into
 * DecodeDreamResponse and takes the first choice's message text. It then merges that text into one
 * of three slots of a per-record ContentCache, saved as JSON through PrefsHelper, and copies it
 * into the matching ContentResource row of the host screen. Finally it refreshes that screen's
 * adapter. The kind value selects the host: 0 means activity is a DreamHistoryActivity, and any
 * other value means a HistoryFragment. Failures only log and close the loading dialog.
 */
package app.rensavio.listeners

import app.ads.PrefsHelper
import app.dream.history.HistoryFragment
import app.ui.LoadingShareDialog
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.norrorio.rensavio.model.ContentCache
import com.norrorio.rensavio.model.ContentResource
import com.norrorio.rensavio.network.ResponseHandler
import com.norrorio.rensavio.response.DecodeDreamResponse
import com.norrorio.rensavio.ui.DreamHistoryActivity
import logging.LogFactory

/**
 * 解梦结果通用Handler
 */
class DreamResultHandler(
    private val dialog: LoadingShareDialog?,
    private val recordId: Int,
    private val contentIndex: Int,
    private val activity: Any,
    private val resourceIndex: Int,
    private val kind: Int
) : ResponseHandler {

    /**
     * Both branches do the same thing: log the code and description, then dismiss the dialog if it
     * is showing. Nothing in the cache or the list changes on failure.
     */
    override fun onFailure(code: String?, desc: String?) {
        when(kind){
           0-> {
               LogFactory.tag("DreamResultActivity").log("22222 $code,$desc")
               if (dialog?.isShowing == true) {
                   dialog.dismiss()
               }
           }else->{
                LogFactory.tag("DreamResultActivity").log("22222 $code,$desc")
               if (dialog?.isShowing == true) {
                   dialog.dismiss()
               }
           }
        }
    }

    /**
     * The casts below assume that activity matches kind. A mismatch, such as kind 0 with a
     * HistoryFragment, throws ClassCastException after the dialog is already closed.
     */
    override fun onSuccess(any: Any?) {
        when(kind){
            0-> {
                // The reply arrives as a Gson LinkedTreeMap. A null or differently typed value
                // makes this cast throw before the dialog is dismissed.
                val json = any as LinkedTreeMap<Any, Any>
                val gson = Gson()
                // Writing the map back to JSON and parsing it again binds the untyped tree onto
                // the typed DecodeDreamResponse fields.
                val response = gson.fromJson(gson.toJson(json), DecodeDreamResponse::class.java) as DecodeDreamResponse?
                LogFactory.tag("DreamResultActivity").log("11111 ${response?.data?.response?.choices?.getOrNull(0)?.message?.content}")
                // The dialog is closed before any cache or list work, so a later exception does
                // not leave it on screen.
                if (dialog?.isShowing == true) {
                    dialog.dismiss()
                }
                // This is null when any link in the chain is missing or the choices list is empty,
                // because getOrNull(0) returns null rather than throwing.
                var content = response?.data?.response?.choices?.getOrNull(0)?.message?.content
                //缓存一份数据到本地
                val key = "cachedreamid$recordId"
                var cacheContentString = PrefsHelper.get("", key) as String?
                val cacheGson = Gson()
                // A null or empty stored string means no cache exists yet for this record, so the
                // else branch builds a new one.
                if (cacheContentString != null && "" != cacheContentString) {
                    // Parsing the stored bean keeps the slots this reply does not touch, so only
                    // the slot selected by contentIndex changes.
                    val cacheBean = cacheGson.fromJson(cacheContentString, ContentCache::class.java) as ContentCache
                    //当前索引下按照生成结果拼接
                    when (contentIndex) {
                        1 -> {
                            cacheBean.content1 = content
                            val data = (activity as DreamHistoryActivity).items
                            // The row at resourceIndex is updated only when both items and the
                            // element are non-null.
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                // When content is null, toString() on the null slot yields the
                                // text "null", so the row shows that text instead of staying
                                // empty.
                                i.grandcontent1=cacheBean.content1.toString()
                            }
                        }
                        2 -> {
                            cacheBean.content2 = content
                            val data = (activity as DreamHistoryActivity).items
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                i.grandcontent2=cacheBean.content2.toString()
                            }
                        }
                        3 -> {
                            cacheBean.content3 = content
                            val data     = (activity as DreamHistoryActivity).items
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                i.grandcontent3=cacheBean.content3.toString()
                            }
                        }
                    }

                    // This overwrites the whole stored entry for the key with the merged bean.
                    PrefsHelper.put(cacheGson.toJson(cacheBean), key)
                } else {
                    // This is the first result for this record, so a new bean is created with its
                    // id set to recordId.
                    val cacheBean = ContentCache()
                    cacheBean.id = recordId
                    // The unfilled slots start as the literal text "null", the same text that
                    // toString() gives for a missing result, so empty slots and failed parses read
                    // alike.
                    cacheBean.content1 = "null"
                    cacheBean.content2 = "null"
                    cacheBean.content3 = "null"
                    //当前索引下按照生成结果拼接
                    when (contentIndex) {
                        1 -> {
                            cacheBean.content1 = content
                            val data = (activity as DreamHistoryActivity).items
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                i.grandcontent1=cacheBean.content1.toString()
                            }
                        }
                        2 -> {
                            cacheBean.content2 = content
                            val data = (activity as DreamHistoryActivity).items
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                i.grandcontent2=cacheBean.content2.toString()
                            }
                        }
                        3 -> {
                            cacheBean.content3 = content
                            val data     = (activity as DreamHistoryActivity).items
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                i.grandcontent3=cacheBean.content3.toString()
                            }
                        }
                    }

                    // The bean is saved even when contentIndex matched no slot, leaving all three
                    // slots as "null".
                    PrefsHelper.put(cacheGson.toJson(cacheBean), key)
                }
                //刷新数据
                (activity as DreamHistoryActivity).adapter.dataList = activity.items
                // After the cast on the previous line, activity is smart-cast, so it can be used
                // here without casting again.
                activity.adapter.notifyDataSetChanged()
            }else ->{
                // This branch mirrors the kind 0 branch step for step. The only difference is that
                // the host is cast to HistoryFragment.
                val json = any as LinkedTreeMap<Any, Any>
                val gson = Gson()
                val response = gson.fromJson(gson.toJson(json), DecodeDreamResponse::class.java) as DecodeDreamResponse?
                LogFactory.tag("DreamResultActivity").log("11111 ${response?.data?.response?.choices?.getOrNull(0)?.message?.content}")
                if (dialog?.isShowing == true) {
                    dialog.dismiss()
                }
                var content = response?.data?.response?.choices?.getOrNull(0)?.message?.content
                //缓存一份数据到本地
                val key = "cachedreamid$recordId"
                // The key format matches the kind 0 branch, so both hosts read and write the same
                // cache entry for a record.
                var cacheContentString = PrefsHelper.get("", key) as String?
                val cacheGson = Gson()
                if (cacheContentString != null && "" != cacheContentString) {
                    // The existing slots are kept here, and only the one chosen by contentIndex is
                    // replaced.
                    val cacheBean = cacheGson.fromJson(cacheContentString, ContentCache::class.java) as ContentCache
                    //当前索引下按照生成结果拼接
                    when (contentIndex) {
                        1 -> {
                            cacheBean.content1 = content
                            // This writes into the fragment's items, not an activity's list. The
                            // row is found at the same resourceIndex.
                            var data = (activity as HistoryFragment).items
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                i.grandcontent1=cacheBean.content1.toString()
                            }
                        }
                        2 -> {
                            cacheBean.content2 = content
                            var data = (activity as HistoryFragment).items
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                i.grandcontent2=cacheBean.content2.toString()
                            }
                        }
                        3 -> {
                            cacheBean.content3 = content
                            var data     = (activity as HistoryFragment).items
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                i.grandcontent3=cacheBean.content3.toString()
                            }
                        }
                    }

                    // The merged bean replaces whatever was stored under the key.
                    PrefsHelper.put(cacheGson.toJson(cacheBean), key)
                } else {
                    // No usable cache was found, so the same "null"-seeded bean is built as in the
                    // kind 0 branch.
                    val cacheBean = ContentCache()
                    cacheBean.id = recordId
                    cacheBean.content1 = "null"
                    cacheBean.content2 = "null"
                    cacheBean.content3 = "null"
                    //当前索引下按照生成结果拼接
                    when (contentIndex) {
                        1 -> {
                            cacheBean.content1 = content
                            var data = (activity as HistoryFragment).items
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                i.grandcontent1=cacheBean.content1.toString()
                            }
                        }
                        2 -> {
                            cacheBean.content2 = content
                            var data = (activity as HistoryFragment).items
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                i.grandcontent2=cacheBean.content2.toString()
                            }
                        }
                        3 -> {
                            cacheBean.content3 = content
                            var data     = (activity as HistoryFragment).items
                            var i = (data?.get (resourceIndex) as ContentResource?)
                            if (i != null) {
                                i.grandcontent3=cacheBean.content3.toString()
                            }
                        }
                    }

                    // The new bean is saved whether or not contentIndex selected a slot.
                    PrefsHelper.put(cacheGson.toJson(cacheBean), key)
                }
                //刷新数据
                (activity as HistoryFragment).adapter.dataList = activity.items as ArrayList<ContentResource>
                // Every visible row is rebound, so the updated content field appears on screen.
                activity.adapter.notifyDataSetChanged()
            }
        }


    }

}
