package com.norrorio.rensavio.ui.view

import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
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
        assertEquals(80, view.measuredWidth)
        assertEquals(80, view.measuredHeight)
        assertEquals(40, view.radius)
    }
}
