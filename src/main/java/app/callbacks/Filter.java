/*
 * A StreamReceiver that also exposes a predicate test over arbitrary objects.
 */
package app.callbacks;

import app.streams.StreamReceiver;

public interface Filter extends StreamReceiver {
    boolean test(Object value);
}
