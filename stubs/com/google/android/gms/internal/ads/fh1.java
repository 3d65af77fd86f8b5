// Stand-in for an ads-SDK internal (obfuscated as fh1): the player's audio attributes, named as a type only.
package com.google.android.gms.internal.ads;

public class fh1 {
}
