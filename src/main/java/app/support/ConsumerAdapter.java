/*
 * Bridges a one-argument consumer to a billing callback: accept() casts its input to BillingStatus
 * and forwards it to the delegate interface that kind picks.
 */
package app.support;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Adapts a Consumer to one of three delegate types, chosen by kind; every input is cast to
 * BillingStatus.
 */
public final class ConsumerAdapter implements Consumer {
    /**
     * 0 sends to a ResultCollector, 1 to a ResultListener, and any other value to a ResultHandler;
     * the delegate must be of that type or accept() throws ClassCastException.
     */
    public final int kind;
    public final Object delegate;

    public ConsumerAdapter(final Object delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                // The collector also receives a new empty list on every call.
                final BillingStatus result = (BillingStatus) o;
                ((ResultCollector) this.delegate).collect(result, new ArrayList<>());
                return;
            }
            case 1: {
                final BillingStatus listenerResult = (BillingStatus) o;
                ((ResultListener) this.delegate).onResult(listenerResult);
                return;
            }
            default:
                ((ResultHandler) this.delegate).handleResult((BillingStatus) o);
                return;
        }
    }
}
