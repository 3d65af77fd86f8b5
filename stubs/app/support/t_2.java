// Stand-in for Play Billing's QueryProductDetailsParams.Product: called members only.
package app.support;

import com.google.android.gms.internal.ads.rh;

public final class t_2 {
    /**
     * The product ID, and the product type.
     */
    public final String a;
    public final String b;

    public t_2(rh builder) {
        if (builder.b == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if (builder.c == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        this.a = builder.b;
        this.b = builder.c;
    }
}
