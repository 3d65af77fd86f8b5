/*
 * Holds one deferred job chosen by taskId and runs it on whatever thread or executor it is handed
 * to. The constructors store an id plus two untyped slots, target and argument, and run() switches
 * on the id and casts both slots to the types that branch expects, so each caller must pair an id
 * with matching objects or a ClassCastException follows. Several branches call private helpers for
 * their larger jobs: timing out a pending request, sending the current screen, building
 * measurement components, appending statistic events, querying product details, delivering a
 * future's result and raising a counter. toString gives custom text for ids 11 and 25 only, and
 * any id outside 0 to 28 falls to the counter helper.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import b2.a2_2;
import b2.b1_2;
import b2.b2_2;
import b2.c3_2;
import b2.d2_2;
import b2.d4_2;
import b2.e0_2;
import b2.f1_2;
import b2.f4_2;
import b2.g0;
import b2.g3_2;
import b2.h2_2;
import b2.j0;
import b2.j1_2;
import b2.l0_2;
import b2.l1_2;
import b2.l3_2;
import b2.o1_2;
import b2.p3_2;
import b2.r2_2;
import b2.s0_2;
import b2.t2_2;
import b2.u0_2;
import b2.v1_2;
import b2.v2;
import b2.v_2;
import b2.w0_2;
import b2.w1_2;
import b2.w2_2;
import b2.x1_2;
import b2.x3_2;
import b2.y1_2;
import b2.z0_2;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.ads.nx0;
import com.google.android.gms.internal.ads.rh;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.h8;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.gms.internal.measurement.va;
import com.google.android.gms.internal.measurement.zzdt;
import com.google.android.gms.internal.play_billing.a3_2;
import com.google.android.gms.internal.play_billing.f2_2;
import com.google.android.gms.internal.play_billing.g1_2;
import com.google.android.gms.internal.play_billing.k1_2;
import com.google.android.gms.internal.play_billing.p0_2;
import com.google.android.gms.internal.play_billing.u1_2;
import com.google.android.gms.internal.play_billing.w_2;
import com.google.android.gms.internal.play_billing.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.library.ad.statistics.EventBean;
import com.library.ad.statistics.StatisticsManager;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.SharedPre;

import app.billing.BillingManager;
import app.billing.PurchaseResponseHandler;
import app.listeners.ResponseCallback;
import app.statistics.LogFileStorage;

import app.support.h0;
import app.support.BillingStatus;
import app.support.BillingStatuses;
import app.support.s_2;
import app.support.t_2;
import app.support.u_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.logging.Level;

import app.connectivity.ConnectivityReceiver;

/**
 * Every field is final and set once by a constructor, so one instance always repeats the same job
 * with the same objects each time it runs.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run() and toString(); any value without its own case, negatives
     * included, runs increaseLimit.
     */
    public final int taskId;
    /**
     * Its type depends on taskId: a listener or callback in the billing branches, a measurement or
     * frontend object in others, a plain Runnable in case 23.
     */
    public final Object target;
    /**
     * Like target, its type is fixed by taskId; several branches keep the object they act on here
     * and the callback in target.
     */
    public final Object argument;

    /**
     * Takes the id first; the other general constructor takes argument before target, so swapping
     * between the two puts each object in the wrong slot for the cast in run().
     */
    public TaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs for taskId 9, with the request in target and the client in argument. It fails the
     * request only if the client still lists it as pending, so a request already removed by some
     * other path is left alone.
     */
    private final void timeOutRequest() {
        g1.k_2 masterClient = (g1.k_2) argument;
        int requestId = ((g1.m_2) target).a;
        // The lookup, removal and failure happen under the client's monitor, so they act as one
        // step with respect to any other code that locks the same client object.
        synchronized (masterClient) {
            g1.m_2 request = (g1.m_2) masterClient.g.get(requestId);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: "
                        + requestId);
                // The entry is removed before the request is failed, so a later lookup of the same
                // id finds nothing and the request cannot be completed a second time through this
                // map.
                masterClient.g.remove(requestId);
                request.a(
                        new g1.n_2(
                                "Timed out waiting for response",
                                null));
                // c() is reached only when a pending request was actually timed out; a missing
                // entry skips it.
                masterClient.c();
            }
        }
    }

    /**
     * Runs for taskId 21. With no bound service it only logs and returns, with no retry; a null
     * screen object is still sent, as 0L and two nulls, so the service also receives an empty
     * screen.
     */
    private final void sendCurrentScreen() {
        w2_2 serviceClient = (w2_2) this.target;
        g0 service = serviceClient.f;
        if (service == null) {
            serviceClient.zzj().h.d("Failed to send current screen to service");
            return;
        }
        try {
            t2_2 screen = (t2_2) this.argument;
            if (screen == null) {
                service.R(0L, null, null, serviceClient.zza().getPackageName());
            } else {
                service.R(screen.c, screen.a, screen.b, serviceClient.zza().getPackageName());
            }
            // H() runs only after R returned normally; a RemoteException skips it.
            serviceClient.H();
        } catch (RemoteException e) {
            // The RemoteException is logged and not rethrown, so the thread running this task is
            // not ended by a failed remote call.
            serviceClient.zzj().h.a(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Runs for taskId 24 on the measurement object in target. It builds and stores the components
     * one after another, marks the object as initialized in o, prunes stale trigger rows, records
     * a first-run time if none exists, and finally calls y().
     */
    private final void initMeasurement() {
        x3_2 measurement = (x3_2) this.target;
        // The same zzl().k() call comes before component construction and again before the
        // database work further down.
        measurement.zzl().k();
        measurement.m = new z0_2(measurement);
        b2.j_2 database = new b2.j_2(measurement);
        // Each new component gets q() before it is stored in its field, so a component is never
        // stored without first having q() called on it.
        database.q();
        measurement.d = database;
        b2.f settings = measurement.K();
        b1_2 metadata = measurement.b_3;
        // A null b_3 makes checkNotNull throw NullPointerException here, which stops the whole
        // task before settings.f is assigned and before any later component exists.
        Preconditions.checkNotNull(metadata);
        settings.f = metadata;
        g3_2 stateStore = new g3_2(measurement);
        stateStore.q();
        measurement.k = stateStore;
        f4_2 reporter = new f4_2(measurement);
        reporter.q();
        measurement.h = reporter;
        r2_2 processor = new r2_2(measurement);
        processor.q();
        measurement.j = processor;
        p3_2 queue = new p3_2(measurement);
        queue.q();
        measurement.g = queue;
        measurement.f_3 = new s0_2(measurement);
        // When t and u differ, the warning carries both values, and initialization goes on either
        // way.
        if (measurement.t != measurement.u) {
            l0_2 log = measurement.zzj();
            Integer started = measurement.t;
            Integer expected = measurement.u;
            log.h.b(started, "Not all upload components initialized", expected);
        }
        // o is set before the database cleanup, so that cleanup runs with the object already
        // marked.
        measurement.o = true;
        measurement.zzl().k();
        b2.j_2 store = measurement.d;
        x3_2.h(store);
        store.y0();
        b2.j_2 triggerStore = measurement.d;
        x3_2.h(triggerStore);
        triggerStore.k();
        triggerStore.p();
        // Pruning needs Y() to be true and a nonzero limit from i0; a limit of zero turns deletion
        // off entirely.
        if (triggerStore.Y()) {
            e0_2 staleAfter = v_2.i0;
            if (((Long) staleAfter.a(null)).longValue() != 0L) {
                SQLiteDatabase db = triggerStore.s();
                ((l1.c) triggerStore.zzb()).getClass();
                // The abs() keeps rows within the limit on either side of now. With now at 10000
                // and a limit of 1000, rows stamped 8500 and 11500 are both 1500 away and are
                // deleted, while a row at 9400 stays.
                int delete = db.delete(
                        "trigger_uris",
                        "abs(timestamp_millis - ?) > cast(? as integer)",
                        new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(staleAfter.a(null))});
                // A log line is written only when at least one row was removed.
                if (delete > 0) {
                    l0_2 log = triggerStore.zzj();
                    Integer rowsDeleted = delete;
                    log.p.a(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                }
            }
        }
        // The first-run time is written only while its stored value is 0, so later runs keep the
        // first value.
        if (measurement.k.j.a() == 0L) {
            w0_2 firstRunTime = measurement.k.j;
            ((l1.c) measurement.zzb()).getClass();
            firstRunTime.b(System.currentTimeMillis());
        }
        measurement.y();
    }

    /**
     * Runs for taskId 27 with a StatisticsManager in target and an EventBean array in argument. It
     * concatenates each event's toString(), appends the text to the log file, and then, unless an
     * upload is already marked as running, starts an upload when the file is large enough or the
     * last upload is old enough.
     */
    private void writeEvents() {
        try {
            File logFile = ((StatisticsManager) this.target).storage.logFile;
            // A null or missing file skips both the write and the upload check; nothing here
            // creates the file.
            boolean available = logFile != null && logFile.exists();
            AdUtil.info("文件存储是否可用", available);
            if (available) {
                LogFileStorage storage = ((StatisticsManager) this.target).storage;
                EventBean[] events = (EventBean[]) this.argument;
                storage.getClass();
                String content = "";
                // An empty array leaves content empty, which skips the write below but still
                // reaches the upload check.
                for (EventBean event : events) {
                    content = a0.d.t(content).append(event.toString()).toString();
                }
                AdUtil.info("向SDCard中写入数据:", content);
                if (!TextUtils.isEmpty(content)) {
                    // Two writeEvents tasks that share one storage object lock the same monitor,
                    // so their appends happen one after the other and not interleaved.
                    synchronized (storage) {
                        FileOutputStream stream = null;
                        try {
                            // Append mode keeps what is already in the file; each call adds to the
                            // end.
                            stream = new FileOutputStream(storage.logFile, true);
                            // getBytes() with no argument encodes with the platform default
                            // charset.
                            stream.write(content.getBytes());
                            stream.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // While uploading is true, neither condition is checked, so no second upload
                // starts.
                if (!((StatisticsManager) this.target).storage.uploading) {
                    LogFileStorage uploadStorage = ((StatisticsManager) this.target).storage;
                    uploadStorage.getClass();
                    AdUtil.info("logFile size ", uploadStorage.logFile.length());
                    // The test is strictly greater: with maxLogSize 1024, a length of 1024 does
                    // not trigger an upload, while 1025 does.
                    boolean sizeReached = uploadStorage.logFile.length() > uploadStorage.maxLogSize;
                    if (sizeReached) {
                        AdUtil.info("需要上传，文件大小满足",
                                uploadStorage.logFile.length() + " > " + uploadStorage.maxLogSize);
                    }
                    // The stored upload time is reloaded on every call, replacing whatever value
                    // the storage held in memory.
                    uploadStorage.lastUploadTime = SharedPre.instance().getLong("key_upload_time");
                    // With now at 5000000, a last upload at 1000000 and an interval of 3600000,
                    // the gap of 4000000 exceeds the interval, so an upload is due.
                    boolean intervalReached =
                            System.currentTimeMillis() - uploadStorage.lastUploadTime > uploadStorage.uploadInterval;
                    if (intervalReached) {
                        AdUtil.info("需要上传，时间满足",
                                System.currentTimeMillis() - uploadStorage.lastUploadTime, uploadStorage.uploadInterval);
                    }
                    // Either condition is enough; prepareUpload() is called before uploadInfo()
                    // every time.
                    if (sizeReached || intervalReached) {
                        ((StatisticsManager) this.target).storage.prepareUpload();
                        ((StatisticsManager) this.target).uploadInfo();
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow itself throws the original throwable, checked or not; its RuntimeException
            // return type only lets this line be written as a throw statement.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs for taskId 28. It builds a one-item list for product "subs_dream" of type "subs",
     * checks the list rules, stores the list in the params and passes the built query with a
     * PurchaseResponseHandler wrapping this task to the BillingManager's client.
     */
    private void queryProductDetails() {
        android.support.v4.media.session.i_2 params = new android.support.v4.media.session.i_2((a0.d) null);
        rh productSpec = new rh();
        productSpec.b = "subs_dream";
        productSpec.c = "subs";
        t_2 product = new t_2(productSpec);
        j3.k_2 emptyListIterator = j3.m_2.c_3;
        Object[] products = {product};
        o5.e0_2.a(1, products);
        j3.v_2 productList = j3.m_2.j(1, products);
        // With the single product built above, these checks pass unless j returns null or an empty
        // list.
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet<>();
        j3.a_2 listIterator = productList.listIterator(0);
        while (listIterator.hasNext()) {
            t_2 item = (t_2) listIterator.next();
            // Products of type "play_pass_subs" are left out of the type count: "subs" plus
            // "play_pass_subs" gives a set of size 1 and is accepted, while "subs" plus "inapp"
            // gives 2 and throws.
            if (!"play_pass_subs".equals(item.b)) {
                productTypes.add(item.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // A null result from z_2.n ends the query with IllegalArgumentException before anything
        // reaches the client.
        params.c = z_2.n(productList);
        if (params.c == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        // The query object is built only after every check above has passed.
        u_2 queryParams = new u_2(params);
        ((BillingManager) this.target).client.e(
                queryParams,
                new PurchaseResponseHandler(this));
    }

    /**
     * Runs for any taskId without its own case. The argument holds the value the caller read (a)
     * and the counter (b); the counter moves to double that value only if it still holds exactly
     * what was read.
     */
    private void increaseLimit() {
        p5.l_2 request = (p5.l_2) this.argument;
        long current = request.a;
        // For current 8 this gives 16. If doubling overflows to a negative number, max keeps
        // current, so the counter's value stays the same while the swap can still succeed and log;
        // current 0 stays 0.
        long increased = Math.max(2L * current, current);
        p5.m_2 counter = request.b;
        // compareAndSet makes the update conditional: if another thread changed the counter after
        // a was read, the swap fails and nothing is logged or changed.
        if (counter.b.compareAndSet(current, increased)) {
            // The log is written only after a successful swap and shows the counter's name and the
            // new value.
            p5.m_2.c.log(
                    Level.WARNING,
                    "Increased {0} to {1}",
                    new Object[]{counter.a, Long.valueOf(increased)});
        }
    }

    /**
     * Every case ends in return or throw, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        // Dispatches to the task selected by taskId.
        switch (this.taskId) {
            case 0: {
                boolean debug = m_2.b;
                Object connection = this.target;
                if (!debug) {
                    ((j_2) connection).a("onServiceDisconnected");
                    throw null;
                }
                Objects.toString((ComponentName) argument);
                toString();
                ((j_2) connection).getClass();
                throw null;
            }
            case 1: {
                // The billing client sits in argument and the listener in target; cases 3, 4 and 5
                // keep the client in the same argument slot.
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.argument;
                ResponseCallback listener = (ResponseCallback) this.target;
                billingClient.getClass();
                BillingStatus result = BillingStatuses.SERVICE_TIMEOUT;
                // The fixed timeout result goes to x with 24 and 9 before the listener receives it.
                // Cases 3 and 5 keep the same order with 7 and 3.
                billingClient.x(24, 9, result);
                w_2 sharedDefaults = z_2.c;
                // The listener receives the same SERVICE_TIMEOUT status that was passed to x
                // above, along with p0_2.g.
                listener.onResponse(result, p0_2.g);
                return;
            }
            case 2: {
                Future future = (Future) this.argument;
                // A future that already finished or was cancelled makes this a no-op, so a job
                // that completed in time never triggers the timeout action.
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable onTimeout = (Runnable) this.target;
                    // cancel(true) also interrupts the thread running the job if it has already
                    // started.
                    future.cancel(true);
                    u1_2.f("BillingClient", "Async task is taking too long, cancel it!");
                    // The timeout action is optional; a null target only cancels and logs.
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
                return;
            }
            case 3: {
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.argument;
                s_2 listener = (s_2) this.target;
                billingClient.getClass();
                BillingStatus result = BillingStatuses.SERVICE_TIMEOUT;
                billingClient.x(24, 7, result);
                // The listener gets the timeout status and a fresh empty list.
                listener.c(result, new ArrayList<>());
                return;
            }
            case 4: {
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.argument;
                // Here target holds the status to forward, not a listener.
                BillingStatus result = (BillingStatus) this.target;
                // When no BillingManager is held in e.d, the status is dropped after a log line.
                if (((BillingManager) billingClient.e.d) != null) {
                    ((BillingManager) billingClient.e.d).onPurchasesUpdated2(result, null);
                } else {
                    u1_2.f("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            case 5: {
                com.android.billingclient.api.a_2 billingClient = (com.android.billingclient.api.a_2) this.argument;
                h.b listener = (h.b) this.target;
                billingClient.getClass();
                BillingStatus result = BillingStatuses.SERVICE_TIMEOUT;
                billingClient.x(24, 3, result);
                // This listener takes only the status.
                listener.a(result);
                return;
            }
            case 6:
                // The background priority is set before the wrapped task runs and is not restored
                // afterwards.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.argument).run();
                return;
            case 7: {
                p.b factory = (p.b) this.target;
                // When f is set, network access on this thread ends the process through
                // penaltyDeath; the policy stays on the thread after the task returns.
                if (factory.f) {
                    StrictMode.setThreadPolicy(
                            new StrictMode.ThreadPolicy.Builder()
                                    .detectNetwork()
                                    .penaltyDeath()
                                    .build());
                }
                // Throwables from the wrapped task are handled according to factory.d's b_3 value.
                try {
                    ((Runnable) this.argument).run();
                } catch (Throwable thrown) {
                    // Mode 10 swallows the throwable silently, mode 11 logs it at error level when
                    // that tag is loggable, and any other value rethrows it wrapped in a
                    // RuntimeException.
                    switch (((b3.e_2) factory.d).b_3) {
                        case 10:
                            break;
                        case 11:
                            if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                                Log.e("GlideExecutor", "Request threw uncaught throwable", thrown);
                            }
                            break;
                        default:
                            throw new RuntimeException("Request threw uncaught throwable", thrown);
                    }
                }
                return;
            }
            case 8: {
                // Here the connection sits in argument and the binder in target; all state changes
                // below happen under the connection's monitor.
                g1.k_2 connection = (g1.k_2) this.argument;
                IBinder binder = (IBinder) this.target;
                synchronized (connection) {
                    // A null binder fails the connection with code 0, and so does a
                    // RemoteException while wrapping it; either way state b does not change.
                    if (binder == null) {
                        connection.a(0, "Null service connection");
                        return;
                    }
                    try {
                        connection.d = new u0.g_2(binder);
                    } catch (RemoteException e) {
                        connection.a(0, e.getMessage());
                        return;
                    }
                    // b becomes 2 only after d holds the new wrapper, so the job queued next sees
                    // both.
                    connection.b = 2;
                    ((ScheduledExecutorService) connection.h.c).execute(new g1.j_2(
                            connection,
                            0));
                    return;
                }
            }
            case 9:
                timeOutRequest();
                return;
            case 10: {
                // Runs for taskId 10: it returns a stored ID or creates a new one, and completes
                // the TaskCompletionSource in target with either the ID or the storage error.
                q1.f appSetClient = (q1.f) this.argument;
                TaskCompletionSource resultSource = (TaskCompletionSource) this.target;
                Context context = appSetClient.a;
                String string = context.getSharedPreferences(
                        "app_set_id_storage",
                        0).getString(
                        "app_set_id",
                        null);
                long lastUsedTime = appSetClient.a.getSharedPreferences(
                        "app_set_id_storage",
                        0).getLong(
                        "app_set_id_last_used_time",
                        -1);
                // When no last-used time was stored the expiry is -1, and any current time is
                // greater, so a new ID is made. Otherwise the expiry is the last-used time plus a
                // fixed offset.
                long expiryTime = lastUsedTime != -1 ? lastUsedTime + 33696000000L : -1;
                // A missing ID or a passed expiry leads to a new random UUID; otherwise the stored
                // ID is reused.
                if (string == null || System.currentTimeMillis() > expiryTime) {
                    String uuid = UUID.randomUUID().toString();
                    try {
                        // commit() writes synchronously and returns false on failure; failure is
                        // logged and turned into q1.e_2, which the catch below hands to the task.
                        if (!q1.f.a(context).edit().putString(
                                "app_set_id",
                                uuid).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e(
                                    "AppSet",
                                    packageName.length() != 0
                                            ? "Failed to store app set ID generated for App ".concat(
                                            packageName)
                                            : new String("Failed to store app set ID generated for App "));
                            throw new q1.e_2(
                                    "Failed to store the app set ID.");
                        }
                        // q1.f.b is also called when the stored ID is reused, and its q1.e_2 fails
                        // the task on either path.
                        q1.f.b(context);
                        SharedPreferences preferences = q1.f.a(context);
                        long currentTimeMillis = System.currentTimeMillis();
                        // The creation time is written only after the ID itself was stored, and a
                        // failed write fails the task the same way.
                        if (!preferences.edit().putLong(
                                "app_set_id_creation_time",
                                currentTimeMillis).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e(
                                    "AppSet",
                                    packageName.length() != 0
                                            ? "Failed to store app set ID creation time for App ".concat(
                                            packageName)
                                            : new String("Failed to store app set ID creation time for App "));
                            throw new q1.e_2(
                                    "Failed to store the app set ID creation time.");
                        }
                        // The new UUID becomes the result only after both commits succeeded; any
                        // failure leaves the task with an exception and no result.
                        string = uuid;
                    } catch (q1.e_2 e) {
                        resultSource.setException(e);
                        return;
                    }
                } else {
                    try {
                        q1.f.b(context);
                    } catch (q1.e_2 e) {
                        resultSource.setException(e);
                        return;
                    }
                }
                // Both paths that reach this line give an ID, either the stored one or the newly
                // saved one.
                resultSource.setResult(new AppSetIdInfo(string, 1));
                return;
            }
            case 11: {
                // The future is in argument and the g1.o_2 callback in target; the callback
                // receives either a failure through f or the Integer result handled below.
                Object pending = this.argument;
                Future future = (Future) pending;
                Object callbackTarget = this.target;
                // A future that is a g1_2 and whose b holds a play_billing.b1_2 hands that
                // object's a to f at once, without calling get(); a null a falls through to the
                // normal path.
                if (future instanceof f2_2) {
                    k1_2 abstractFuture = (k1_2) (f2_2) future;
                    abstractFuture.getClass();
                    Throwable failure;
                    Object value;
                    if (abstractFuture instanceof g1_2
                            && (value = abstractFuture.b) instanceof com.google.android.gms.internal.play_billing.b1_2) {
                        failure = ((com.google.android.gms.internal.play_billing.b1_2) value).a;
                    } else {
                        failure = null;
                    }
                    if (failure != null) {
                        ((g1.o_2) callbackTarget).f(failure);
                        return;
                    }
                }
                Object outcome;
                try {
                    Future doneFuture = (Future) pending;
                    // The future must already be done; if not, the IllegalStateException is caught
                    // by the Throwable clause below and given to f.
                    if (!doneFuture.isDone()) {
                        throw new IllegalStateException(
                                com.bumptech.glide.f.q(
                                        "Future was expected to be done: %s",
                                        doneFuture));
                    }
                    boolean interrupted = false;
                    // get() is retried after InterruptedException, and the thread's interrupt flag
                    // is set again afterwards, so the caller's interrupt state is kept while the
                    // value is still read.
                    while (true) {
                        try {
                            outcome = doneFuture.get();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            continue;
                        } catch (Throwable thrown) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw thrown;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        break;
                    }
                } catch (ExecutionException e) {
                    ((g1.o_2) callbackTarget).f(e.getCause());
                    return;
                } catch (Throwable thrown) {
                    ((g1.o_2) callbackTarget).f(thrown);
                    return;
                }
                g1.o_2 callback = (g1.o_2) callbackTarget;
                callback.getClass();
                Integer overrideValue = (Integer) outcome;
                int overrideCode = overrideValue;
                h0 billingLogger = (h0) callback.d_3;
                // A positive value builds a status with that code, logs it through G with 105 and
                // the request type, and gives it to consumer b; zero or a negative value runs c.
                // For example, 3 reaches b as code 3, while 0 runs c.
                if (overrideCode > 0) {
                    int requestType = callback.a;
                    int responseCode = overrideValue;
                    billingLogger.getClass();
                    BillingStatus result = new BillingStatus(responseCode, "Billing override value was set by a license tester.");
                    billingLogger.G(105, requestType, result);
                    ((Consumer) callback.b).accept(result);
                } else {
                    ((Runnable) callback.c).run();
                }
                return;
            }
            case 12: {
                ((v1_2) this.argument).zzd();
                if (a3_2.b()) {
                    ((v1_2) this.argument).zzl().u(this);
                    return;
                }
                // c is cleared before c() is called, so c() sees 0. A c of 500 becomes 0 and c()
                // runs; a c of 0 stays 0 and c() is not called.
                boolean match = false;
                if (((b2.n_2) this.target).c != 0L) {
                    match = true;
                }
                ((b2.n_2) this.target).c = 0L;
                if (match) {
                    ((b2.n_2) this.target).c();
                }
                return;
            }
            case 13: {
                // Runs for taskId 13: it builds and starts the components in analytics, applies
                // default consent and DMA settings, registers preference listeners, checks app
                // IDs, and then starts collection when it is enabled.
                b2.k1_2 analytics = (b2.k1_2) this.target;
                b2_2 initConfig = (b2_2) this.argument;
                f1_2 scheduler = analytics.l;
                b2.k1_2.d(scheduler);
                scheduler.k();
                // Four new components are created, started and stored in x, y, v and w in this
                // order; the h0 receives initConfig.f.
                b2.s_2 storageComponent = new b2.s_2(analytics);
                storageComponent.m();
                analytics.x = storageComponent;
                long metadataValue = initConfig.f;
                b2.h0 appInfo = new b2.h0(analytics, metadataValue);
                appInfo.t();
                analytics.y = appInfo;
                j0 dataStore = new j0(analytics);
                dataStore.t();
                analytics.v = dataStore;
                w2_2 serviceClient = new w2_2(analytics);
                serviceClient.t();
                analytics.w = serviceClient;
                d4_2 utils = analytics.n;
                if (utils.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.d0();
                ((b2.k1_2) utils.b_3).I.incrementAndGet();
                utils.c = true;
                u0_2 prefs = analytics.j;
                if (prefs.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefs.t();
                ((b2.k1_2) prefs.b_3).I.incrementAndGet();
                prefs.c = true;
                b2.h0 appInfoComponent = analytics.y;
                if (appInfoComponent.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                appInfoComponent.y();
                ((b2.k1_2) appInfoComponent.b_3).I.incrementAndGet();
                appInfoComponent.c = true;
                l0_2 log = analytics.k;
                b2.k1_2.d(log);
                Long version = 102001L;
                b2.m0_2 infoLog = log.n;
                infoLog.a(version, "App measurement initialized, version");
                b2.k1_2.d(log);
                infoLog.d("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = appInfo.v();
                // The debug-mode hint is logged only while analytics.c_3 is empty; m0 decides
                // which of the two messages appears.
                if (TextUtils.isEmpty(analytics.c_3)) {
                    if (utils.m0(appId, analytics.i.d)) {
                        b2.k1_2.d(log);
                        infoLog.d("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        b2.k1_2.d(log);
                        infoLog.d("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + appId);
                    }
                }
                b2.k1_2.d(log);
                log.o.d("Debug-level message logging enabled");
                int expectedComponents = analytics.G;
                AtomicInteger initializedComponents = analytics.I;
                // A count mismatch only logs a warning; z is set to true regardless.
                if (expectedComponents != initializedComponents.get()) {
                    b2.k1_2.d(log);
                    Integer expected = analytics.G;
                    Integer initialized = initializedComponents.get();
                    log.h.b(expected, "Not all components initialized", initialized);
                }
                analytics.z = true;
                zzdt initParams = initConfig.g;
                f1_2 currentScheduler = analytics.l;
                b2.k1_2.d(currentScheduler);
                currentScheduler.k();
                va.a();
                e0_2 triggersFlag = v_2.H0;
                b2.f config = analytics.i;
                // The receiver is registered only when the H0 flag is on and C0() returns true.
                boolean triggersEnabled = config.z(null, triggersFlag);
                d4_2 appUtils = analytics.n;
                if (triggersEnabled) {
                    b2.k1_2.c(appUtils);
                    if (appUtils.C0()) {
                        appUtils.k();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        b2.k1_2 owner = (b2.k1_2) appUtils.b_3;
                        ConnectivityReceiver receiver = new ConnectivityReceiver(owner);
                        // RECEIVER_EXPORTED lets senders outside the app deliver this action to
                        // the receiver.
                        ContextCompat.registerReceiver(appUtils.zza(), receiver, filter, ContextCompat.RECEIVER_EXPORTED);
                        appUtils.zzj().o.d("Registered app receiver");
                    }
                }
                u0_2 storage = analytics.j;
                b2.k1_2.c(storage);
                // storedConsent is the consent already saved; its source b decides below whether
                // it may be replaced.
                y1_2 storedConsent = storage.z();
                h8.a();
                e0_2 manifestConsentFlag = v_2.X0;
                // The X0 flag chooses between tri-state values read with v() and nullable Booleans
                // read with x(); both branches then follow the same order of choices.
                boolean useManifestConsent = config.z(null, manifestConsentFlag);
                x1_2 analyticsStorage = x1_2.ANALYTICS_STORAGE;
                w1_2 uninitialized = w1_2.UNINITIALIZED;
                long initTime = analytics.J;
                d2_2 frontend = analytics.r;
                int consentSource = storedConsent.b;
                y1_2 defaultConsent;
                // The manifest values win when either is set and storage.r(-10) accepts them.
                // Failing that, a nonempty w() with stored source 0, 10, 30 or 40 resets the
                // frontend to an empty consent at -10. Otherwise the init bundle is tried at
                // source 30.
                if (useManifestConsent) {
                    w1_2 adStorageSetting = config.v("google_analytics_default_allow_ad_storage", false);
                    w1_2 analyticsStorageSetting = config.v("google_analytics_default_allow_analytics_storage", false);
                    if ((adStorageSetting != uninitialized || analyticsStorageSetting != uninitialized)
                            && storage.r(-10)) {
                        EnumMap settingsMap = new EnumMap<>(x1_2.class);
                        settingsMap.put(x1_2.AD_STORAGE, adStorageSetting);
                        settingsMap.put(analyticsStorage, analyticsStorageSetting);
                        defaultConsent = new y1_2(settingsMap, -10);
                    } else if (!TextUtils.isEmpty(analytics.j().w())
                            && (consentSource == 0 || consentSource == 30 || consentSource == 10
                            || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        b2.k1_2.b(frontend);
                        frontend.z(new y1_2(null, null, -10), initTime, false);
                        defaultConsent = null;
                    } else {
                        Bundle params;
                        // defaultConsent keeps the bundle result only when w() is empty, a bundle
                        // exists, r(30) is true and t() returns true; any other case leaves it
                        // null.
                        if (!TextUtils.isEmpty(analytics.j().w()) || initParams == null
                                || (params = initParams.i) == null || !storage.r(30)
                                || !(defaultConsent = y1_2.e(30, params)).t()) {
                            defaultConsent = null;
                        }
                    }
                } else {
                    Boolean adStorageAllowed = config.x("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStorageAllowed = config.x("google_analytics_default_allow_analytics_storage");
                    if ((adStorageAllowed != null || analyticsStorageAllowed != null) && storage.r(-10)) {
                        defaultConsent = new y1_2(adStorageAllowed, analyticsStorageAllowed, -10);
                    } else if (!TextUtils.isEmpty(analytics.j().w())
                            && (consentSource == 0 || consentSource == 30 || consentSource == 10
                            || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        b2.k1_2.b(frontend);
                        frontend.z(new y1_2(null, null, -10), initTime, false);
                        defaultConsent = null;
                    } else {
                        Bundle params;
                        if (!TextUtils.isEmpty(analytics.j().w()) || initParams == null
                                || (params = initParams.i) == null || !storage.r(30)
                                || !(defaultConsent = y1_2.e(30, params)).t()) {
                            defaultConsent = null;
                        }
                    }
                }
                // A new default is applied together with the a1 flag; with none, the stored
                // consent is passed to y() unchanged.
                if (defaultConsent != null) {
                    b2.k1_2.b(frontend);
                    frontend.z(defaultConsent, initTime, config.z(null, v_2.a1));
                } else {
                    defaultConsent = storedConsent;
                }
                b2.k1_2.b(frontend);
                frontend.y(defaultConsent);
                int dmaSource = storage.y().a;
                h8.a();
                boolean useManifestDma = config.z(null, manifestConsentFlag);
                l0_2 messages = analytics.k;
                // The breaks out of this labeled block skip the fallbacks once a manifest
                // ad-user-data value has been applied.
                dmaDefaults: {
                    if (useManifestDma) {
                        // The ad personalization value is only logged here, never applied.
                        w1_2 personalizationSetting =
                                config.v("google_analytics_default_allow_ad_personalization_signals", true);
                        if (personalizationSetting != uninitialized) {
                            b2.k1_2.d(messages);
                            messages.p.a(personalizationSetting, "Default ad personalization consent from Manifest");
                        }
                        w1_2 adUserDataSetting = config.v("google_analytics_default_allow_ad_user_data", true);
                        // The manifest value is applied only when y1_2.i(-10, dmaSource) is true.
                        if (adUserDataSetting != uninitialized && y1_2.i(-10, dmaSource)) {
                            b2.k1_2.b(frontend);
                            EnumMap settingsMap = new EnumMap<>(x1_2.class);
                            settingsMap.put(x1_2.AD_USER_DATA, adUserDataSetting);
                            frontend.x(new b2.p_2(settingsMap, -10, null, null), config.z(null, v_2.a1));
                            break dmaDefaults;
                        }
                    } else {
                        Boolean adUserDataAllowed = config.x("google_analytics_default_allow_ad_user_data");
                        if (adUserDataAllowed != null && y1_2.i(-10, dmaSource)) {
                            b2.k1_2.b(frontend);
                            frontend.x(new b2.p_2(-10, adUserDataAllowed, null, null), config.z(null, v_2.a1));
                            break dmaDefaults;
                        }
                    }
                    // Fallback: with a nonempty w() and DMA source 0 or 30, an empty DMA consent
                    // at -10 replaces the stored one; otherwise the init bundle can supply DMA
                    // consent at 30 and the allow_personalized_ads property.
                    if (!TextUtils.isEmpty(analytics.j().w()) && (dmaSource == 0 || dmaSource == 30)) {
                        b2.k1_2.b(frontend);
                        frontend.x(new b2.p_2(-10, null, null, null), config.z(null, v_2.a1));
                    } else {
                        if (TextUtils.isEmpty(analytics.j().w()) && initParams != null) {
                            Bundle params = initParams.i;
                            if (params != null && y1_2.i(30, dmaSource)) {
                                b2.p_2 dmaConsent = b2.p_2.a(30, params);
                                if (dmaConsent.e()) {
                                    b2.k1_2.b(frontend);
                                    frontend.x(dmaConsent, config.z(null, v_2.a1));
                                }
                            }
                        }
                        if (TextUtils.isEmpty(analytics.j().w()) && initParams != null) {
                            Bundle params = initParams.i;
                            // The property comes from the bundle only while storage.p.d() is null,
                            // so a value already held there is not replaced.
                            if (params != null && storage.p.d() == null) {
                                Boolean personalizedAds = b2.p_2.c(params);
                                if (personalizedAds != null) {
                                    b2.k1_2.b(frontend);
                                    String value = personalizedAds.toString();
                                    // The Boolean is written as the string "true" or "false".
                                    frontend.J(initParams.g, "allow_personalized_ads", value, false);
                                }
                            }
                        }
                    }
                }
                Boolean tcfEnabled = config.x("google_analytics_tcf_data_enabled");
                // A missing tcf meta-data value counts as enabled; only an explicit false skips
                // the listener.
                if (tcfEnabled == null ? true : tcfEnabled.booleanValue()) {
                    b2.k1_2.d(messages);
                    messages.o.d("TCF client enabled.");
                    b2.k1_2.b(frontend);
                    frontend.k();
                    frontend.zzj().o.d("Register tcfPrefChangeListener.");
                    // The listener objects are built only while v is null, and the same v is then
                    // registered with the preferences from i().v().
                    if (frontend.v == null) {
                        b2.k1_2 owner = (b2.k1_2) frontend.b_3;
                        frontend.w = new h2_2(frontend, owner, 1);
                        frontend.v = new v5_2(frontend, 1);
                    }
                    frontend.i().v().registerOnSharedPreferenceChangeListener(frontend.v);
                    b2.k1_2.b(frontend);
                    frontend.O();
                }
                w0_2 firstOpenTime = storage.i;
                // First open time is written only while it is zero; an app ID change below resets
                // it to initTime.
                if (firstOpenTime.a() == 0L) {
                    b2.k1_2.d(messages);
                    Long firstOpen = initTime;
                    messages.p.a(firstOpen, "Persisting first open");
                    firstOpenTime.b(initTime);
                }
                b2.k1_2.b(frontend);
                l1_2 tracker = frontend.s;
                // The tracker's z preference is cleared only when c() and d() are both true.
                if (tracker.c() && tracker.d()) {
                    u0_2 trackerPrefs = tracker.a.j;
                    b2.k1_2.c(trackerPrefs);
                    trackerPrefs.z.e(null);
                }
                // When f() is false, this block only logs missing permissions, missing components
                // and that uploading is off, and only if e() is true. The work below the else runs
                // only when f() is true.
                setup: {
                    if (!analytics.f()) {
                        if (analytics.e()) {
                            b2.k1_2.c(appUtils);
                            if (!appUtils.n0("android.permission.INTERNET")) {
                                b2.k1_2.d(messages);
                                messages.h.d("App is missing INTERNET permission");
                            }
                            if (!appUtils.n0("android.permission.ACCESS_NETWORK_STATE")) {
                                b2.k1_2.d(messages);
                                messages.h.d("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = analytics.b_3;
                            // The receiver and service checks are skipped for instant apps and
                            // when config.q() is true.
                            if (!Wrappers.packageManager(context).isCallerInstantApp() && !config.q()) {
                                if (!d4_2.S(context)) {
                                    b2.k1_2.d(messages);
                                    messages.h.d("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!d4_2.c0(context)) {
                                    b2.k1_2.d(messages);
                                    messages.h.d("AppMeasurementService not registered/enabled");
                                }
                            }
                            b2.k1_2.d(messages);
                            messages.h.d("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean gmpAppIdEmpty = TextUtils.isEmpty(analytics.j().w());
                        i.b instanceIdPref = storage.j;
                        appIdCheck: {
                            // The ID comparison is skipped only when both w() and the app info's o
                            // are empty.
                            if (gmpAppIdEmpty) {
                                b2.h0 currentAppInfo = analytics.j();
                                currentAppInfo.s();
                                if (TextUtils.isEmpty(currentAppInfo.o)) {
                                    break appIdCheck;
                                }
                            }
                            analytics.m();
                            String currentGmpAppId = analytics.j().w();
                            storage.k();
                            String storedGmpAppId = storage.w().getString("gmp_app_id", null);
                            b2.h0 currentAppInfo = analytics.j();
                            currentAppInfo.s();
                            String currentAdmobAppId = currentAppInfo.o;
                            storage.k();
                            // When X reports a change between the current and stored IDs, the
                            // preferences are cleared, the v and w components are reset, the first
                            // open time is set to initTime and the instance ID is dropped.
                            if (d4_2.X(currentGmpAppId, storedGmpAppId, currentAdmobAppId,
                                    storage.w().getString("admob_app_id", null))) {
                                b2.k1_2.d(messages);
                                messages.n.d("Rechecking which service to use due to a GMP App Id change");
                                storage.k();
                                // The collection setting is read before clear() and written back
                                // afterwards, so it survives the wipe.
                                Boolean collectionEnabled = storage.A();
                                SharedPreferences.Editor editor = storage.w().edit();
                                editor.clear();
                                editor.apply();
                                if (collectionEnabled != null) {
                                    storage.q(collectionEnabled);
                                }
                                b2.k1_2.b(analytics.v);
                                analytics.v.x();
                                analytics.w.B();
                                analytics.w.A();
                                firstOpenTime.b(initTime);
                                instanceIdPref.e(null);
                            }
                            // The current IDs are stored so the next start has something to
                            // compare against.
                            String newGmpAppId = analytics.j().w();
                            storage.k();
                            SharedPreferences.Editor editor = storage.w().edit();
                            editor.putString("gmp_app_id", newGmpAppId);
                            editor.apply();
                            b2.h0 latestAppInfo = analytics.j();
                            latestAppInfo.s();
                            String newAdmobAppId = latestAppInfo.o;
                            storage.k();
                            SharedPreferences.Editor admobEditor = storage.w().edit();
                            admobEditor.putString("admob_app_id", newAdmobAppId);
                            admobEditor.apply();
                        }
                        // Without analytics-storage consent the instance ID is cleared before it
                        // is passed to S().
                        if (!storage.z().j(analyticsStorage)) {
                            instanceIdPref.e(null);
                        }
                        b2.k1_2.b(frontend);
                        frontend.S(instanceIdPref.d());
                        b2.k1_2.c(appUtils);
                        boolean hasRemoteConfig = false;
                        try {
                            // Whether the class is present is tested by loading it;
                            // ClassNotFoundException means it is absent, and hasRemoteConfig stays
                            // false.
                            appUtils.zza().getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            hasRemoteConfig = true;
                        } catch (ClassNotFoundException e) {
                            // Remote Config is not part of the app.
                        }
                        if (!hasRemoteConfig) {
                            i.b rolloutsPref = storage.y;
                            // The rollouts value is cleared, with a log line, only when the class
                            // is absent and the value is not empty.
                            if (!TextUtils.isEmpty(rolloutsPref.d())) {
                                b2.k1_2.d(messages);
                                messages.k.d("Remote config removed with active feature rollouts");
                                rolloutsPref.e(null);
                            }
                        }
                        // With both IDs empty, everything from here to the end of the block is
                        // skipped.
                        if (TextUtils.isEmpty(analytics.j().w())) {
                            b2.h0 currentAppInfo = analytics.j();
                            currentAppInfo.s();
                            if (TextUtils.isEmpty(currentAppInfo.o)) {
                                break setup;
                            }
                        }
                        boolean collectionActive = analytics.e();
                        SharedPreferences sharedPrefs = storage.d;
                        // The deferred flag is written as the opposite of e() only when the key is
                        // absent, or there are no preferences, and config.E() is false.
                        if ((sharedPrefs == null ? true : !sharedPrefs.contains("deferred_analytics_collection"))
                                && !config.E()) {
                            storage.u(!collectionActive);
                        }
                        if (collectionActive) {
                            b2.k1_2.b(frontend);
                            frontend.L();
                        }
                        l3_2 lifecycle = analytics.m;
                        b2.k1_2.b(lifecycle);
                        lifecycle.g.z();
                        analytics.l().y(new AtomicReference<>());
                        w2_2 client = analytics.l();
                        // The saved bundle from B.h() travels with the I(false) app data into a
                        // b2.a3_2 job queued on the service client.
                        Bundle savedParams = storage.B.h();
                        client.k();
                        client.s();
                        zzp appData = client.I(false);
                        client.x(new b2.a3_2(client, appData, savedParams, 0));
                    }
                }
                va.a();
                // The trigger job runs on a new Thread when the H0 flag is on and C0() is true.
                if (config.z(null, v_2.H0)) {
                    b2.k1_2.c(appUtils);
                    if (appUtils.C0()) {
                        b2.k1_2.b(frontend);
                        j1_2 triggerTask = new j1_2(frontend, 0);
                        new Thread(triggerTask).start();
                    }
                }
                // This flag is set on every path through the case, including the early breaks out
                // of the blocks above.
                storage.r.a(true);
                return;
            }
            case 14: {
                // Runs for taskId 14: a property whose d.zza() is null goes to l, any other to C,
                // each only when G finds app data for the package.
                o1_2 handler = (o1_2) this.target;
                handler.b.W();
                zzaf conditionalProperty = (zzaf) this.argument;
                if (conditionalProperty.d.zza() == null) {
                    x3_2 measurement = handler.b;
                    measurement.getClass();
                    String packageName = conditionalProperty.b;
                    // A null package name throws NullPointerException here, before G is called.
                    Preconditions.checkNotNull(packageName);
                    zzp appData = measurement.G(packageName);
                    if (appData != null) {
                        measurement.l(conditionalProperty, appData);
                    }
                } else {
                    x3_2 measurement = handler.b;
                    measurement.getClass();
                    String packageName = conditionalProperty.b;
                    Preconditions.checkNotNull(packageName);
                    zzp appData = measurement.G(packageName);
                    if (appData != null) {
                        measurement.C(conditionalProperty, appData);
                    }
                }
                return;
            }
            case 15: {
                d2_2 frontend = (d2_2) this.argument;
                List triggers = (List) this.target;
                frontend.k();
                // Below API level 30 (R) nothing happens, and P() is not called either.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SparseArray lastSent = frontend.i().x();
                    // With lastSent holding 1000 for key 5, a trigger with d 5 and c_3 900 is
                    // skipped, while one with c_3 1200 is queued. P() then runs once after the
                    // loop, even if nothing was queued.
                    for (zznk trigger : (List<zznk>) triggers) {
                        // Skip triggers that were already delivered at or after this timestamp.
                        if (lastSent.contains(trigger.d) && (Long) lastSent.get(trigger.d) >= trigger.c_3) {
                            continue;
                        }
                        frontend.K().add(trigger);
                    }
                    frontend.P();
                }
                return;
            }
            case 16: {
                d2_2 frontend = (d2_2) this.argument;
                String appId = (String) this.target;
                b2.h0 appInfo = frontend.l();
                String previous = appInfo.r;
                // x() runs only when an earlier non-null ID is replaced by a different one; a
                // first assignment or the same ID skips it.
                boolean changed = previous != null && !previous.equals(appId);
                appInfo.r = appId;
                if (changed) {
                    frontend.l().x();
                }
                return;
            }
            case 17: {
                d2_2 frontend = ((AppMeasurementDynamiteService) this.target).b_3.r;
                b2.k1_2.b(frontend);
                u0.g_2 interceptor = (u0.g_2) this.argument;
                frontend.k();
                frontend.s();
                // A new non-null interceptor is allowed only when none is set or the same one is
                // already set; otherwise checkState throws IllegalStateException. Passing null
                // always clears the field.
                if (interceptor != null) {
                    a2_2 current = frontend.f_3;
                    if (interceptor != current) {
                        Preconditions.checkState(current == null, "EventInterceptor already set.");
                    }
                }
                frontend.f_3 = interceptor;
                return;
            }
            case 18: {
                d2_2 frontend = (d2_2) this.target;
                n.d sessionSource = frontend.r();
                Long sessionId;
                // The session ID is null when s() denies consent, when prefs.s(now) is true, or
                // when the stored t value is 0; otherwise the stored value is used.
                if (!sessionSource.i().z().s()) {
                    sessionSource.zzj().m.d("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    u0_2 prefs = sessionSource.i();
                    ((l1.c) sessionSource.zzb()).getClass();
                    if (!prefs.s(System.currentTimeMillis()) && sessionSource.i().t.a() != 0L) {
                        sessionId = sessionSource.i().t.a();
                    } else {
                        sessionId = null;
                    }
                }
                Object resultReceiver = this.argument;
                // A non-null ID is handed over through utils.I. A null one is sent straight to the
                // receiver, and a RemoteException from that call is only logged.
                if (sessionId != null) {
                    d4_2 utils = ((b2.k1_2) frontend.b_3).n;
                    b2.k1_2.c(utils);
                    utils.I((c1_2) resultReceiver, sessionId);
                } else {
                    try {
                        ((c1_2) resultReceiver).zza(null);
                    } catch (RemoteException e) {
                        l0_2 log = ((b2.k1_2) frontend.b_3).k;
                        b2.k1_2.d(log);
                        log.h.a(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 19:
                ((d2_2) this.target).C((Boolean) this.argument, true);
                return;
            case 20: {
                d2_2 frontend = (d2_2) this.target;
                u0_2 prefs = frontend.i();
                b2.p_2 dmaConsent = (b2.p_2) this.argument;
                prefs.k();
                b2.p_2 storedDma = prefs.y();
                boolean stored;
                // The new DMA consent is saved only when y1_2.i accepts its source against the
                // stored one; otherwise it is logged as lower precedence and nothing else changes.
                if (y1_2.i(dmaConsent.a, storedDma.a)) {
                    SharedPreferences.Editor editor = prefs.w().edit();
                    editor.putString(
                            "dma_consent_settings",
                            dmaConsent.b);
                    editor.apply();
                    stored = true;
                } else {
                    stored = false;
                }
                if (stored) {
                    frontend.zzj().p.a(dmaConsent, "Setting DMA consent(FE)");
                    // After saving, a v2 job is queued on the service client when E() is true;
                    // otherwise z(false) is called.
                    if (frontend.q().E()) {
                        w2_2 serviceClient = frontend.q();
                        serviceClient.k();
                        serviceClient.s();
                        serviceClient.x(new v2(serviceClient, 1));
                    } else {
                        frontend.q().z(false);
                    }
                } else {
                    l0_2 log = frontend.zzj();
                    Integer source = dmaConsent.a;
                    log.n.a(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 21:
                sendCurrentScreen();
                return;
            case 22: {
                w2_2 serviceClient = ((c3_2) this.target).d;
                ComponentName componentName = (ComponentName) this.argument;
                serviceClient.k();
                // Nothing happens when no service is bound, so repeated disconnect calls are
                // harmless; otherwise f is cleared, the component name is logged and A() runs.
                if (serviceClient.f != null) {
                    serviceClient.f = null;
                    serviceClient.zzj().p.a(componentName, "Disconnected from device MeasurementService");
                    serviceClient.k();
                    serviceClient.A();
                }
                return;
            }
            case 23: {
                x3_2 measurement = (x3_2) this.argument;
                measurement.W();
                Runnable task = (Runnable) this.target;
                measurement.zzl().k();
                // The list r is created on first use; the task is appended and Y() runs after
                // every addition.
                if (measurement.r == null) {
                    measurement.r = new ArrayList<>();
                }
                measurement.r.add(task);
                measurement.Y();
                return;
            }
            case 24:
                initMeasurement();
                return;
            case 25:
                deliverFutureResult();
                return;
            case 26:
                ((WebView) this.argument).destroy();
                return;
            case 27:
                writeEvents();
                return;
            case 28:
                queryProductDetails();
                return;
            default:
                increaseLimit();
                return;
        }
    }

    /**
     * Ids 11 and 25 build a helper and attach the callback from target to it; every other id falls
     * back to Object.toString().
     */
    @Override
    public final String toString() {
        switch (this.taskId) {
            case 11: {
                h.v_2 helper = new h.v_2(
                        TaskRunnable.class
                                .getSimpleName());
                g1.o_2 callback = (g1.o_2) this.target;
                // The new holder is linked from the node currently in helper.c_3 and then becomes
                // c_3 itself, with the callback stored in its c field.
                u0.g_2 holder = new u0.g_2(13, null);
                ((u0.g_2) helper.c_3).d_3 = holder;
                helper.c_3 = holder;
                holder.c = callback;
                return helper.toString();
            }
            case 25: {
                nx0 helper = o1.f.z(this);
                m3.k_2 callback = (m3.k_2) this.target;
                // As in case 11, the holder is linked after helper.h, replaces it, and keeps the
                // callback in f_3.
                h.v_2 holder = new h.v_2((Object) null);
                ((h.v_2) helper.h).c_3 = holder;
                helper.h = holder;
                holder.f_3 = callback;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Sets taskId 26 with the holder as target and holder.f as argument; holder.f must be a
     * WebView, or the cast in run() fails.
     */
    public TaskRunnable(i4.c holder) {
        this.taskId = 26;
        this.target = holder;
        this.argument = holder.f;
    }

    /**
     * Runs for taskId 25: it reads the future in argument through o1.f.k and passes either the
     * value to onSuccess or the failure to a, never both.
     */
    private void deliverFutureResult() {
        Object callback = this.target;
        Object future = this.argument;
        if ((Future) future instanceof n3.a_2) {
            ((n3.a_2) (Future) future).getClass();
        }
        Object result;
        try {
            // ExecutionException is unwrapped to its cause, while a RuntimeException or Error goes
            // to a unchanged.
            result = o1.f.k((Future) future);
        } catch (ExecutionException e) {
            ((m3.k_2) callback).a(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            ((m3.k_2) callback).a(e);
            return;
        }
        ((m3.k_2) callback).onSuccess(result);
    }

    // Note the argument order: argument first, then target.
    public TaskRunnable(Object argument, Object target, int taskId) {
        this.taskId = taskId;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Sets taskId 23, queuing the Runnable into the measurement object's list r when run.
     */
    public TaskRunnable(x3_2 measurement, Runnable runnable) {
        this.taskId = 23;
        this.argument = measurement;
        this.target = runnable;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so the original throwable leaves
        // unchanged, checked exceptions included, without a throws clause naming its real type.
        throw (T) thrown;
    }
}
