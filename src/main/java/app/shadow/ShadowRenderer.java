/*
 * Holds the paints, gradient colour and stop arrays, and a reusable Path for drawing a soft shadow
 * from one base colour. setBaseColor derives three alpha variants of that colour and gives the
 * middle one to edgePaint. The static arrays are shared by every instance.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    public static final int[] radialColors = new int[3];
    /**
     * Stop arrays match their colour arrays in length: three radial entries, four linear.
     */
    public static final float[] radialStops = {0.0f, .5f, 1f};
    public static final int[] linearColors = new int[4];
    public static final float[] linearStops = {0.0f, 0.0f, .5f, 1f};
    public final Path path = new Path();

    public final Paint clearPaint;

    public final Paint edgePaint;

    public int alphaMid;
    public int alphaInner;
    public int alphaOuter;


    public final Paint fillPaint;
    public final Paint fillPaintCopy;


    public ShadowRenderer() {
        clearPaint = new Paint();
        edgePaint = new Paint();

        // This runs before fillPaint exists, which works because setBaseColor only touches
        // edgePaint.
        setBaseColor(Color.BLACK);
        clearPaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        // The copy takes fillPaint's settings as they are now; later changes to fillPaint are not
        // mirrored.
        fillPaintCopy = new Paint(this.fillPaint);
    }

    public final void setBaseColor(int baseColor) {
        // For black, this gives 0x44000000, alphaOuter gives 0x14000000, and alphaInner is fully
        // transparent.
        alphaMid = ColorUtils.setAlphaComponent(baseColor, 0x44);
        alphaOuter = ColorUtils.setAlphaComponent(baseColor, 0x14);
        alphaInner = ColorUtils.setAlphaComponent(baseColor, 0x00);
        edgePaint.setColor(alphaMid);
    }


}
