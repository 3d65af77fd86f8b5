// Stand-in for Guava's FutureCallback as the ads SDK names it: called members only.
package m3;

public interface k_2 {
    void a(Throwable failure);

    void onSuccess(Object result);
}
