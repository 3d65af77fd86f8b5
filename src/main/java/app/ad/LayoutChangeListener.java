package app.ad;

import android.view.View;

/**
 * Sizes the image once its layout changes, that is once it has a width to scale by.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final RatioImageView imageView;

    public LayoutChangeListener(RatioImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        imageView.applyAspectRatio();
    }
}
