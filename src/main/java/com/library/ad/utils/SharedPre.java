/*
 * Lazily created wrapper around the library's private preferences file. Getters fall back to 0 or
 * null for missing keys, and each save is applied asynchronously.
 */
package com.library.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.library.ad.AdLibraryContext;

/**
 * 广告库自己的偏好设置文件
 */
public class SharedPre {

    private static SharedPre sInstance;

    private final SharedPreferences mPreferences;

    private SharedPre(Context context) {
        mPreferences = context.getSharedPreferences("ad_library", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPre instance() {
        if (sInstance == null) {
            // The first call fixes the context, so AdLibraryContext must be set before anything
            // asks for preferences.
            sInstance = new SharedPre(AdLibraryContext.getInstance());
        }
        return sInstance;
    }

    public long getLong(String key) {
        return mPreferences.getLong(key, 0L);
    }

    public void saveLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    public void saveString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Tells a stored zero apart from a key that was never saved, which getLong cannot do.
     */
    public boolean contains(String key) {
        return mPreferences.contains(key);
    }
}
