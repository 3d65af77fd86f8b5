/*
 * Drives BillingManager and the VIP screen under Robolectric and checks the IS_MEMBER preference
 * after each billing path: a cancelled purchase, title clicks, a verified subscription, a purchase
 * that fails its check, and a service that never answers. Wherever IS_MEMBER is read, the fallback
 * given to PrefsHelper.get is the opposite of the expected value, so the assertion fails if the
 * key was never written.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.lexing.dream.interpretation.R;
import com.norrorio.rensavio.AppGlobals;
import com.norrorio.rensavio.ui.DreamVipActivity;
import com.norrorio.rensavio.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;

import app.ads.PrefsHelper;
import app.dream.history.DreamInputFragment;
import app.listeners.ResponseCallback;
import app.support.BillingStatuses;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * A listener that ignores every event, for managers built without a screen.
     */
    private static final BillingListener NO_LISTENER = new BillingListener() {
        @Override
        public void onBillingSetup() {
        }

        @Override
        public void onPurchasesVerified(ArrayList purchases) {
        }
    };

    @Before
    public void setUp() {
        // Code that reaches the application context statically finds the test's application.
        appcontext.ContextProvider.set(RuntimeEnvironment.getApplication());
    }

    @Test
    public void purchaseFromTheVipScreenEndsNotPurchased() throws Exception {
        // opened from the Input tab's member icon, as on a device: only declared activities start
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppGlobals.deviceId = "device-1"; // as the splash finds it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DreamInputFragment) main.tabs[0]).binding.memberIcon.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DreamVipActivity.class.getName(), started.getComponent().getClassName());
        // The VIP screen is built from the intent that the click produced, so it starts as it
        // would on a device.
        DreamVipActivity activity = Robolectric.buildActivity(DreamVipActivity.class, started).setup().get();
        // Lets the manager connect and finish its first subscription query before the click, so
        // the purchase does not race it.
        finishQueries(activity.billingManager);
        activity.findViewById(R.id.vip_year).performClick();
        // Idling runs the product query's answer and the purchase flow's outcome on the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("BillingManager", "user cancelled the purchase flow"));
        assertTrue(activity.billingManager.purchases.isEmpty());
        assertEquals(false, PrefsHelper.get(true, "IS_MEMBER"));
    }

    @Test
    public void theDebugClicksStayInertInThisBuild() throws Exception {
        DreamVipActivity activity = Robolectric.buildActivity(DreamVipActivity.class).setup().get();
        finishQueries(activity.billingManager);
        activity.findViewById(R.id.vip_title).performClick();
        activity.findViewById(R.id.vip_title).performClick();
        assertEquals(0, activity.debugClickCount);
        assertEquals(false, PrefsHelper.get(true, "IS_MEMBER"));
    }

    @Test
    public void aVerifiedSubscriptionMakesTheUserAMember() throws Exception {
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication(), NO_LISTENER);
        // Begins behind the signature check: the test's own call puts the purchase among the
        // manager's verified ones, then the store's answer to the subscription query arrives.
        manager.purchases.add(new Purchase("{\"productId\":\"subs_dream\",\"purchaseState\":0}", ""));
        // An answer with DEFAULT status and no owned purchases still yields membership, because
        // the purchase is already in manager.purchases.
        new ResponseCallback(new SubscriptionCheckTask(manager, 1), 18)
                .onResponse(BillingStatuses.DEFAULT, new ArrayList<Purchase>());
        assertEquals(true, PrefsHelper.get(false, "IS_MEMBER"));
        // and the Input tab, shown to a member, hides the member icon
        AppGlobals.deviceId = "device-1"; // as the splash finds it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, ((DreamInputFragment) main.tabs[0]).binding.memberIcon.getVisibility());
    }

    @Test
    public void aPurchaseFromTheStoreIsNotVerified() throws Exception {
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication(), NO_LISTENER);
        String json = "{\"productId\":\"subs_dream\",\"purchaseState\":0,\"purchaseToken\":\"t1\"}";
        // The purchase carries a signature that the manager's check rejects, so it is logged and
        // never joins manager.purchases.
        manager.client.addOwnedPurchase(new Purchase(json, "c2lnbmF0dXJl"));
        finishQueries(manager);
        assertTrue(logged("BillingManager", "Got an exception trying to validate a purchase"));
        assertTrue(manager.purchases.isEmpty());
        assertEquals(false, PrefsHelper.get(true, "IS_MEMBER"));
    }

    @Test
    public void theBillingTimeoutReportsTheFailure() {
        BillingManager manager = new BillingManager(RuntimeEnvironment.getApplication(), NO_LISTENER);
        manager.client.setServiceResponding(false);
        // Advances the main looper's clock by 30 seconds without real waiting, long enough for the
        // manager's timeout to fire and log the failure code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(logged("BillingManager", "Subscription query failed: -3"));
        assertEquals(false, PrefsHelper.get(true, "IS_MEMBER"));
    }

    /**
     * Connects, lets the subscription query run on the client's thread and delivers its answer.
     */
    private static void finishQueries(BillingManager manager) throws Exception {
        // The first idle runs the connection callbacks posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting on the Future of an empty task submitted to the client's executor k() holds the
        // test until that executor reaches it, after the query queued earlier.
        manager.client.k().submit(() -> { }).get();
        // The query's answer is posted back to the main looper, and this idle delivers it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A substring match, so the text may be part of a longer message.
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
