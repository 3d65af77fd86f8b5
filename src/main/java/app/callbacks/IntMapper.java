/*
 * Combines the int-to-int callback with Releasable and declares nothing of its own.
 */
package app.callbacks;

import app.disposables.Releasable;

public interface IntMapper extends IntFunction, Releasable {
}
