// Stand-in for Glide's RequestManager as the support code reaches it (obfuscated as com.bumptech.glide.r_2): called members only.
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

/** A request manager that follows the lifecycle d of its screen. */
public final class r_2 {
    public final Lifecycle d;

    public r_2(Lifecycle d) {
        this.d = d;
    }

    /** The lifecycle's listeners; f adds one. */
    public static class Lifecycle {
        public final List<Object> listeners = new ArrayList<>();

        public void f(r_2 listener) {
            listeners.add(listener);
        }
    }
}
