// Stand-in for Play Billing's shaded Guava empty ImmutableList: called members only.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class p0_2 {
    public static final List g = Collections.emptyList();

    private p0_2() {
    }
}
