/*
 * Declares one method, dispose(), implemented by the disposable types here.
 */
package rx.disposables;

public interface Disposable {

    void dispose();
}
