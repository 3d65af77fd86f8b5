package app.dream.history;

import com.norrorio.rensavio.AppGlobals;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

/** Reloads or pages the history list, only while the network is available. */
public final class RefreshLoadListener
        implements OnLoadMoreListener, OnRefreshListener {
    public final HistoryFragment fragment;

    public RefreshLoadListener(HistoryFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        HistoryFragment owner = fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        if (AppGlobals.networkAvailable) {
            // The page index is incremented before loadHistory(false). When
            // AppGlobals.networkAvailable is false, nothing changes, so the next pull asks for the
            // same page again.
            owner.pageIndex = owner.pageIndex + 1;
            owner.loadHistory(false);
        }
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        HistoryFragment owner = fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        if (AppGlobals.networkAvailable) {
            // A refresh restarts from 0, not from INITIAL_PAGE, and passes true to loadHistory.
            owner.pageIndex = 0;
            owner.loadHistory(true);
        }
    }
}
