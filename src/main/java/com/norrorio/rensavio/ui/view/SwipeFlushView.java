/*
 * Pull-down refresh comes from SwipeRefreshLayout. Load-more is driven by the public flags below,
 * which the scroll listener and setLoading keep in step.
 */
package com.norrorio.rensavio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.SwipeFlushRunnable;
import app.ui.SwipeScrollListener;

/**
 * A ListView container with pull-to-refresh ("flushing") and load-more at the bottom. The list is
 * the ListView child of the layout. The scroll listener keeps isBottom and isScrollable current and
 * calls loadMore() when canLoadMore() and loadMoreEnabled allow; loadMore() shows the loading footer
 * and hands the load to onLoadListener.
 */
public class SwipeFlushView extends SwipeRefreshLayout {
    public ListView listView;
    public Object onLoadListener;
    public boolean isBottom;
    public boolean isScrollable;
    public boolean loadMoreEnabled = true;
    public boolean isLoading;
    private View footerView;

    public SwipeFlushView(Context context) {
        this(context, null);
    }

    public SwipeFlushView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child is scanned: if several are ListViews the last one wins, and if there is
        // none, listView stays null and no footer is ever shown.
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) instanceof ListView) {
                listView = (ListView) getChildAt(index);
                listView.setOnScrollListener(new SwipeScrollListener(this));
            }
        }
    }

    public void setFlushing(boolean flushing) {
        setRefreshing(flushing);
    }

    public void setLoading(boolean loading) {
        // When the state repeats or there is no list, only the flag is recorded, so the footer is
        // never added twice or removed when it is absent.
        if (isLoading == loading || listView == null) {
            isLoading = loading;
            return;
        }
        isLoading = loading;
        if (loading) {
            if (footerView == null) {
                footerView = new ProgressBar(getContext());
            }
            // One ProgressBar is made on first use and reused for every load; passing false keeps
            // it from being selectable as a list item.
            listView.addFooterView(footerView, null, false);
        } else {
            listView.removeFooterView(footerView);
        }
    }

    public boolean canLoadMore() {
        // All five must hold: the list is at the bottom, the list scrolls, no load or refresh is
        // under way, and there is a listener to hand the load to.
        return isBottom && isScrollable && !isLoading && !isRefreshing() && onLoadListener != null;
    }

    public void loadMore() {
        // isLoading is set before the post, so scroll events that arrive before SwipeFlushRunnable
        // runs see canLoadMore false and do not start a second load.
        setLoading(true);
        post(new SwipeFlushRunnable(this, 1));
    }
}
