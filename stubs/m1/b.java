// Stand-in for the Google Play services instant-app check: called members only.
package m1;

import android.content.Context;

public final class b {
    private b() {
    }

    public static b a(Context context) {
        return new b();
    }

    /**
     * Whether the app runs as an instant app.
     */
    public boolean d() {
        return false;
    }
}
