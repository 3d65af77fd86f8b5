// Stand-in for an ads-SDK internal (obfuscated as jo1): audio capabilities read from an HDMI plug broadcast. Called members only.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public final class jo1 {
    /** The capabilities of a device without HDMI audio: two channels. */
    public static final jo1 c = new jo1(2);

    public final int maxChannels;

    public jo1(int maxChannels) {
        this.maxChannels = maxChannels;
    }

    /** The capabilities a plug broadcast tells of; without one, or unplugged, the default. */
    public static jo1 c(Context context, Intent intent, fh1 attributes, no1 device) {
        if (intent == null || intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 0) {
            return c;
        }
        return new jo1(intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 2));
    }
}
