// Stand-in for a Play services API client (obfuscated as com.google.android.gms.common.internal.h_2): named as a type only.
package com.google.android.gms.common.internal;

public class h_2 {
}
