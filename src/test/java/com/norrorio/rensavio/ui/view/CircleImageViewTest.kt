/*
 * Robolectric tests of CircleImageView. One checks that, given two exact sizes, the view measures
 * itself as a square on the shorter side, with half that side as its radius. The other checks that
 * a ColorDrawable, which has no intrinsic size, still leaves a shader on the view's paint after a
 * draw.
 */
package com.norrorio.rensavio.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CircleImageViewTest {
    @Test
    fun measuresSquareOnTheShorterSide() {
        val view = CircleImageView(RuntimeEnvironment.getApplication(), null)
        view.measure(
            MeasureSpec.makeMeasureSpec(120, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY)
        )
        // With 120 wide by 80 high, both sides become 80 and the radius is 80 / 2 = 40.
        assertEquals(80, view.measuredWidth)
        assertEquals(80, view.measuredHeight)
        assertEquals(40, view.radius)
    }

    @Test
    fun drawsADrawableWithNoSizeOfItsOwnInTheCircle() {
        val view = CircleImageView(RuntimeEnvironment.getApplication(), null)
        view.setImageDrawable(ColorDrawable(Color.RED))
        view.measure(MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY))
        view.layout(0, 0, 80, 80)
        view.draw(Canvas(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888)))
        assertNotNull(view.paint.shader)
    }
}
