/*
 * Coalesces settle requests: schedule records the latest target state on every call but posts at
 * most one DispatchRunnable while pending is set, so repeated calls within one frame cost a single
 * post.
 */
package app.support;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Keeps a bottom sheet settling towards targetState: schedule posts DispatchRunnable kind 10 on
 * the sheet once per frame while the drag helper still moves it.
 */
public final class SettleRunnable {
    /** The BottomSheetBehavior of the sheet. */
    public Object behavior;
    /** The behavior's drag helper, which moves the sheet. */
    public ViewDragHelper dragHelper;
    public View view;
    public int targetState;
    public boolean pending;

    public void schedule(int targetState) {
        this.targetState = targetState;
        // Without a view nothing is posted and pending stays false, so a later call made once a
        // view is set will post. schedule never clears pending itself; until it is reset, later
        // calls only update targetState.
        if (!pending && view != null) {
            view.postOnAnimation(new DispatchRunnable(this, 10));
            pending = true;
        }
    }
}
