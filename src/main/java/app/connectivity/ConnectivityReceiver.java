/*
 * Receives system broadcasts for several owners and routes each one by a kind code fixed at
 * construction. Kind 0 re-queries a ConnectivityMonitor and notifies its listener on change. Kind
 * 3 reduces the active network to a small type code and reports it through jl0.f. Kind 4 skips the
 * initial sticky broadcast, and any other kind beyond the first five handles the measurement
 * trigger action. Kinds 1 and 2 each make one call on their owner. The receiver keeps no state of
 * its own between broadcasts.
 */
package app.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.measurement.TaskExecutor;
import app.measurement.AppMeasurementImpl;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementConstants;

import com.google.android.gms.internal.ads.dm0;
import com.google.android.gms.internal.ads.fh1;
import com.google.android.gms.internal.ads.ik0;
import com.google.android.gms.internal.ads.jl0;
import com.google.android.gms.internal.ads.jo1;
import com.google.android.gms.internal.ads.no1;
import com.google.android.gms.internal.ads.ob;
import com.google.android.gms.internal.ads.yc;
import com.google.android.gms.internal.ads.yp0;
import com.google.android.gms.internal.measurement.va;

import app.support.DispatchRunnable;

// Broadcast receiver shared by several owners; the kind selects how a broadcast is handled.
public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Set by the constructors and never changed; any value outside 0 to 4 reaches the measurement
     * branch.
     */
    public final int kind;
    /**
     * Cast per kind in onReceive, so its class must match the one that kind expects.
     */
    public final Object owner;

    public ConnectivityReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Same as the other two-argument constructor with the arguments swapped; both keep kind as
     * given.
     */
    public ConnectivityReceiver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Fixes kind 5, which routes broadcasts to the measurement trigger handling in the default
     * branch.
     */
    public ConnectivityReceiver(AppMeasurementImpl owner) {
        this.kind = 5;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int reportedType;
        switch (this.kind) {
            case 0:
                ConnectivityMonitor monitor = (ConnectivityMonitor) this.owner;
                boolean wasConnected = monitor.connected;
                // The previous value is kept so the listener is called only when connectivity
                // flips, not on every broadcast.
                monitor.connected = monitor.queryConnected();
                if (wasConnected != monitor.connected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.connected);
                    }
                    ((ConnectivityListener) monitor.listener).onConnectivityChanged(monitor.connected);
                    return;
                }
                return;
            case 1:
                ob target = (ob) this.owner;
                Handler handler = ob.o;
                target.d();
                return;
            case 2:
                ((yc) this.owner).c(3);
                return;
            case 3:
                // Map the active network to a network type code.
                ConnectivityManager connectivityMan = (ConnectivityManager) context.getSystemService("connectivity");
                // Stays 0 when no connectivity service is returned, when a SecurityException is
                // thrown before any value is set, or for subtype 20 when yp0.a is below 29.
                int networkType = 0;
                if (connectivityMan != null) {
                    try {
                        NetworkInfo activeNetwork = connectivityMan.getActiveNetworkInfo();
                        // No active network and a network that is not connected both give 1.
                        if (activeNetwork == null || !activeNetwork.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetwork.getType();
                            // Types 1, 6 and 9 map directly. Any type other than
                            // ConnectivityManager's mobile types 0, 4 and 5 gives 8.
                            if (type == 1) {
                                networkType = 2;
                            } else if (type == 6) {
                                networkType = 5;
                            } else if (type == 9) {
                                networkType = 7;
                            } else if (type != 0 && type != 4 && type != 5) {
                                networkType = 8;
                            } else {
                                // Mobile networks are split by subtype: subtype 13 gives 5,
                                // subtypes 1 and 2 give 3, 18 gives 2, and an unlisted subtype
                                // such as 16 gives 6.
                                switch (activeNetwork.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        if (yp0.a >= 29) {
                                            networkType = 9;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            }
                        }
                    } catch (SecurityException e) {
                    }
                }
                // Only code 5 with yp0.a of 31 or more takes the telephony path; every other case
                // reports networkType at once.
                if (yp0.a >= 31 && networkType == 5) {
                    jl0 observer = (jl0) this.owner;
                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    } catch (RuntimeException e) {
                        jl0.f(observer, 5);
                        return;
                    }
                    // This sits outside the try, so a null telephony manager throws
                    // NullPointerException here.
                    telephonyManager.getClass();
                    try {
                        ik0 callback = new ik0(observer);
                        // The ik0 callback is registered on the main executor and unregistered
                        // right away; on success this path returns without calling jl0.f itself.
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                        return;
                    } catch (RuntimeException e2) {
                        // A failure in either the register or the unregister call falls back to
                        // reporting 5.
                        reportedType = 5;
                    }
                } else {
                    reportedType = networkType;
                }
                jl0.f((jl0) this.owner, reportedType);
                return;
            case 4:
                // isInitialStickyBroadcast() is true for the sticky value replayed at
                // registration, so only later broadcasts reach the tracker.
                if (!isInitialStickyBroadcast()) {
                    dm0 tracker = (dm0) this.owner;
                    tracker.b(jo1.c(context, intent, (fh1) tracker.k, (no1) tracker.j));
                    return;
                }
                return;
            default:
                // A null intent, a null action and any action other than TRIGGERS_AVAILABLE are
                // each logged as an error and otherwise ignored.
                if (intent == null) {
                    MeasurementLogger measurementLogger = ((AppMeasurementImpl) this.owner).logger;
                    AppMeasurementImpl.checkInitialized(measurementLogger);
                    measurementLogger.error.logMessage("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    MeasurementLogger measurementLogger2 = ((AppMeasurementImpl) this.owner).logger;
                    AppMeasurementImpl.checkInitialized(measurementLogger2);
                    measurementLogger2.error.logMessage("App receiver called with null action");
                    return;
                } else if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    MeasurementLogger measurementLogger3 = ((AppMeasurementImpl) this.owner).logger;
                    AppMeasurementImpl.checkInitialized(measurementLogger3);
                    measurementLogger3.error.logMessage("App receiver called with unknown action");
                    return;
                } else {
                    AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.owner;
                    va.a();
                    // When the TRIGGER_NOTIFICATIONS setting is off, the broadcast is dropped
                    // without a log line.
                    if (appMeasurementImpl.config.isEnabled(null, MeasurementConstants.TRIGGER_NOTIFICATIONS)) {
                        MeasurementLogger measurementLogger4 = appMeasurementImpl.logger;
                        AppMeasurementImpl.checkInitialized(measurementLogger4);
                        measurementLogger4.debug.logMessage("App receiver notified triggers are available");
                        TaskExecutor taskExecutor = appMeasurementImpl.executor;
                        AppMeasurementImpl.checkInitialized(taskExecutor);
                        // The handling is queued on the executor as a DispatchRunnable with code 8
                        // rather than run inside onReceive.
                        taskExecutor.enqueue(new DispatchRunnable(appMeasurementImpl, 8));
                        return;
                    }
                    return;
                }
        }
    }
}
