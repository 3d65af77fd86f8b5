// Stand-in for a measurement-SDK internal (obfuscated as l5_2): a builder holding an item and its name. Called members only.
package com.google.android.gms.internal.measurement;

public final class l5_2 {
    public Object c;
    public Object d_3;
}
