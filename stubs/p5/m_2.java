// Stand-in for gRPC's AtomicBackoff: called members only.
package p5;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class m_2 {
    public static final Logger c = Logger.getLogger(m_2.class.getName());
    /**
     * The name, and the current value.
     */
    public final String a;
    public final AtomicLong b;

    /**
     * This stub accepts any initial value; gRPC's AtomicBackoff rejects a non-positive one with
     * IllegalArgumentException.
     */
    public m_2(String name, long initialValue) {
        this.a = name;
        this.b = new AtomicLong(initialValue);
    }
}
