// Stand-in for an ads-SDK internal (obfuscated as vh0): named by an import only.
package com.google.android.gms.internal.ads;

public final class vh0 {
}
