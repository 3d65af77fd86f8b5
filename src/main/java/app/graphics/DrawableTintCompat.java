package app.graphics;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableTintCompat {
    /**
     * A null drawable returns null. With a tint, the result is a mutated DrawableCompat wrapper,
     * so callers must use the returned object. A null tintMode leaves the mode unchanged.
     */
    public static Drawable tintDrawable(Drawable drawable,
            ColorStateList tint, PorterDuff.Mode tintMode) {
        // Below API 23 the drawable is mutated even when no tint is given.
        boolean needMutate = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;

        if (drawable != null && tint != null) {
            drawable = DrawableCompat.wrap(drawable).mutate();
            if (tintMode != null) {
                DrawableCompat.setTintMode(drawable, tintMode);
            }
        } else if (needMutate && drawable != null) {
            drawable.mutate();
        }
        return drawable;
    }

    /**
     * Get {@link ColorStateList} from a {@link Drawable}.
     * <p>
     * The only situations where it can be retrieved:
     * <ul>
     * <li>{@link ColorDrawable}</li>
     * <li>SDK 29+: {@link ColorStateListDrawable}</li>
     * </ul>
     *
     * @param drawable <code>Drawable</code> to read the colors from.
     * @return {@link ColorStateList} or <code>null</code> if it could not be acquired.
     */
    public static ColorStateList getColorStateList2(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * Tints the drawable, using a color filter on API 21; a tint of 0 clears it.
     *
     * @param drawable The drawable to tint
     * @param tint     Target color
     */
    public static void setDrawableTint(Drawable drawable, int tint) {
        // 0 means no tint, so a color value of 0 (fully transparent) can never be set as a tint;
        // it clears the tint instead.
        boolean setTint = tint != 0;
        // On API 21 exactly, tinting uses a SRC_IN color filter. On every other level it goes
        // through DrawableCompat's tint.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (setTint) {
                drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            if (setTint) {
                DrawableCompat.setTint(drawable, tint);
            } else {
                DrawableCompat.setTintList(drawable, null);
            }
        }
    }

}
