// Stand-in for the Play services API manager (obfuscated as com.google.android.gms.common.api.internal.f): called members only.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The client states by API key (l), and the handler their results are delivered on (p). */
public class f {
    public final Map<a_2, v_2> l = new ConcurrentHashMap<>();
    public final Handler p = new Handler(Looper.getMainLooper());
}
