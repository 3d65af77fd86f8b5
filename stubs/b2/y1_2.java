// Stand-in for an internal class of the Google Analytics measurement SDK (a consent state): called members only.
package b2;

import android.os.Bundle;

import java.util.EnumMap;

public final class y1_2 {
    public final EnumMap settings;
    /**
     * The source of the consent; a lower value takes precedence.
     */
    public final int b;

    public y1_2(EnumMap settings, int source) {
        this.settings = settings;
        this.b = source;
    }

    public y1_2(Boolean adStorage, Boolean analyticsStorage, int source) {
        this.settings = new EnumMap<>(x1_2.class);
        if (adStorage != null) {
            settings.put(x1_2.AD_STORAGE, adStorage ? w1_2.GRANTED : w1_2.DENIED);
        }
        if (analyticsStorage != null) {
            settings.put(x1_2.ANALYTICS_STORAGE, analyticsStorage ? w1_2.GRANTED : w1_2.DENIED);
        }
        this.b = source;
    }

    /**
     * Whether any setting is given.
     */
    public boolean t() {
        return !settings.isEmpty();
    }

    /**
     * Whether the type is not denied.
     */
    public boolean j(x1_2 type) {
        return settings.get(type) != w1_2.DENIED;
    }

    public boolean s() {
        return j(x1_2.ANALYTICS_STORAGE);
    }

    public static y1_2 e(int source, Bundle bundle) {
        return new y1_2(flag(bundle, "ad_storage"), flag(bundle, "analytics_storage"), source);
    }

    private static Boolean flag(Bundle bundle, String key) {
        String value = bundle.getString(key);
        return value == null ? null : "granted".equals(value);
    }

    public static boolean i(int source, int storedSource) {
        return source <= storedSource || storedSource == 0;
    }
}
