package app.compat;

import android.app.PendingIntent;
import android.os.Build;

/**
 * A helper class to handle the flags {@link android.app.PendingIntent#FLAG_MUTABLE} on Android 12.
 */
public abstract class PendingIntentFlags {
    /**
     * FLAG_MUTABLE exists only from API 31 (S). Older releases get 0, which adds no bit when OR-ed
     * in.
     */
    public static final int MUTABLE_FLAG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? PendingIntent.FLAG_MUTABLE : 0;

}
