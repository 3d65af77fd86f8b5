/*
 * A holder for the set of in-app message category ids passed to the store; the raw Set is kept by
 * reference, not copied.
 */
package app.support;

import java.util.Set;

/**
 * Which in-app message categories the store may show; 2 is the transactional category (payment
 * problems of a subscription).
 */
public final class MessageParams {
    public final Set categoryIds;

    public MessageParams(final Set categoryIds) {
        this.categoryIds = categoryIds;
    }
}
