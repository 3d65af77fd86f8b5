/*
 * Shows the user's dream history as a paged list inside a pull-to-refresh layout, with a banner ad
 * for users who are not members. onCreateView wires the list to the adapter, installs the refresh
 * and load-more listeners and requests the first page, while onResume and onHiddenChanged reload
 * when AppGlobals.accountChanged is set. Each request turns a model record into a Gson tree, posts
 * it through MRequest and gives the reply to a handler object that is passed this fragment. That
 * is how the public fields pageIndex, resultPending and binding are reachable from those handlers.
 */
package app.dream.history

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.AdViewBindListener
import app.ads.PrefsHelper
import app.rensavio.adapter.ResourceAdapter
import app.rensavio.databinding.DreamHistoryBinding
import app.rensavio.listeners.DreamDecodeHandler
import app.rensavio.listeners.DreamResultHandler
import app.rensavio.listeners.HistoryItemBinder
import app.rensavio.listeners.HistoryResponseHandler
import app.rensavio.listeners.HistoryScrollListener
import app.ui.DealDialog
import app.ui.LoadingShareDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lexing.dream.interpretation.R
import com.library.ad.AdLibraryContext
import com.library.ad.AdManager
import com.norrorio.rensavio.AppGlobals
import com.norrorio.rensavio.ad.family.NqFamilyRequest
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
import logging.LogFactory

class HistoryFragment : Fragment() {
    /**
     * Assigned in onCreateView. Reading it before then, for example in onHiddenChanged, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DreamHistoryBinding

    /**
     * The adapter is created with the fragment and starts with an empty list. Because it is a
     * property, the same instance is attached again each time onCreateView runs.
     */
    val adapter: ResourceAdapter<ContentResource> = ResourceAdapter(ArrayList(), HistoryItemBinder(this, 2))

    @JvmField
    var resultPending: Boolean = false

    var items: MutableList<ContentResource> = ArrayList()

    /**
     * loadHistory sends this value unchanged, so advancing it for load-more or resetting it for
     * refresh has to happen before loadHistory is called.
     */
    @JvmField
    var pageIndex: Int = INITIAL_PAGE

    /**
     * With pageIndex at 0, a request asks for Page(0, 10).
     */
    val pageSize: Int = 10

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the lifecycle owner, so the dispatcher drops this callback when the
        // fragment is destroyed.
        val backCallback = FragmentBackCallback(this, 0)
        requireActivity().onBackPressedDispatcher
            .addCallback(this, backCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflation uses the fragment's own layoutInflater with no parent, so the container
        // argument is not used.
        binding = DreamHistoryBinding.inflate(layoutInflater)
        val layoutManager = LinearLayoutManager(activity)
        binding.historyList.layoutManager = layoutManager
        binding.historyList.adapter = adapter
        binding.historyTitleBar.actionLayout.setOnClickListener(PlaceholderClickListener())
        // Runs the global binder setup whenever either native ad binder is still null.
        if (AdLibraryContext.getmMaxNativeAdViewBinder() == null
            || AdLibraryContext.getmMaxNativeAdViewBinder2() == null
        ) {
            AppGlobals.initNativeAdBinders()
        }
        // The header and footer are built even with no attached activity. Only the accent colour
        // is skipped then.
        val header = ClassicsHeader(activity, null)
        val headerActivity = activity
        if (headerActivity != null) {
            header.setAccentColor(ContextCompat.getColor(headerActivity, R.color.white))
        }
        val footer = ClassicsFooter(activity, null)
        val footerActivity = activity
        if (footerActivity != null) {
            footer.setAccentColor(ContextCompat.getColor(footerActivity, R.color.white))
        }
        binding.historyRefresh.setRefreshHeader(header)
        binding.historyRefresh.setRefreshFooter(footer)
        // Pull-to-refresh and load-more each get their own RefreshLoadListener instance.
        binding.historyRefresh.setOnRefreshListener(RefreshLoadListener(this))
        binding.historyTitleBar.actionLayout.setOnClickListener(ActionClickListener(this, 0))
        binding.historyRefresh.setOnLoadMoreListener(RefreshLoadListener(this))
        binding.historyTitleBar.titleView.text = getString(R.string.history_title)
        // Every creation of the view requests a page with refresh set to true.
        this.loadHistory(true)
        // View.setOnScrollChangeListener needs API 23, so older devices get no scroll listener.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.historyList.setOnScrollChangeListener(HistoryScrollListener(this, 1))
        }
        // The ad container starts hidden. For members nothing below fills it.
        binding.historyAd.visibility = View.GONE
        // Package names handed to the default family ad request
        val promotedPackages = arrayOf<String>(
            "com.puff.antivirus",
            "com.norrorio.optimization",
            "com.cxzh.antivirus",
            "com.netqin.ps",
            "com.norrorio.stk",
            "com.netqin.mm",
            "com.cxzh.wifi",
            "com.lexing.greenbattery",
            "com.nqmobile.antivirus20",
            "com.norrorio.ai",
            "com.lexing.applock",
            "com.scone.reading"
        )
        // The cast throws ClassCastException if the stored IS_MEMBER value is not a Boolean.
        val isMember = PrefsHelper
            .get(false, "IS_MEMBER") as Boolean
        if (!isMember) {
            // Show a cached ad directly, otherwise load one first
            if (AdManager.hasCache("6")) {
                binding.historyAd.removeAllViews()
                AdManager("6")
                    .setRequestListener(AdBannerRequestListener(this, 0))
                    .setAdEventListener(AdBannerEventListener(this, 0))
                    .setDefaultRequest(
                        NqFamilyRequest(
                            "&referrer=utm_source%3DDream%26utm_medium%3DDreamPromo%26utm_campaign%3DHistoryPage",
                            *promotedPackages
                        )
                    )
                    .setViewBindListener(AdViewBindListener("History_SHOWN_AD_PACKAGE", promotedPackages))
                    .show(binding.historyAd)
            } else {
                binding.historyAd.removeAllViews()
                AdManager("6")
                    .setRequestListener(AdBannerRequestListener(this, 1))
                    .setAdEventListener(AdBannerEventListener(this, 1))
                    .setDefaultRequest(
                        NqFamilyRequest(
                            "&referrer=utm_source%3DDream%26utm_medium%3DDreamPromo%26utm_campaign%3DHistoryPage",
                            *promotedPackages
                        )
                    )
                    .setViewBindListener(AdViewBindListener("History_SHOWN_AD_PACKAGE", promotedPackages))
                    .loadAndShow(binding.historyAd)
            }
        }
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only reshowing the fragment triggers a reload. Hiding it does nothing.
        if (!hidden) {
            // While binding.historyEmpty is visible, every reshow reloads and the flag is left as
            // it is. Otherwise the flag triggers a single reload and is then cleared.
            if (binding.historyEmpty.visibility == View.VISIBLE) {
                this.loadHistory(true)
            } else if (AppGlobals.accountChanged) {
                this.loadHistory(true)
                AppGlobals.accountChanged = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // For example, if the empty view was visible on reshow while the flag was true, that
        // reload left the flag set, so this reload runs as well and then clears it.
        if (AppGlobals.accountChanged) {
            this.loadHistory(true)
            AppGlobals.accountChanged = false
        }
    }

    /**
     * refresh does not change the request body. It is only passed on to HistoryResponseHandler, so
     * how the list is updated with the result depends on that handler.
     */
    fun loadHistory(refresh: Boolean) {
        // The user is identified by AppGlobals.deviceId, the number 0 and the stored usertoken.
        // The cast fails if the token is not stored as a String.
        val userInfo = UserInfo(AppGlobals.deviceId, 0, PrefsHelper.get("", "usertoken") as String)
        val record = HistoryListRecord(
            HistoryListRecordBody(
                "dreamList", "1.0",
                ApplicationInfo(AppGlobals.getVersionName(activity)), userInfo,
                Page(this.pageIndex, this.pageSize)
            )
        )
        // The cast to JsonObject holds because the record serializes to a JSON object.
        val json = Gson().toJsonTree(record) as JsonObject
        // The log tag is the same as the one used in requestDecodeDream, so both requests appear
        // under one logger.
        val tag = "DreamResultActivity"
        val logger = LogFactory.getLogger(tag)
        val message = "request:$json"
        logger.debug(message)
        MRequest(
            "https://www.service.example/openai-api/app",
            json.toString(),
            HistoryResponseHandler(2, this, refresh)
        ).execute()
    }

    /**
     * The id goes into the request body. Both the list position and the id go to
     * DreamDecodeHandler, together with the Gson instance.
     */
    fun requestDecodeRecords(id: Int, position: Int) {
        // When AppGlobals.networkAvailable is false, no request is sent. The dialog appears only
        // while an activity is attached.
        if (!AppGlobals.networkAvailable) {
            val context = activity
            // DealDialog needs a Context, so it is only built while the fragment is attached.
            val dialog = if (context != null) DealDialog(context, getString(R.string.internet_no)) else null
            if (dialog != null) {
                dialog.show()
            }
        } else {
            val userInfo = UserInfo(AppGlobals.deviceId, 0, PrefsHelper.get("", "usertoken") as String)
            val gson = Gson()
            val record = DeleteDreamRecord(
                DeleteDreamRecordBody(
                    "dreamDecodeRecord", "1.0", id,
                    ApplicationInfo(AppGlobals.getVersionName(activity)), userInfo
                )
            )
            // The same Gson instance goes to the handler along with the row's position and id.
            val json = gson.toJsonTree(record) as JsonObject
            MRequest(
                "https://www.service.example/openai-api/app",
                json.toString(), DreamDecodeHandler(this, position, id, gson, 2)
            )
                .execute()
        }
    }

    companion object {
        @JvmStatic
        fun requestDecodeDream(fragment: HistoryFragment, recordId: Int, decodeType: Int, position: Int) {
            val cacheKey = "cachedreamvideo$recordId"
            PrefsHelper.put(true, cacheKey)
            val activity = fragment.activity
            val dialog = if (activity != null) LoadingShareDialog(activity, fragment.getString(R.string.dialog_content1)) else null
            if (dialog != null) {
                dialog.show()
            }
            val userInfo = UserInfo(
                AppGlobals.deviceId,
                0,
                PrefsHelper.get("", "usertoken") as String
            )
            val record = DecodeDreamRecord(
                DecodeDreamRecordBody(
                    "decodeDream",
                    "1.0",
                    recordId,
                    decodeType,
                    false,
                    ApplicationInfo(AppGlobals.getVersionName(fragment.activity)),
                    userInfo
                )
            )
            val gson = Gson()
            val json = gson.toJsonTree(record) as JsonObject
            LogFactory.getLogger("DreamResultActivity")
                .debug("request:$json")
            // The flag is cleared before the request runs, so it starts out false for each new
            // decode.
            fragment.resultPending = false
            MRequest(
                "https://www.service.example/openai-api/app",
                json.toString(),
                DreamResultHandler(dialog, recordId, decodeType, fragment, position, 1)
            ).execute()
        }

        @JvmField
        val INITIAL_PAGE: Int = 0
    }
}
