// Stand-in for an ads-SDK internal (obfuscated as no1): the audio device playback is routed to, named as a type only.
package com.google.android.gms.internal.ads;

public class no1 {
}
