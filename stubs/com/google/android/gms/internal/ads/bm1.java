// Stand-in for an ads-SDK internal (obfuscated as bm1): the player core with its queued listener events. Called members only.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class bm1 {
    /** Whether the player is told to keep the device awake over the network. */
    public boolean L;
    public final Events k = new Events();

    /** Events are queued by c and handed to the listeners by b. */
    public static final class Events {
        public final List<Object[]> queued = new ArrayList<>();
        public final List<Object[]> delivered = new ArrayList<>();

        public void c(int event, f1_2 payload) {
            queued.add(new Object[] {event, payload});
        }

        public void b() {
            delivered.addAll(queued);
            queued.clear();
        }
    }
}
