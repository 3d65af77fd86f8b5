// Stand-in for a Play services API key (obfuscated as com.google.android.gms.common.api.internal.a_2): named as a type only.
package com.google.android.gms.common.api.internal;

public class a_2 {
}
