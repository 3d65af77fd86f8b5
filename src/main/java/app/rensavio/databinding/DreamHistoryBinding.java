/*
 * Inflates activity_dream_history once and caches its views in final fields, so each binding
 * belongs to exactly one inflated tree. The private constructor leaves inflate as the only entry
 * point. It inflates with no parent, so the root's layout params take effect only once a caller
 * attaches the root, for example through setContentView or by returning it from a fragment's
 * onCreateView.
 */
package app.rensavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lexing.dream.interpretation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of layout activity_dream_history, shared by the History tab and
 * DreamHistoryActivity: historyAd the banner container, historyHeaderDelete and historyHeaderShare
 * the sticky header's delete and share, historyList the list, historyHeader the sticky header,
 * historyRefresh the refresh layout, historyTitleBar the title bar, historyEmpty the empty view,
 * historyHeaderTime and historyHeaderTitle the header's time and title.
 */
public final class DreamHistoryBinding {
    public final RelativeLayout root;
    public final FrameLayout historyAd;
    public final View historyHeaderDelete;
    public final View historyHeaderShare;
    public final RecyclerView historyList;
    public final RelativeLayout historyHeader;
    public final SmartRefreshLayout historyRefresh;
    public final TitleBarBinding historyTitleBar;
    public final LinearLayout historyEmpty;
    public final TextView historyHeaderTime;
    public final TextView historyHeaderTitle;

    /**
     * Every lookup searches below the root by id and leaves the field null when the layout has no
     * such id.
     */
    private DreamHistoryBinding(RelativeLayout root) {
        this.root = root;
        historyAd = ViewBindings.findChildViewById(root, R.id.history_ad);
        historyHeaderDelete = ViewBindings.findChildViewById(root, R.id.history_header_delete);
        historyHeaderShare = ViewBindings.findChildViewById(root, R.id.history_header_share);
        historyList = ViewBindings.findChildViewById(root, R.id.history_list);
        historyHeader = ViewBindings.findChildViewById(root, R.id.history_header);
        historyRefresh = ViewBindings.findChildViewById(root, R.id.history_refresh);
        // The title bar gets its own binding over the included view, so its two lookups search
        // only inside that include.
        historyTitleBar = TitleBarBinding.bind(ViewBindings.findChildViewById(root, R.id.history_title_bar));
        historyEmpty = ViewBindings.findChildViewById(root, R.id.history_empty);
        historyHeaderTime = ViewBindings.findChildViewById(root, R.id.history_header_time);
        historyHeaderTitle = ViewBindings.findChildViewById(root, R.id.history_header_title);
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static DreamHistoryBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a RelativeLayout; any other root
        // throws ClassCastException here.
        return new DreamHistoryBinding((RelativeLayout) inflater.inflate(R.layout.activity_dream_history, null, false));
    }
}
