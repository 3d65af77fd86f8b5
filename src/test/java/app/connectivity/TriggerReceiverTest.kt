/*
 * Checks that ConnectivityReceiver turns a TRIGGERS_AVAILABLE broadcast into a queued RemoteCall
 * of kind 3. It also checks that other actions are dropped, and that the broadcast is dropped when
 * the trigger-notification flag is off. Work runs on the measurement's TaskExecutor worker, so the
 * tests read remote.pending under remote's own lock.
 */
package app.connectivity

import android.content.Intent
import app.measurement.AppMeasurementImpl
import app.measurement.ConsentRunnable
import app.measurement.MeasurementConfig
import app.measurement.MeasurementConstants
import app.measurement.MeasurementLogger
import app.measurement.MeasurementTools
import app.measurement.RemoteCall
import app.measurement.RemoteService
import app.measurement.TaskExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TriggerReceiverTest {
    private val measurement = AppMeasurementImpl().apply {
        logger = MeasurementLogger()
        config = MeasurementConfig()
        executor = TaskExecutor()
        tools = MeasurementTools()
    }
    private val remote = RemoteService(measurement)

    init {
        // Set only after remote exists, since ConsentRunnable needs both objects and remote needs
        // measurement.
        measurement.consentRunnable = ConsentRunnable(measurement, remote)
    }

    private fun receive(action: String) = ConnectivityReceiver(measurement)
        .onReceive(RuntimeEnvironment.getApplication(), Intent(action))

    private fun waitForCalls(count: Int) {
        val end = System.currentTimeMillis() + 5000
        // Polls every 10 ms for up to 5 seconds and returns without failing, leaving the assertion
        // that follows to report a missing call.
        while (synchronized(remote) { remote.pending.size } < count && System.currentTimeMillis() < end) {
            Thread.sleep(10)
        }
    }

    @Test
    fun triggersAvailableAsksTheServiceForTriggers() {
        receive("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")
        waitForCalls(1)
        val call = synchronized(remote) { remote.pending.single() } as RemoteCall
        assertEquals(3, call.kind)
    }

    @Test
    fun otherActionsAndADisabledFlagAreDropped() {
        receive("android.intent.action.BOOT_COMPLETED")
        // The BOOT_COMPLETED broadcast above is dropped for its action; the flag set here drops
        // the next one.
        measurement.config.values[MeasurementConstants.TRIGGER_NOTIFICATIONS.name] = false
        receive("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")
        // anything queued would run on the worker before this
        val done = java.util.concurrent.CountDownLatch(1)
        measurement.executor.enqueue { done.countDown() }
        done.await()
        Thread.sleep(50)
        assertTrue(synchronized(remote) { remote.pending.isEmpty() })
    }
}
