package app.ads

import android.app.Activity
import android.support.v4.media.TaskRunnable
import androidx.ads.identifier.AdvertisingIdClient
import com.google.firebase.installations.FirebaseInstallations
import logging.LogFactory
import startup.StartupState
import java.util.concurrent.Executors

// Mode 0 reads the advertising ID, any other mode the Firebase installation ID.
class SplashIdRunnable(private val state: StartupState, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // Once state.finished is set, no advertising ID is requested.
                if (!state.finished.get()) {
                    if (AdvertisingIdClient.isAdvertisingIdProviderAvailable(state.context)) {
                        val info = AdvertisingIdClient.getAdvertisingIdInfo(state.context)

                        // The listener runs on a new pool made for each call, not on the calling
                        // thread; the pool's thread ends once it has been idle for a minute.
                        info.addListener(TaskRunnable(info, AdIdListener(state), 25), Executors.newCachedThreadPool())
                    } else {
                        LogFactory.tag("SplashActivity").log("NotAdvertisingIdProviderAvailable")
                    }
                }

            }
            else -> {
                if (!state.finished.get())
                    // Throws ClassCastException unless state.context is an Activity. The listeners
                    // are tied to that Activity's lifecycle.
                    FirebaseInstallations.getInstance().id
                        .addOnSuccessListener(state.context as Activity, AdIdTaskListener(state))
                        .addOnFailureListener(state.context as Activity, AdIdTaskListener(state))
            }
        }
    }
}
