// Stand-in for an internal class of the Google Analytics measurement SDK (the DMA consent): called members only.
package b2;

import android.os.Bundle;

import java.util.EnumMap;

public final class p_2 {
    public final int a;
    public final String b;

    public p_2(EnumMap settings, int source, Object adPersonalization, Object cause) {
        this.a = source;
        this.b = String.valueOf(settings);
    }

    public p_2(int source, Boolean adUserData, Object adPersonalization, Object cause) {
        this.a = source;
        this.b = String.valueOf(adUserData);
    }

    /**
     * Whether a setting is given.
     */
    public boolean e() {
        return !"null".equals(b);
    }

    public static p_2 a(int source, Bundle bundle) {
        return new p_2(source, c(bundle), null, null);
    }

    public static Boolean c(Bundle bundle) {
        String value = bundle.getString("ad_user_data");
        return value == null ? null : "granted".equals(value);
    }
}
