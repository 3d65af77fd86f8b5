/*
 * Typed wrapper over one private SharedPreferences file named after the app package. The runtime
 * type of the value (put) or of the default (get) picks the typed accessor. The value comes first
 * and the key second, so put(uuid, "randomUUID") stores uuid under "randomUUID".
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.ContextProvider;

import java.util.Set;

public abstract class PrefsHelper {

    /**
     * Resolved once when the class initialises, so ContextProvider must already hold a context
     * before any use of this class.
     */
    public static final String packageName = ContextProvider.get().getPackageName();

    public static void put(Object obj, String str) {
        SharedPreferences sp = ContextProvider.get().getSharedPreferences(packageName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (obj instanceof String) {
            edit.putString(str, (String) obj);
        } else if (obj instanceof Integer) {
            edit.putInt(str, (Integer) obj);
        } else if (obj instanceof Boolean) {
            edit.putBoolean(str, (Boolean) obj);
        } else if (obj instanceof Float) {
            edit.putFloat(str, (Float) obj);
        } else if (obj instanceof Long) {
            edit.putLong(str, (Long) obj);
        } else if (obj instanceof Set) {
            edit.putStringSet(str, (Set<String>) obj);
        } else {
            // A null value, or any type not listed, throws before anything is written.
            throw new RuntimeException("未知类型,无法存储");
        }
        // apply() writes asynchronously and reports no failure to the caller.
        edit.apply();
    }

    public static Object get(Object obj, String str) {
        SharedPreferences sp = ContextProvider.get().getSharedPreferences(packageName, Context.MODE_PRIVATE);
        if (obj instanceof String) {
            // If the key holds a value of another type, SharedPreferences throws
            // ClassCastException instead of returning the default.
            return sp.getString(str, (String) obj);
        } else if (obj instanceof Integer) {
            return sp.getInt(str, (Integer) obj);
        } else if (obj instanceof Boolean) {
            return sp.getBoolean(str, (Boolean) obj);
        } else if (obj instanceof Float) {
            return sp.getFloat(str, (Float) obj);
        } else if (obj instanceof Long) {
            return sp.getLong(str, (Long) obj);
        } else if (obj instanceof Set) {
            return sp.getStringSet(str, (Set<String>) obj);
        }
        // A null default, or an unsupported default type, returns null without reading the file.
        return null;
    }
}
