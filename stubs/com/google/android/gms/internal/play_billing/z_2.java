// Stand-in for Play Billing's shaded Guava ImmutableList statics: called members only.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class z_2 {
    /**
     * The shared empty iterator.
     */
    public static final w_2 c = new w_2();

    private z_2() {
    }

    /**
     * An unmodifiable copy of the list.
     */
    public static List n(List list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
