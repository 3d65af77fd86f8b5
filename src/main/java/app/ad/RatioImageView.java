/*
 * Image view whose height follows its drawable's aspect ratio, capped at 0.5802469 times its
 * layout width. setImageDrawable stores the drawable's intrinsic width and height in the view tag,
 * then applyAspectRatio turns them into a layout height and a scale type. The layout change
 * listener registered in the constructor is removed only once a height is actually applied. The
 * view starts invisible.
 */
package app.ad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.support.DispatchRunnable;

public final class RatioImageView extends AppCompatImageView {
    public final float aspectRatio = 0.5802469F;

    public final LayoutChangeListener layoutListener = new LayoutChangeListener(this);

    public final void applyAspectRatio() {
        ViewGroup.LayoutParams layoutParams;
        int maxheight, bHeight, width;
        int[] bounds;

        layoutParams = getLayoutParams();
        if (layoutParams == null) return;
        width = layoutParams.width;
        // The cap is the ratio times the width; for example, width 1000 gives a cap of 580.
        maxheight = (int) (this.aspectRatio * width);
        // Only a fixed pixel width works; MATCH_PARENT and WRAP_CONTENT are negative and exit
        // here.
        if (width <= 0) return;

        if (getTag() == null) return;
        bounds = (int[]) getTag();
        int bWidth = bounds[0];
        bHeight = bounds[1];
        if (bWidth <= 0 || bHeight <= 0) return;

        removeOnLayoutChangeListener(this.layoutListener);
        // Example: width 1000 with a 400x300 drawable gives 750, which is over the 580 cap, so the
        // height is 580 and the image is cropped. A 400x200 drawable gives 500, and the image is
        // stretched to fill.
        int scaledHeight = (width * bHeight) / bWidth;
        layoutParams.height = Math.min(scaledHeight, maxheight);
        if (scaledHeight <= maxheight) {
            setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else {
            setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // view 渲染
        post(new DispatchRunnable(this, 13));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            // drawable 宽高
            setTag(new int[] {drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()});
            applyAspectRatio();
        }
    }

    public RatioImageView(final Context context) {
        super(context, null);
        setVisibility(INVISIBLE);
        setAdjustViewBounds(true);
        addOnLayoutChangeListener(this.layoutListener);
    }
}
