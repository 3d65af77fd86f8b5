/*
 * Drives UserInfoChangeDialog as created with "2" and checks its sure button. With only dialog_et
 * filled, it shows the more_pwd_empty toast, stays open and calls no listener. Once dialog_et_old
 * is filled too, it passes both values to InfoChangeListener and closes.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.lexing.dream.interpretation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserInfoChangeDialogTest {
    @Test
    fun passwordFormRefusesAnEmptyFieldThenPassesBothFields() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = UserInfoChangeDialog(activity, "2")
        var received: Pair<String, String>? = null
        dialog.listener = InfoChangeListener { first, second -> received = Pair(first, second) }
        dialog.show()
        dialog.findViewById<EditText>(R.id.dialog_et)!!.setText("newSecret1")

        dialog.findViewById<View>(R.id.dialog_sure)!!.performClick()
        assertEquals(activity.getString(R.string.more_pwd_empty), ShadowToast.getTextOfLatestToast())
        assertNull(received)
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.dialog_et_old)!!.setText("oldSecret1")
        dialog.findViewById<View>(R.id.dialog_sure)!!.performClick()
        // The listener gets the dialog_et value first and the dialog_et_old value second, the
        // reverse of the order the fields were filled here.
        assertEquals(Pair("newSecret1", "oldSecret1"), received)
        assertFalse(dialog.isShowing)
    }
}
