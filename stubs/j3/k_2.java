// Stand-in for Guava's empty list iterator as the ads SDK names it: called members only.
package j3;

import java.util.Collections;

public final class k_2 extends a_2 {
    public k_2() {
        super(Collections.emptyList(), 0);
    }
}
