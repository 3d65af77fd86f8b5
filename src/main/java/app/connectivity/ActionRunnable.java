/*
 * Carries a type code, a target and a boolean, and when run casts the target to the class its type
 * implies and passes the boolean on. NetworkCallbackAdapter posts type 0 on network availability
 * or loss to update a ConnectivityState on the main thread. Type 5 reconciles the measurement
 * default data-collection setting with its actual enabled state. Any type outside 0 to 7 resumes
 * or clears a session.
 */
package app.connectivity;

import android.view.View;
import android.widget.ImageView;

import app.measurement.ConsentRunnable;
import app.measurement.AppMeasurementImpl;
import app.measurement.MeasurementLogger;
import app.measurement.ServiceHolder;

import com.google.android.gms.internal.ads.bm1;
import com.google.android.gms.internal.ads.f1_2;
import com.google.android.gms.internal.ads.ij0;
import com.google.android.gms.internal.ads.vh0;
import com.google.android.gms.internal.ads.vo1;
import com.google.android.gms.internal.ads.wq;
import com.google.android.gms.internal.ads.yl1;
import com.google.android.gms.internal.ads.yp0;
import com.google.android.gms.internal.ads.za0;

import java.util.Map;

import core.Session;
import core.SessionHandle;
import core.StateBinding;
import core.SwitchBinding;
import monitor.ConnectivityState;
import timing.Ticker;
import util.ThreadUtil;

// Applies a boolean value to a target object; the type selects how the target is handled.
public final class ActionRunnable implements Runnable {
    public final int type;
    /**
     * Cast per type in run(); a target whose class does not match its type makes run() throw
     * ClassCastException.
     */
    public final Object target;
    public final boolean enabled;

    public ActionRunnable(int type, Object target, boolean enabled) {
        this.type = type;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        boolean fallback = true;
        boolean value = this.enabled;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                NetworkCallbackAdapter networkCallback = (NetworkCallbackAdapter) obj;
                // getClass() only forces an early NullPointerException if the callback is null.
                networkCallback.getClass();
                // NetworkCallbackAdapter posts this runnable through ThreadUtil.getMainHandler()
                // instead of running it in its own callback, which is what this check expects.
                ThreadUtil.assertMainThread();
                ConnectivityState state = (ConnectivityState) networkCallback.owner;
                boolean wasOnline = state.online;
                state.online = value;
                // Only transitions reach the listener, so two true posts in a row notify it once.
                if (wasOnline != value) {
                    ((ConnectivityListener) state.callback).onConnectivityChanged(value);
                    return;
                }
                return;
            case 1:
                ((wq) obj).n(value);
                return;
            case 2:
                za0 controller = (za0) obj;
                View view = controller.u.zzf();
                Map primaryViews = controller.u.zzl();
                Map secondaryViews = controller.u.zzm();
                ImageView.ScaleType scaleType = controller.p();
                controller.l.m(null, view, primaryViews, secondaryViews, value, scaleType, 0);
                return;
            case 3:
                ij0 source = (ij0) obj;
                source.getClass();
                int sdkLevel = yp0.a;
                bm1 player = ((yl1) (vo1) source.d).b;
                // Equal values are ignored; L is written and k is called only on a change.
                if (player.L != value) {
                    player.L = value;
                    player.k.c(23, new f1_2(value, 5));
                    player.k.b();
                    return;
                }
                return;
            case 4:
                ((ServiceHolder) obj).service.process();
                return;
            case 5:
                ConsentRunnable consentRunnable = (ConsentRunnable) obj;
                boolean wasEnabled = ((AppMeasurementImpl) consentRunnable.measurement).isEnabled();
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) consentRunnable.measurement;
                // A null stored default reads as false: with no default set and value false,
                // previous is false, so the already-set line is logged even on first use.
                boolean previous = appMeasurementImpl.defaultDataCollection != null && appMeasurementImpl.defaultDataCollection.booleanValue();
                ((AppMeasurementImpl) consentRunnable.measurement).defaultDataCollection = Boolean.valueOf(value);
                if (previous == value) {
                    MeasurementLogger measurementLogger = ((AppMeasurementImpl) consentRunnable.measurement).logger;
                    AppMeasurementImpl.checkInitialized(measurementLogger);
                    measurementLogger.debug.logValue(Boolean.valueOf(value), "Default data collection state already set to");
                }
                if (((AppMeasurementImpl) consentRunnable.measurement).isEnabled() != wasEnabled) {
                    boolean nowEnabled = ((AppMeasurementImpl) consentRunnable.measurement).isEnabled();
                    AppMeasurementImpl measurement = (AppMeasurementImpl) consentRunnable.measurement;
                    // The default was just set to value, so the right side equals value. The quiet
                    // path needs the enabled state to have changed and now equal value, for
                    // example disabled before, value true and enabled after.
                    if (nowEnabled == (measurement.defaultDataCollection == null || !measurement.defaultDataCollection.booleanValue() ? false : fallback)) {
                        consentRunnable.applyState();
                        return;
                    }
                }
                // Reached when the enabled state did not change or changed away from value; the
                // mismatch is logged with the old enabled state and the state is applied anyway.
                MeasurementLogger measurementLogger2 = ((AppMeasurementImpl) consentRunnable.measurement).logger;
                AppMeasurementImpl.checkInitialized(measurementLogger2);
                measurementLogger2.warn.logValues(Boolean.valueOf(value), "Default data collection is different than actual status", Boolean.valueOf(wasEnabled));
                consentRunnable.applyState();
                return;
            case 6:
                StateBinding stateBinding = (StateBinding) obj;
                stateBinding.state.update(value);
                return;
            case 7:
                SwitchBinding switchBinding = (SwitchBinding) obj;
                switchBinding.receiver.setOn(value);
                return;
            default:
                // Only true starts the session, and the ticker resumes only for a positive delay;
                // pending is cleared for both values.
                if (value) {
                    Session session = (Session) ((SessionHandle) obj).session;
                    session.started = true;
                    if (session.delay > 0L) {
                        Ticker ticker = session.ticker;
                        ticker.paused = false;
                        ticker.schedule();
                    }
                }
                ((Session) ((SessionHandle) obj).session).pending = false;
                return;
        }
    }
}
