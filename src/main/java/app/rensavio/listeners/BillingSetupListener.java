/*
 * Holds a target and a type code and waits for billing setup to finish before starting the
 * subscription purchase from that target's BillingManager. Only onBillingSetup acts; verified
 * purchases pass through without effect.
 */
package app.rensavio.listeners;

import app.billing.BillingListener;
import app.billing.BillingManager;
import app.dream.history.DreamInputFragment;
import com.norrorio.rensavio.ui.DreamActivity;

import java.util.ArrayList;

/**
 * Starts the subscription purchase once billing setup finishes. The type code decides whether the
 * target is an activity or a fragment.
 */
public final class BillingSetupListener implements BillingListener {
    // 0: target is a DreamActivity, other: target is a DreamInputFragment
    public final int type;
    public final Object target;

    public BillingSetupListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPurchasesVerified(ArrayList arrayList) {
    }

    @Override
    public final void onBillingSetup() {
        // The cast follows type, not the target's class. Type 0 with a DreamInputFragment target,
        // or any other type with a DreamActivity target, throws ClassCastException.
        switch (type) {
            case 0:
                DreamActivity dreamActivity = (DreamActivity) target;
                // The manager is read when setup finishes, not when this listener was made, so a
                // manager assigned or replaced in between is the one used.
                BillingManager billingManager = dreamActivity.billingManager;
                // With a null manager no purchase flow is launched, and setup completion does
                // nothing.
                if (billingManager != null) {
                    billingManager.launchSubscriptionFlow(dreamActivity);
                    break;
                }
                break;
            default:
                DreamInputFragment dreamInputFragment = (DreamInputFragment) target;
                BillingManager fragmentBillingManager = dreamInputFragment.billingManager;
                if (fragmentBillingManager != null) {
                    // The flow is given the fragment's host activity. getActivity() returns null
                    // when the fragment is not attached.
                    fragmentBillingManager.launchSubscriptionFlow(dreamInputFragment.getActivity());
                    break;
                }
                break;
        }
    }
}
