/*
 * Checks two parts of AppGlobals under Robolectric. checkErrorCode returns 0 for code 0 and raises
 * no toast, and returns 1 for a known error code while toasting that code's message.
 * networkAvailable is set by init from the active network and is then tracked by the network
 * callback that init registers.
 */
package com.norrorio.rensavio

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GlobalsTest {
    @Test
    fun errorCodeCheckTellsTheUserWhy() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(0, AppGlobals.checkErrorCode(0, activity))
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(1, AppGlobals.checkErrorCode(2002, activity))
        assertEquals("Wrong email or password.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun networkFlagFollowsTheConnection() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, init must start with the flag false.
        shadowOf(manager).setActiveNetworkInfo(null)
        AppGlobals.init(context)
        assertFalse(AppGlobals.networkAvailable)

        // single() also checks that init registered exactly one callback.
        val callback = shadowOf(manager).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(1)
        callback.onAvailable(network)
        assertTrue(AppGlobals.networkAvailable)
        callback.onLost(network)
        assertFalse(AppGlobals.networkAvailable)
    }
}
