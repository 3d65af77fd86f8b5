// Stand-in for a measurement-SDK internal (obfuscated as com.google.android.gms.internal.measurement.o1_2): named as a type only.
package com.google.android.gms.internal.measurement;

public class o1_2 {
}
