// Stand-in for an ads-SDK internal (obfuscated as ij0): holds the player it reports to. Called members only.
package com.google.android.gms.internal.ads;

public final class ij0 {
    public Object d;
}
