/*
 * Robolectric test that a tap released near the right end of a 400 by 100 MyEditText clears its
 * text, while a tap near the left end leaves the text as it is.
 */
package com.norrorio.rensavio.ui.view

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyEditTextTest {
    /**
     * Only an ACTION_UP is sent, with no DOWN before it, straight to onTouchEvent; the event is
     * recycled once the view has handled it.
     */
    private fun tapUp(view: MyEditText, x: Int, y: Int) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0)
        view.onTouchEvent(event)
        event.recycle()
    }

    @Test
    fun aTapNearTheRightEndClearsTheText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val editText = MyEditText(activity, null)
        activity.setContentView(FrameLayout(activity).apply {
            addView(editText, ViewGroup.LayoutParams(400, 100))
        })
        editText.setText("a dream")
        editText.measure(0, 0)
        // Laying the view out at a fixed 400 by 100 fixes where the offsets below land within it.
        editText.layout(0, 0, 400, 100)
        val location = IntArray(2)
        editText.getLocationOnScreen(location)

        // An offset of 20 out of 400 is far from the right end, but 390 is only 10 pixels from it.
        tapUp(editText, location[0] + 20, location[1] + 90)
        assertEquals("a dream", editText.text.toString())

        tapUp(editText, location[0] + 390, location[1] + 90)
        assertEquals("", editText.text.toString())
    }
}
