/*
 * Reapplies the stored view's aspect ratio on every layout change, whatever the old and new bounds
 * passed in.
 */
package app.ad;

import android.view.View;

/**
 * Sizes a RatioImageView again each time its layout changes, until it has a size.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final RatioImageView view;

    public LayoutChangeListener(RatioImageView view) {
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // v is ignored; only the stored RatioImageView is resized.
        view.applyAspectRatio();
    }
}
