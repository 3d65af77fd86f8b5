// Stand-in for gRPC's AtomicBackoff.State: called members only.
package p5;

public final class l_2 {
    /**
     * The value this state was read at, and its backoff.
     */
    public final long a;
    public final m_2 b;

    public l_2(m_2 backoff, long value) {
        this.b = backoff;
        this.a = value;
    }
}
