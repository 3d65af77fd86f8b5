// Stand-in for Play Billing's QueryProductDetailsParams: called members only.
package app.support;

import android.support.v4.media.session.i_2;

import java.util.List;

public final class u_2 {
    /**
     * The products asked for (t_2).
     */
    public final List products;

    public u_2(i_2 builder) {
        this.products = (List) builder.c;
    }
}
