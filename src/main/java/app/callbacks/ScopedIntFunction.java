/*
 * Int-to-int callback that is also a SubscriptionHandle; it declares no new members.
 */
package app.callbacks;

import app.subscriptions.SubscriptionHandle;

public interface ScopedIntFunction extends IntFunction, SubscriptionHandle {
}
