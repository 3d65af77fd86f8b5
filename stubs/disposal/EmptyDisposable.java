// Stand-in for RxJava's EmptyDisposable (named disposal.EmptyDisposable here): called members only.
package disposal;

import rx.disposables.Disposable;

/** A handle for work that was never scheduled; disposing it does nothing. */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
