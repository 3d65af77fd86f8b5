package app.dream.history;

import android.view.View;

/** Click listener that only reads a static field of the history fragment. */
public final class PlaceholderClickListener implements View.OnClickListener {
    /**
     * The click has no effect beyond reading INITIAL_PAGE into an unused local.
     */
    @Override
    public final void onClick(View v) {
        int initialPage = HistoryFragment.INITIAL_PAGE;
    }
}
