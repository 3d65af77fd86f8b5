/*
 * Sets DreamHistoryActivity2 back to page 0 and asks it to load history when the user pulls to
 * refresh.
 */
package app.rensavio.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrorio.rensavio.ui.DreamHistoryActivity2;

/**
 * The load listener of DreamHistoryActivity2's SwipeFlushView: a pull reloads from the first page;
 * load-more (SwipeFlushRunnable mode 1) asks this loader's activity for the next page.
 */
public final class DreamHistoryLoader implements SwipeRefreshLayout.OnRefreshListener {
    public final DreamHistoryActivity2 activity;

    public DreamHistoryLoader(DreamHistoryActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The page is reset before loading, so loadHistory starts from the first page rather than
        // the next one.
        activity.page = 0;
        activity.loadHistory(true);
    }
}
