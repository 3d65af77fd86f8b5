// Stand-in for the product entry builder of a Play Billing product query: called members only.
package com.google.android.gms.internal.ads;

public final class rh {
    /**
     * The product ID, and the product type.
     */
    public String b;
    public String c;
}
