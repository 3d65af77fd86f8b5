// Stand-in for a Play Billing internal base class (obfuscated as c6_2): named as a supertype only.
package com.google.android.gms.internal.play_billing;

public abstract class c6_2 {
}
