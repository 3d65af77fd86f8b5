// Stand-in for an ads-SDK internal (obfuscated as n51): a timeout failure. Called members only.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeoutException;

public final class n51 extends TimeoutException {
    public final int kind;

    public n51(int kind, String message) {
        super(message);
        this.kind = kind;
    }
}
