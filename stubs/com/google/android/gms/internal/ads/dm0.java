// Stand-in for an ads-SDK internal (obfuscated as dm0): the audio capabilities tracker. Called members only.
package com.google.android.gms.internal.ads;

public final class dm0 {
    public Object k;
    public Object j;
    public Object capabilities;

    public void b(Object capabilities) {
        this.capabilities = capabilities;
    }
}
