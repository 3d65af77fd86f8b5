/*
 * Shows a DealDialog on a Robolectric activity and checks that cancel closes it without calling
 * confirmListener, while sure calls the listener exactly once and also closes it.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lexing.dream.interpretation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DealDialogTest {
    @Test
    fun sureConfirmsAndClosesCancelOnlyCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = DealDialog(activity, "Delete this dream?")
        var confirmed = 0
        dialog.confirmListener = ConfirmListener { confirmed++ }
        dialog.show()
        assertEquals("Delete this dream?", dialog.findViewById<TextView>(R.id.deal_content)!!.text.toString())

        dialog.findViewById<View>(R.id.deal_cancel)!!.performClick()
        assertEquals(0, confirmed)
        assertFalse(dialog.isShowing)

        // The dismissed dialog is shown again, and the listener set before the first show is still
        // attached.
        dialog.show()
        dialog.findViewById<View>(R.id.deal_sure)!!.performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)
    }
}
