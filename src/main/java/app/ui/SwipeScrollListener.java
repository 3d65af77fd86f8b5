/*
 * Keeps a SwipeFlushView's scroll flags current and triggers its load-more: onScroll recomputes
 * isBottom and isScrollable on each callback, and onScrollStateChanged calls loadMore when
 * canLoadMore() and loadMoreEnabled both allow it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.norrorio.rensavio.ui.view.SwipeFlushView;

public final class SwipeScrollListener implements AbsListView.OnScrollListener {
    public final SwipeFlushView swipeView;

    public SwipeScrollListener(SwipeFlushView swipeFlushView) {
        this.swipeView = swipeFlushView;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        SwipeFlushView swipeFlushView = this.swipeView;
        // Both flags are cleared first, so each call reflects only the current position.
        swipeFlushView.isBottom = false;
        swipeFlushView.isScrollable = false;
        // True when the last item is in view, e.g. first 10, visible 5, total 15; isBottom also
        // needs the last child's bottom edge to equal the list height.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            ViewGroup listViewInner = swipeFlushView.listView;
            View childAt = listViewInner.getChildAt(listViewInner.getChildCount() - 1);
            if (childAt != null && childAt.getBottom() == swipeFlushView.listView.getHeight()) {
                swipeFlushView.isBottom = true;
            }
        }
        // Scrollable only when there are more items than fit on screen, e.g. 15 > 5.
        if (totalItemCount > visibleItemCount) {
            swipeFlushView.isScrollable = true;
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        SwipeFlushView swipeFlushView = this.swipeView;
        if (swipeFlushView.canLoadMore() && swipeFlushView.loadMoreEnabled) {
            swipeFlushView.loadMore();
        }
    }
}
