/*
 * Robolectric tests of DreamUserInfoActivity's nickname, password and delete flows. start() calls
 * AccountScreens.startServer() and signs up one account before each test, and stop() stops the
 * server after it. Each test drives the dialog through change(), then checks the screen, the
 * latest toast or the prefs, and logs out before trying login() again.
 */
package com.norrorio.rensavio.ui

import app.ads.PrefsHelper
import app.ui.UserInfoChangeDialog
import com.lexing.dream.interpretation.R
import com.norrorio.rensavio.ServerStandIns
import com.norrorio.rensavio.ui.AccountScreens.await
import com.norrorio.rensavio.ui.AccountScreens.login
import com.norrorio.rensavio.ui.AccountScreens.mineTabName
import com.norrorio.rensavio.ui.AccountScreens.pref
import com.norrorio.rensavio.ui.AccountScreens.signUp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J11: change nickname, change password, delete account. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {
    private lateinit var standIns: ServerStandIns

    @Before
    fun start() {
        standIns = AccountScreens.startServer()
        signUp("eve@example.com", "secret1", "Eve")
    }

    @After
    fun stop() = standIns.stop()

    /**
     * setup() takes the activity through create, start, resume and visible, so its binding is
     * ready when the tests read it.
     */
    private fun userInfo() = Robolectric.buildActivity(DreamUserInfoActivity::class.java).setup().get()

    /** Opens the change dialog with the given row, fills it in and confirms, then waits for the reply. */
    private fun change(activity: DreamUserInfoActivity, row: Int, first: String, second: String = "") {
        // The index picks the view: 0 is the nickname row, 1 the password row and 2 the delete
        // button; any other index throws IndexOutOfBoundsException.
        listOf(activity.binding.nicknameLayout, activity.binding.passwordLayout, activity.binding.deleteButton)[row].performClick()
        val dialog = ShadowDialog.getLatestDialog() as UserInfoChangeDialog
        // first always fills nicknameInput, which these tests use for the new password on row 1
        // and the current password on row 2; second fills oldPasswordInput and is blank by
        // default.
        dialog.nicknameInput.setText(first)
        dialog.oldPasswordInput.setText(second)
        dialog.sureView.performClick()
        // change() treats a hidden progress dialog as the sign that the reply has come back.
        await { !activity.progressDialog.isShowing }
        // This must hold even when the server refuses the change, as in the wrong-old-password
        // call.
        assertFalse(dialog.isShowing)
    }

    private fun logOut() {
        PrefsHelper.put("", "usertoken")
        PrefsHelper.put("", "nickname")
    }

    @Test
    fun aNicknameChangeReachesTheServerAndShowsOnScreenAndInTheMineTab() {
        val activity = userInfo()
        assertEquals("Eve", activity.binding.userInfoNickname.text.toString())
        change(activity, 0, "Evelyn")
        assertEquals("Evelyn", activity.binding.userInfoNickname.text.toString())
        assertEquals("Evelyn", mineTabName())
        // After logging out and back in, the nickname pref must hold Evelyn, which shows that the
        // server kept the new name.
        logOut()
        login("eve@example.com", "secret1")
        assertEquals("Evelyn", pref("nickname"))
    }

    @Test
    fun aPasswordChangeIsRefusedWithTheWrongOldPasswordAndLetsTheNextLoginThroughWithTheRightOne() {
        val activity = userInfo()
        change(activity, 1, "newpass1", "wrongold")
        assertEquals(activity.getString(R.string.error_wrong_password), ShadowToast.getTextOfLatestToast())
        change(activity, 1, "newpass1", "secret1")
        assertEquals(activity.getString(R.string.cloud_user_change_success), ShadowToast.getTextOfLatestToast())
        logOut()
        // The test counts a login as passed when its activity is finishing, so the old password
        // must now fail.
        assertFalse(login("eve@example.com", "secret1").isFinishing)
        assertTrue(login("eve@example.com", "newpass1").isFinishing)
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndLogsOut() {
        val activity = userInfo()
        change(activity, 2, "secret1")
        assertTrue(activity.isFinishing)
        assertEquals("", pref("usertoken"))
        assertEquals("", pref("nickname"))
        // The removed account can no longer log in, and the failed attempt leaves the token blank.
        assertFalse(login("eve@example.com", "secret1").isFinishing)
        assertEquals("", pref("usertoken"))
    }
}
