/*
 * Runs one deferred piece of work per instance: the constructor stores a target and an integer
 * kind, and run() casts target to the type that kind expects and carries out that branch. Kinds 0
 * to 15 each have their own branch, and any other kind resumes a PendingCall; the one-argument
 * constructor fixes kind 5 for an AppSetIdStore. A wrong pairing of target and kind fails with
 * ClassCastException when run. Only kind 6 changes target, clearing it so that a later run returns
 * early.
 */
package app.support;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.appset.AppSetIdStore;
import app.calls.PendingCall;
import app.dispatch.CallDispatcher;
import app.executors.TaskExecutor;
import app.holders.Holder;
import app.jobs.HolderTask;
import app.measurement.AppMeasurementImpl;
import app.measurement.BackgroundTask;
import app.measurement.ConsentRunnable;
import app.measurement.ConsentTask;
import app.measurement.LifecycleService;
import app.measurement.MeasurementConstants;
import app.measurement.RemoteCall;
import app.measurement.RemoteService;
import app.measurement.ScheduledTask;
import app.scheduling.ScheduledJob;
import app.transport.Connection;
import app.transport.StreamWriter;
import app.work.QueueWorker;
import app.work.WorkItem;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.internal.ads.n51;
import com.google.android.gms.internal.play_billing.a1_2;
import com.google.android.gms.internal.play_billing.b1_2;
import com.google.android.gms.internal.play_billing.c2_2;
import com.google.android.gms.internal.play_billing.e1_2;
import com.google.android.gms.internal.play_billing.k1_2;
import com.google.android.gms.internal.play_billing.m1_2;
import com.google.android.gms.internal.play_billing.zzec;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import app.ad.RatioImageView;

import java.io.IOException;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

// Runs one of several deferred tasks; kind selects which one and how target is read.
public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction, so one instance always does the same work each time it runs.
     */
    public final int kind;
    /**
     * Not final because kind 6 clears it on its first pass.
     */
    public Object target;

    public DispatchRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Starts the connection's task on its executor before taking the lock, then raises maxCount to
     * Integer.MAX_VALUE and calls update() while holding connection.lock, so the new limit and the
     * update happen together under that lock.
     */
    private void startConnection() {
        final Connection connection = (Connection) target;
        connection.executor.execute(connection.task);
        synchronized (((Connection) target).lock) {
            final Connection current = (Connection) target;
            current.maxCount = Integer.MAX_VALUE;
            current.update();
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 ends a billing task with SERVICE_TIMEOUT: client.n and client.x are called
            // first with the fixed arguments shown, then the same status is handed to
            // billingTask.complete.
            case 0:
                final BillingTask billingTask = (BillingTask) target;
                final com.android.billingclient.api.a_2 client = billingTask.client;
                client.n(0);
                final BillingStatus result = BillingStatuses.SERVICE_TIMEOUT;
                client.x(24, 6, result);
                billingTask.complete(result);
                return;
            // Kind 1 passes the request to the f method of its own d field.
            case 1:
                final com.bumptech.glide.r_2 glideRequest = (com.bumptech.glide.r_2) target;
                glideRequest.d.f(glideRequest);
                return;
            // Kind 2 drains the worker's queue for as long as the thread runs; the loop has no
            // break or return. An interrupt during remove() sets the thread's interrupt flag
            // again, and the loop carries on.
            case 2:
                final QueueWorker worker = (QueueWorker) target;
                while (true) {
                    try {
                        worker.process((WorkItem) worker.queue.remove());
                    } catch (final InterruptedException unused) {
                        Thread.currentThread().interrupt();
                    }
                }
            // Kind 3 rebuilds the media view's API. It drops the old child views and component
            // API, creates a new API from a loader for the stored constructor params' context,
            // attaches it, and only then initializes it with those params and this view.
            case 3:
                ((MediaView) target).removeAllViews();
                ((MediaView) target).mAdComponentViewApi = null;
                ((MediaView) target).mMediaViewApi = DynamicLoaderFactory.makeLoader(((MediaView) target).mConstructorParams.getContext()).createMediaViewApi();
                ((MediaView) target).attachAdComponentViewApi(((MediaView) target).mMediaViewApi);
                ((MediaView) target).mMediaViewApi.initialize(((MediaView) target).mConstructorParams, (MediaView) target);
                return;
            // Kind 4 fails the pending RPC task with an IOException. trySetException returns false
            // when the task has already completed, so the warning is logged only when this timeout
            // is what ended it.
            case 4:
                if (((TaskCompletionSource) target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            // Kind 5 clears the stored app set ID and its last-used time once the retention window
            // has passed.
            case 5:
                final Context context = ((AppSetIdStore) target).context;
                // -1 marks a missing timestamp; the same value carries into expiry, so an ID with
                // no recorded use is never cleared here.
                final long lastUsed = context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                long expiry;
                if (lastUsed != -1L) {
                    // 390 days after the last use
                    expiry = lastUsed + 33696000000L;
                } else {
                    expiry = -1L;
                }
                // Example: a lastUsed of 1,000 gives an expiry of 33,696,001,000, and the keys are
                // removed only after the clock passes that value.
                if (expiry != -1L && System.currentTimeMillis() > expiry) {
                    // Each key is removed in its own commit, so a failure to clear the ID still
                    // lets the time be cleared; commit() returns false on failure, and only that
                    // case is logged.
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        final String value = String.valueOf(context.getPackageName());
                        // With an empty package name, the bare message is logged without a suffix.
                        if (value.length() != 0) {
                            Log.e("AppSet", "Failed to clear app set ID generated for App ".concat(value));
                        } else {
                            Log.e("AppSet", new String("Failed to clear app set ID generated for App "));
                        }
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        final String value2 = String.valueOf(context.getPackageName());
                        if (value2.length() != 0) {
                            Log.e("AppSet", "Failed to clear app set ID last used time for App ".concat(value2));
                        } else {
                            Log.e("AppSet", new String("Failed to clear app set ID last used time for App "));
                        }
                    }
                    return;
                }
                return;
            // Kind 6 handles the timeout of a future that wraps a delegate. target is cleared
            // before any further work, so a second run finds null and returns at once.
            case 6:
                final c2_2 future = (c2_2) target;
                if (future == null) {
                    return;
                }
                final zzec delegate = future.j;
                if (delegate == null) {
                    return;
                }
                target = null;
                // The delegate is still running, so the timeout wins: the outer future receives a
                // failure message and the delegate is cancelled.
                if (!delegate.isDone()) {
                    try {
                        final Delayed timeout = future.k;
                        future.k = null;
                        String s = "Timed out";
                        // The inner finally hands the message to future.d even if
                        // delegate.toString() throws, and the outer finally cancels the delegate
                        // with interruption in either case.
                        try {
                            if (timeout != null) {
                                // getDelay goes negative once the scheduled time has passed. For
                                // example, -25 ms gives an abs of 25, above the 10 ms slack, so
                                // the message reports a 25 ms lag.
                                final long abs = Math.abs(timeout.getDelay(TimeUnit.MILLISECONDS));
                                if (abs > 10L) {
                                    s = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                                }
                            }
                            s = s + ": " + delegate.toString();
                        }
                        finally {
                            future.d(new n51(1, s));
                        }
                    }
                    finally {
                        delegate.cancel(true);
                    }
                    return;
                }
                // The delegate is already done, so the outer future's state b decides what
                // follows.
                Object state = future.b;
                if (state == null) {
                    if (!delegate.isDone()) {
                        final e1_2 listener = new e1_2(future, delegate);
                        if (k1_2.h.b0(future, null, listener)) {
                            try {
                                delegate.a(listener, m1_2.INSTANCE);
                                return;
                            }
                            catch (final Throwable t) {
                                b1_2 failure;
                                try {
                                    failure = new b1_2(t);
                                }
                                catch (final Exception | Error ex) {
                                    failure = b1_2.b;
                                }
                                k1_2.h.b0(future, listener, failure);
                                return;
                            }
                        }
                        state = future.b;
                    }
                    else {
                        // With no prior state, the delegate's value, read by k1_2.e, is offered to
                        // k1_2.h.b0 with null as the expected old state; k1_2.h runs only when
                        // that call returns true.
                        final Object value = k1_2.e(delegate);
                        if (k1_2.h.b0(future, null, value)) {
                            k1_2.h(future);
                        }
                        return;
                    }
                }
                // If the outer future's state is an a1_2, its a field is passed on to the
                // delegate's cancel.
                if (state instanceof a1_2) {
                    delegate.cancel(((a1_2) state).a);
                    return;
                }
                return;
            // Kind 7 handles the app moving to the background on the service's worker thread. It
            // logs, sets the stored background flag and the in-memory backgrounded field, then
            // closes out the session unless the config is restricted.
            case 7:
                final BackgroundTask backgroundTask = (BackgroundTask) target;
                final Holder holder = backgroundTask.holder;
                ((LifecycleService) holder.value).checkWorkerThread();
                ((LifecycleService) holder.value).logger().debug.logMessage("Application going to the background");
                ((LifecycleService) holder.value).preferences().backgroundFlag.set(true);
                final LifecycleService service = (LifecycleService) holder.value;
                service.checkWorkerThread();
                service.backgrounded = true;
                if (!((LifecycleService) holder.value).config().isRestricted()) {
                    final long eventTime = backgroundTask.eventTime;
                    // This flag only changes the order: when it is enabled, the session end is
                    // recorded before the pending task is cancelled; otherwise the task is
                    // cancelled first.
                    if (((LifecycleService) holder.value).config().isEnabled(null, MeasurementConstants.BACKGROUND_FLUSH_ORDER)) {
                        ((LifecycleService) holder.value).sessionTracker.record(eventTime, false, false);
                        ((ScheduledTask) ((LifecycleService) holder.value).sessionTracker.task).cancel();
                    }
                    else {
                        ((ScheduledTask) ((LifecycleService) holder.value).sessionTracker.task).cancel();
                        ((LifecycleService) holder.value).sessionTracker.record(eventTime, false, false);
                    }
                }
                ((LifecycleService) holder.value).logger().debug.logValue(backgroundTask.timestampMillis, "Application backgrounded at: timestamp_millis");
                // App info is sent only when both the service config and the consent settings
                // enable it and the remote side passes the version check below.
                if (((LifecycleService) holder.value).config().isEnabled(null, MeasurementConstants.BACKGROUND_APP_INFO)) {
                    final ConsentRunnable consent = ((LifecycleService) holder.value).consent();
                    consent.checkThread();
                    consent.checkInitialized();
                    if (consent.settings().isEnabled(null, MeasurementConstants.BACKGROUND_APP_INFO)) {
                        final RemoteService remote = consent.remoteService();
                        remote.assertThread();
                        remote.assertInitialized();
                        boolean supported;
                        // Counts as supported when not connected, or when connected at version
                        // 242600 or above; for example, connected at 242599 gives false, and
                        // nothing is sent.
                        if (!remote.isConnected() || remote.utils().serviceVersion() >= 242600) {
                            supported = true;
                        }
                        else {
                            supported = false;
                        }
                        if (supported) {
                            final RemoteService remoteService = consent.remoteService();
                            remoteService.assertThread();
                            remoteService.assertInitialized();
                            // Builds app info with true and queues it as a kind-2 RemoteCall on
                            // the same remote service.
                            final zzp appInfo = remoteService.buildAppInfo(true);
                            remoteService.enqueue(new RemoteCall(remoteService, appInfo, 2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Kind 8 registers a trigger only when the tools report the app as eligible, and
            // otherwise logs a warning. Each component is checked as initialized before use, and
            // the consent work runs on a new thread as ConsentTask kind 3.
            case 8:
                final AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) target;
                AppMeasurementImpl.checkInitialized(appMeasurementImpl.tools);
                if (!appMeasurementImpl.tools.isTriggerEligible()) {
                    AppMeasurementImpl.checkInitialized(appMeasurementImpl.logger);
                    appMeasurementImpl.logger.warn.logMessage("registerTrigger called but app not eligible");
                    return;
                }
                AppMeasurementImpl.checkInitialized(appMeasurementImpl.consentRunnable);
                new Thread(new ConsentTask(appMeasurementImpl.consentRunnable, 3)).start();
                return;
            // Kind 9 releases a wake lock on timeout, working under the lock's own monitor.
            case 9:
                final WakeLockHolder wakeLock = (WakeLockHolder) target;
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.forceRelease();
                        // If forceRelease left it held, heldCount is set to 1, so the release()
                        // call that follows starts from a single hold.
                        if (wakeLock.isHeld()) {
                            wakeLock.heldCount = 1;
                            wakeLock.release();
                        }
                    }
                    return;
                }
            // Kind 10 runs one frame of a bottom-sheet settle. pending is cleared first, and while
            // the drag helper keeps settling, the runnable is scheduled again with the same target
            // state.
            case 10:
                final SettleRunnable settle = (SettleRunnable) target;
                settle.pending = false;
                final ViewDragHelper helper = settle.dragHelper;
                if (helper != null && helper.continueSettling(true)) {
                    settle.schedule(settle.targetState);
                    return;
                }
                // Once settling has finished, the sheet moves to the target state only if it is
                // still STATE_SETTLING, so a state set in the meantime is not overwritten.
                final SettleRunnable current = (SettleRunnable) target;
                final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) current.behavior;
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    bottomSheetBehavior.setState(current.targetState);
                    return;
                }
                return;
            // Kind 11 clicks the text field's end icon, then jumps its drawables to their current
            // state so the pressed-state transition is skipped.
            case 11:
                final View view = ((TextInputLayout) target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            // Kind 12 submits a HolderTask for the job's holder to the executor held in that same
            // holder's value.
            case 12:
                final ScheduledJob job = (ScheduledJob) target;
                final Holder jobHolder = job.holder;
                ((TaskExecutor) jobHolder.value).submit(new HolderTask(jobHolder));
                return;
            // Kind 13 shows the image view and asks for a new layout pass.
            case 13:
                ((RatioImageView) target).setVisibility(View.VISIBLE);
                ((RatioImageView) target).requestLayout();
                return;
            // Kind 14 shuts down a stream writer: it flushes buffered bytes to the sink, closes
            // the buffer, then closes the sink and the source. Each IOException goes to the
            // connection's fail() and does not stop the later steps.
            case 14:
                try {
                    // Writes only when a sink exists and the buffer holds at least one byte; an
                    // empty buffer skips straight to closing.
                    if (((StreamWriter) target).sink != null && ((StreamWriter) target).buffer.size() > 0L) {
                        ((StreamWriter) target).sink.write(((StreamWriter) target).buffer, ((StreamWriter) target).buffer.size());
                    }
                }
                catch (final IOException ex2) {
                    ((Connection) ((StreamWriter) target).connection).fail(ex2);
                }
                ((StreamWriter) target).buffer.close();
                try {
                    if (((StreamWriter) target).sink != null) {
                        ((StreamWriter) target).sink.close();
                    }
                }
                catch (final IOException ex3) {
                    ((Connection) ((StreamWriter) target).connection).fail(ex3);
                }
                try {
                    if (((StreamWriter) target).source != null) {
                        ((StreamWriter) target).source.close();
                    }
                }
                catch (final IOException ex4) {
                    ((Connection) ((StreamWriter) target).connection).fail(ex4);
                }
                return;
            // Kind 15 starts the connection task and lifts its limit via startConnection.
            case 15:
                startConnection();
                return;
            // Any kind outside 0 to 15 resumes target as a PendingCall through CallDispatcher.
            default:
                CallDispatcher.resume((PendingCall) target);
                return;
        }
    }

    /**
     * Shorthand for the app set ID cleanup, which is kind 5.
     */
    public DispatchRunnable(final AppSetIdStore store) {
        this.kind = 5;
        this.target = store;
    }
}
