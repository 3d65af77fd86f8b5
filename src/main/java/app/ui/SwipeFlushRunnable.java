/*
 * Runs one deferred action on a SwipeFlushView, chosen by mode: 0 starts flushing, 1 loads the
 * next history page, 2 ends loading, and any other value ends flushing.
 */
package app.ui;

import com.norrorio.rensavio.ui.DreamHistoryActivity2;
import com.norrorio.rensavio.ui.view.SwipeFlushView;

import app.rensavio.listeners.DreamHistoryLoader;

public final class SwipeFlushRunnable implements Runnable {
    // Selects which deferred action run() performs on the view
    public final int mode;
    public final SwipeFlushView swipeView;

    public SwipeFlushRunnable(SwipeFlushView swipeFlushView, int mode) {
        this.mode = mode;
        this.swipeView = swipeFlushView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        SwipeFlushView swipeFlushView = this.swipeView;
        switch (mode) {
            case 0:
                swipeFlushView.setFlushing(true);
                return;
            case 1:
                // Assumes the view's onLoadListener is a DreamHistoryLoader; any other type makes
                // this cast throw ClassCastException.
                DreamHistoryLoader dreamHistoryLoader = (DreamHistoryLoader) swipeFlushView.onLoadListener;
                DreamHistoryActivity2 dreamHistoryActivity2 = dreamHistoryLoader.activity;
                // The page is incremented before loadHistory(false), so the request uses the
                // advanced page number.
                dreamHistoryActivity2.page++;
                dreamHistoryActivity2.loadHistory(false);
                return;
            case 2:
                swipeFlushView.setLoading(false);
                return;
            default:
                swipeFlushView.setFlushing(false);
                return;
        }
    }
}
