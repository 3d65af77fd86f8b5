// Stand-in for an ads-SDK internal (obfuscated as vo1): a player, named as a type only.
package com.google.android.gms.internal.ads;

public interface vo1 {
}
