// Stand-in for an ads-SDK internal (obfuscated as jl0): the network-type observer. Called members only.
package com.google.android.gms.internal.ads;

public final class jl0 {
    public int networkType;

    /** Sets the observed network type. */
    public static void f(jl0 observer, int networkType) {
        synchronized (observer) {
            observer.networkType = networkType;
        }
    }
}
