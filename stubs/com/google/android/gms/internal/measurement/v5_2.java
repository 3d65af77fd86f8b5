// Stand-in for the measurement SDK's TCF preference listener: called members only.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import b2.d2_2;

public final class v5_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final d2_2 frontend;
    public final int kind;

    public v5_2(d2_2 frontend, int kind) {
        this.frontend = frontend;
        this.kind = kind;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            frontend.O();
        }
    }
}
