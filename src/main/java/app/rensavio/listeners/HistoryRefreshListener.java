/*
 * Drives paging of the dream history list from a refresh layout. Pull-to-refresh resets
 * activity.page to 0 and calls loadHistory(true), while load-more advances page and calls
 * loadHistory(false). Both do nothing while AppGlobals.networkAvailable is false.
 */
package app.rensavio.listeners;

import com.norrorio.rensavio.AppGlobals;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norrorio.rensavio.ui.DreamHistoryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HistoryRefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final DreamHistoryActivity activity;

    public HistoryRefreshListener(DreamHistoryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // When AppGlobals.networkAvailable is false nothing loads and page is left unchanged, so a
        // retry asks for the same page.
        if (AppGlobals.networkAvailable) {
            activity.page++;
            activity.loadHistory(false);
        }
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        // Example: after a refresh sets page to 0, two load-more gestures request pages 1 and 2.
        if (AppGlobals.networkAvailable) {
            activity.page = 0;
            activity.loadHistory(true);
        }
    }
}
