// Stand-in for a merged Play Billing params builder: the in-app message params (int constructor, c a Set of categories) and the product details query params (a0.d constructor, c the product list): called members only.
package android.support.v4.media.session;

import java.util.HashSet;

public final class i_2 {
    public Object c;

    public i_2(int kind) {
        this.c = new HashSet<>();
    }

    public i_2(a0.d unused) {
    }
}
