/*
 * Checks that RatioImageView sets its layout height from the image's aspect ratio and its known
 * width, stops at a cap for tall images, and becomes visible only after a posted task. Each view
 * is added to a FrameLayout that is an activity's content view.
 */
package app.ad

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatioImageViewTest {
    /**
     * GradientDrawable with setSize gives a drawable whose intrinsic size is exactly the given
     * width and height.
     */
    private fun image(width: Int, height: Int) = GradientDrawable().apply { setSize(width, height) }

    private val frame = Robolectric.buildActivity(Activity::class.java).setup().get().let {
        FrameLayout(it).also(it::setContentView)
    }

    private fun view(width: Int) = RatioImageView(frame.context).also {
        frame.addView(it, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    @Test
    fun keepsTheImageRatioUpToTheCap() {
        val wide = view(1000)
        assertEquals(View.INVISIBLE, wide.visibility)
        wide.setImageDrawable(image(1000, 500))
        // 1000 × 500/1000 = 500.
        assertEquals(500, wide.layoutParams.height)
        assertEquals(ImageView.ScaleType.FIT_XY, wide.scaleType)
        // shown by the posted DispatchRunnable kind 13
        assertEquals(View.INVISIBLE, wide.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, wide.visibility)

        val tall = view(1000)
        tall.setImageDrawable(image(1000, 800))
        // At 1000 wide, the 1000×800 image would need a height of 800; the height stops at 580 and
        // the scale type changes to CENTER_CROP.
        assertEquals(580, tall.layoutParams.height)
        assertEquals(ImageView.ScaleType.CENTER_CROP, tall.scaleType)
    }

    @Test
    fun sizesOnTheFirstLayoutWithAWidthThenStops() {
        val view = view(ViewGroup.LayoutParams.MATCH_PARENT)
        view.setImageDrawable(image(400, 200))
        // MATCH_PARENT gives no width yet, so the height stays unset until layout.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.layoutParams.height)

        view.layoutParams.width = 800
        view.layout(0, 0, 800, 10)
        // On the first layout with a width: 800 × 200/400 = 400.
        assertEquals(400, view.layoutParams.height)

        view.layoutParams.width = 400
        view.layout(0, 0, 400, 400)
        // A later layout at 400 wide would give 200, but the height stays at 400, so sizing
        // happens only once.
        assertEquals(400, view.layoutParams.height)
    }
}
