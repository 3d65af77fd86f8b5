/*
 * Runs the history list on a SwipeFlushView, where a single DreamHistoryLoader serves both the
 * load and refresh callbacks. loadHistory posts the current page to HistoryResponseHandler with
 * code 1 and the refresh flag. Deletion hands the row's record to CallbackDispatcher instead of
 * sending a request from this class. The adapter's binder also gets code 1, where
 * DreamHistoryActivity passes 0.
 */
package com.norrorio.rensavio.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.privacysandbox.ads.adservices.java.internal.CallbackDispatcher
import app.ads.PrefsHelper
import app.rensavio.adapter.ResourceAdapter
import app.rensavio.databinding.DreamHistory2Binding
import app.rensavio.listeners.DreamHistoryLoader
import app.rensavio.listeners.HistoryItemBinder
import app.rensavio.listeners.HistoryResponseHandler
import app.ui.SwipeFlushRunnable
import com.google.gson.Gson
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.ContentResource
import com.norrorio.rensavio.model.HistoryListRecord
import com.norrorio.rensavio.model.HistoryListRecordBody
import com.norrorio.rensavio.model.Page
import com.norrorio.rensavio.model.UserInfo
import com.norrorio.rensavio.network.MRequest

/**
 * The history list on a SwipeFlushView (pull to refresh, load more at the bottom). Nothing in the
 * app starts it; it works when started.
 */
class DreamHistoryActivity2 : AppCompatActivity() {
    lateinit var binding: DreamHistory2Binding

    val adapter: ResourceAdapter<ContentResource> = ResourceAdapter(ArrayList(), HistoryItemBinder(this, 1))

    /** The rows shown. */
    var items: ArrayList<ContentResource> = ArrayList()

    /**
     * Page index sent with ten rows per request; it starts at 0 for the first load.
     */
    @JvmField
    var page: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DreamHistory2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        val swipeFlushView = binding.swipeFlushView
        // The adapter goes on the view's inner list, not on swipeFlushView itself.
        swipeFlushView.listView.adapter = adapter
        val loader = DreamHistoryLoader(this)
        swipeFlushView.onLoadListener = loader
        swipeFlushView.setOnRefreshListener(loader)
        // The spinner shows once the view is laid out; the first page is asked for after it, so
        // the reply always ends the spinner.
        swipeFlushView.post(SwipeFlushRunnable(swipeFlushView, 0))
        // Runnables posted to one view run in posting order, so this always follows
        // SwipeFlushRunnable.
        swipeFlushView.post { loadHistory(true) }
    }

    fun loadHistory(refresh: Boolean) {
        // The token defaults to an empty string when none is stored.
        val record = HistoryListRecord(
            HistoryListRecordBody(
                "dreamList", "1.0", ApplicationInfo(AppGlobals.getVersionName(this)),
                UserInfo(AppGlobals.deviceId, 0, PrefsHelper.get("", "usertoken") as String), Page(page, 10)
            )
        )
        MRequest(
            "https://www.service.example/openai-api/app",
            Gson().toJsonTree(record).toString(),
            HistoryResponseHandler(1, this, refresh)
        ).execute()
    }

    /** Deletes the dream of the row at [position] (`dreamDelete`); the list then reloads. */
    fun deleteADream(position: Int) {
        // position must be a valid index into items, or the lookup throws before anything is sent.
        CallbackDispatcher(8, this, items[position]).onConfirm()
    }
}
