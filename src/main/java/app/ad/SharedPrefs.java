/*
 * Wraps a private preferences file named Ad, opened once in the class initializer, behind a put
 * helper that writes with apply.
 */
package app.ad;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.ContextProvider;

import com.norrorio.rensavio.App;

import java.util.Set;

/**
 * 封装了一些方法
 */
public abstract class SharedPrefs {
    public static final SharedPreferences prefs;

    static {
        // Reading ZERO forces AdConstants to initialize before the preferences are opened.
        int zero = AdConstants.ZERO;
        App app = App.instance;
        prefs = ContextProvider.get().getSharedPreferences("Ad", Context.MODE_PRIVATE);
    }

    /**
     * Writes use apply, so the in-memory value updates at once and the disk write happens in the
     * background. A null value matches no branch and throws the RuntimeException.
     */
    public static void put(final String key, final String value) {
        int zero = AdConstants.ZERO;
        final SharedPreferences.Editor edit = SharedPrefs.prefs.edit();
        if (value instanceof String) {
            edit.putString(key, value);
        }
        else if ((Object) value instanceof Integer) {
            edit.putInt(key, (Integer) (Object) value);
        }
        else if ((Object) value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) (Object) value);
        }
        else if ((Object) value instanceof Float) {
            edit.putFloat(key, (Float) (Object) value);
        }
        else if ((Object) value instanceof Long) {
            edit.putLong(key, (Long) (Object) value);
        }
        else {
            if (!((Object) value instanceof Set<?>)) {
                throw new RuntimeException("\u672a\u77e5\u7c7b\u578b,\u65e0\u6cd5\u5b58\u50a8");
            }
            edit.putStringSet(key, (Set<String>) (Object) value);
        }
        edit.apply();
    }
}
