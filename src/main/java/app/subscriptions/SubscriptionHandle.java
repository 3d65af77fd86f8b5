package app.subscriptions;

/**
 * Stands for a live subscription.
 */
public interface SubscriptionHandle {
}
