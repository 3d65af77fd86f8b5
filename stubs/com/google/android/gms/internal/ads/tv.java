// Stand-in for an ads-SDK internal (obfuscated as tv): a network-available flag. Called members only.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class tv {
    public final AtomicBoolean o = new AtomicBoolean();
}
