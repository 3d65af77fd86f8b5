/*
 * Marker type: a raw Callable with no added members, so call() returns Object.
 */
package app.callbacks;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
