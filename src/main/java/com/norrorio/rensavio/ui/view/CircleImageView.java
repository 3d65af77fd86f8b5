/*
 * Draws its drawable clipped to a circle in a square view. onMeasure shrinks the view to its
 * smaller side and stores half of it as radius; onDraw turns the drawable into a bitmap, scales it
 * so its shorter side equals the diameter, and fills a circle through a BitmapShader.
 */
package com.norrorio.rensavio.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    public Paint paint;
    /**
     * Half the measured side, set in onMeasure with integer division; a 101 px side gives 50.
     */
    public int radius;
    public float scale;

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // A new Paint is built on every draw, and its shader is replaced with the current
        // drawable's bitmap.
        paint = new Paint();
        if(getDrawable() != null){
            Drawable drawable = getDrawable();
            Bitmap bitmap = null;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Non-bitmap drawables are rasterized at their intrinsic size. A drawable with no
                // size of its own (it reports -1, as a colour does) takes the circle's diameter.
                int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(radius * 2, 1);
                int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(radius * 2, 1);
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(bitmapCanvas);
            }
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Example: radius 50 and a 200x300 bitmap give 100/200 = 0.5, so the image is drawn at
            // 100x150.
            scale = (radius * 2.0f) / Math.min(bitmap.getHeight(), bitmap.getWidth());
            Matrix matrix = new Matrix();
            // The matrix only scales and does not translate, so the image is anchored at the
            // top-left and the circle shows that corner.
            matrix.setScale(scale, scale);
            bitmapShader.setLocalMatrix(matrix);
            paint.setShader(bitmapShader);
            canvas.drawCircle(radius, radius, radius, paint);
        }else {
            // With no drawable set, the view draws as a plain image view.
            super.onDraw(canvas);
        }

    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sides become the smaller measured side, so the circle fits, and padding is not
        // subtracted.
        int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
        radius = width / 2;
        setMeasuredDimension(width, width);
    }

}
