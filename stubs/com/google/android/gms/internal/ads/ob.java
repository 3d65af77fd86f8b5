// Stand-in for an ads-SDK internal (obfuscated as ob): a network watcher with a shared handler. Called members only.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class ob {
    public static final Handler o = new Handler(Looper.getMainLooper());
    public int checks;

    /** Looks at the network again. */
    public void d() {
        checks++;
    }
}
