// Stand-in for an ads-SDK internal (obfuscated as fh1): named as a type only. Called members only.
package com.google.android.gms.internal.ads;

public class fh1 {
}
