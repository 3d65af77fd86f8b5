// Stand-in for RxJava's DisposableContainer (named disposal.DisposableHolder here): a container of disposables.
package disposal;

public interface DisposableHolder {
}
