/*
 * Loads the dream history in pages of ten into a RecyclerView inside a pull-to-refresh layout. One
 * HistoryRefreshListener answers both pull-down and load-more, and HistoryResponseHandler receives
 * each page together with the refresh flag. page and rewarded are @JvmField, so Java listener
 * classes reach them as plain fields. deleteRecord and openContent each act on one row, identified
 * by its position.
 */
package com.norrorio.rensavio.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.PrefsHelper
import app.rensavio.adapter.ResourceAdapter
import app.rensavio.databinding.DreamHistoryBinding
import app.rensavio.listeners.BannerAdListener
import app.rensavio.listeners.DreamResultHandler
import app.rensavio.listeners.HistoryItemBinder
import app.rensavio.listeners.HistoryRefreshListener
import app.rensavio.listeners.HistoryResponseHandler
import app.rensavio.listeners.HistoryRowResponseHandler
import app.rensavio.listeners.HistoryScrollListener
import app.ui.DealDialog
import app.ui.LoadingShareDialog
import com.google.gson.Gson
import com.lexing.dream.interpretation.R
import com.library.ad.AdManager
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.model.ApplicationInfo
import com.norrorio.rensavio.model.ContentResource
import com.norrorio.rensavio.model.DecodeDreamRecord
import com.norrorio.rensavio.model.DecodeDreamRecordBody
import com.norrorio.rensavio.model.DeleteDreamRecord
import com.norrorio.rensavio.model.DeleteDreamRecordBody
import com.norrorio.rensavio.model.HistoryListRecord
import com.norrorio.rensavio.model.HistoryListRecordBody
import com.norrorio.rensavio.model.Page
import com.norrorio.rensavio.model.UserInfo
import com.norrorio.rensavio.network.MRequest
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * The history list as a screen of its own (opened from the Input tab): the History tab's job on
 * the same layout. Rows expand, get their grandmaster readings behind a rewarded ad for
 * non-members, are shared and deleted; a sticky header follows a long expanded row.
 */
class DreamHistoryActivity : AppCompatActivity() {
    lateinit var binding: DreamHistoryBinding

    /**
     * The adapter is built at construction, before onCreate, with its own empty list;
     * HistoryItemBinder gets this screen and 0, while DreamHistoryActivity2 passes 1.
     */
    val adapter: ResourceAdapter<ContentResource> = ResourceAdapter(ArrayList(), HistoryItemBinder(this, 0))

    /** The rows shown. */
    var items: ArrayList<ContentResource> = ArrayList()

    /**
     * Page index sent with a size of 10; the first load in onCreate sends 0.
     */
    @JvmField
    var page: Int = 0

    /** Set when a rewarded ad granted its reward, cleared when the next ad request starts. */
    @JvmField
    var rewarded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DreamHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.historyList.layoutManager = LinearLayoutManager(this)
        binding.historyList.adapter = adapter
        binding.historyTitleBar.actionLayout.setOnClickListener { finish() }
        binding.historyTitleBar.titleView.text = getString(R.string.history_title)
        val header = ClassicsHeader(this, null)
        header.setAccentColor(ContextCompat.getColor(this, R.color.white))
        val footer = ClassicsFooter(this, null)
        footer.setAccentColor(ContextCompat.getColor(this, R.color.white))
        binding.historyRefresh.setRefreshHeader(header)
        binding.historyRefresh.setRefreshFooter(footer)
        val refreshListener = HistoryRefreshListener(this)
        // One listener object handles both gestures, so refresh and load-more share its logic.
        binding.historyRefresh.setOnRefreshListener(refreshListener)
        binding.historyRefresh.setOnLoadMoreListener(refreshListener)
        // View.setOnScrollChangeListener exists from API 23, as on the History tab.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.historyList.setOnScrollChangeListener(HistoryScrollListener(this, 0))
        }
        // The container starts hidden for members and non-members alike.
        binding.historyAd.visibility = View.GONE
        // Members see no banner; otherwise a cached ad of place "6" is shown, else one is loaded.
        if (!(PrefsHelper.get(false, "IS_MEMBER") as Boolean)) {
            binding.historyAd.removeAllViews()
            // The listener is built with 0 on the cached path and with 1 on the load path.
            if (AdManager.hasCache("6")) {
                AdManager("6").setRequestListener(BannerAdListener(this, 0)).show(binding.historyAd)
            } else {
                AdManager("6").setRequestListener(BannerAdListener(this, 1)).loadAndShow(binding.historyAd)
            }
        }
        // The first page is requested as a refresh.
        loadHistory(true)
    }

    fun loadHistory(refresh: Boolean) {
        // Each call builds a fresh request from the current page, app version and stored token, so
        // a page change made before the call takes effect.
        val record = HistoryListRecord(
            HistoryListRecordBody(
                "dreamList", "1.0", ApplicationInfo(AppGlobals.getVersionName(this)), userInfo(), Page(page, 10)
            )
        )
        MRequest(
            "https://www.service.example/openai-api/app",
            Gson().toJsonTree(record).toString(),
            HistoryResponseHandler(0, this, refresh)
        ).execute()
    }

    /** Deletes the dream [id] (`dreamDelete`); on success the row at [position] leaves the list. */
    fun deleteRecord(id: Int, position: Int) {
        // The offline check happens before anything is sent; the row stays in the list and only a
        // dialog appears.
        if (!AppGlobals.networkAvailable) {
            DealDialog(this, getString(R.string.internet_no)).show()
            return
        }
        val record = DeleteDreamRecord(
            DeleteDreamRecordBody("dreamDelete", "1.0", id, ApplicationInfo(AppGlobals.getVersionName(this)), userInfo())
        )
        // The handler receives the row's position as it is now, not the dream id.
        MRequest(
            "https://www.apps.example/openai-api/app",
            Gson().toJsonTree(record).toString(),
            HistoryRowResponseHandler(this, position, 0)
        ).execute()
    }

    companion object {
        /**
         * The token is read on every call, so one stored after sign-in is picked up; when none is
         * stored, an empty token is sent.
         */
        private fun userInfo() = UserInfo(AppGlobals.deviceId, 0, PrefsHelper.get("", "usertoken") as String)

        /**
         * Asks for the grandmaster reading of [type] (1..3) of dream [id] (`decodeDream`), shown in
         * the row at [position]. The dream counts as unlocked from then on (`cachedreamvideo<id>`).
         */
        @JvmStatic
        fun openContent(activity: DreamHistoryActivity, id: Int, type: Int, position: Int) {
            // The unlock flag is written before the request goes out, so it stays set whether or
            // not the reply succeeds; DreamBaseActivity.readingsUnlocked reads it.
            PrefsHelper.put(true, "cachedreamvideo$id")
            val dialog = LoadingShareDialog(activity, activity.getString(R.string.dialog_content1))
            dialog.show()
            // Same decodeDream body as DreamBaseActivity.requestReading, with false in the same
            // slot.
            val record = DecodeDreamRecord(
                DecodeDreamRecordBody(
                    "decodeDream", "1.0", id, type, false, ApplicationInfo(AppGlobals.getVersionName(activity)), userInfo()
                )
            )
            // DreamResultHandler receives the dialog shown above, plus id, type and position, so
            // the reading lands in the right row.
            MRequest(
                "https://www.service.example/openai-api/app",
                Gson().toJsonTree(record).toString(),
                DreamResultHandler(dialog, id, type, activity, position, 0)
            ).execute()
        }
    }
}
