/*
 * Keeps key-value settings in three layers. The constructor reads defaults from the xml resource
 * that AdLibraryContext names and restores the service values last saved as JSON in SharedPre.
 * load asks the service again, replaces and saves the values on a good reply, and always tells
 * every registered listener. Readers use getValue or getInt, which look in the service values
 * first, then the defaults, then the caller's default.
 */
package com.library.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.ad.AdLibraryContext;
import com.library.ad.data.net.request.RemoteReq;
import com.library.ad.data.net.response.RemoteResp;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.SharedPre;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.network.RequestSender;
import app.network.ResponseCallback;

/**
 * 远程配置: a value is the one the ad config service sent last, else its default from the xml
 * given to AdManager.init (entry elements with a key and a value), else the caller's default.
 */
public class RemoteConfig {

    private static final String KEY_REMOTE_VALUES = "key_remote_values";

    private static RemoteConfig sInstance;

    private final Map<String, String> mDefaults = new HashMap<>();

    /**
     * Replaced as a whole on each good reply and never edited in place, so a key the service stops
     * sending falls back to its default.
     */
    private Map<String, String> mValues = new HashMap<>();

    /**
     * Copy-on-write, so a listener may add or remove listeners during a notification without
     * breaking the loop.
     */
    private final List<RemoteLoadListener> mListeners = new CopyOnWriteArrayList<>();

    public static synchronized RemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new RemoteConfig(AdLibraryContext.getInstance());
        }
        return sInstance;
    }

    private RemoteConfig(Context context) {
        int xml = AdLibraryContext.getRemoteConfigXml();
        // Zero means no defaults resource was given.
        if (xml != 0) {
            readDefaults(context, xml);
        }
        // Values from an earlier run are used until load brings new ones.
        String stored = SharedPre.instance().getString(KEY_REMOTE_VALUES);
        if (stored != null) {
            mValues = new Gson().fromJson(stored, new TypeToken<HashMap<String, String>>() {}.getType());
        }
    }

    private void readDefaults(Context context, int xml) {
        try (XmlResourceParser parser = context.getResources().getXml(xml)) {
            String tag = null;
            String key = null;
            // Example: <key>a</key><value>5</value> stores a → 5. The key's text is held until the
            // next value text pairs with it, and END_TAG clears the tag so text between elements
            // is ignored.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    mDefaults.put(key, parser.getText().trim());
                    key = null;
                }
            }
        } catch (Exception e) {
            // Entries read before a failure stay; the error is logged only in debug mode.
            AdUtil.log("远程配置默认值读取失败", e);
        }
    }

    public String getValue(String key, String def) {
        String value = mValues.get(key);
        if (value == null) {
            value = mDefaults.get(key);
        }
        return value == null ? def : value;
    }

    public int getInt(String key, int def) {
        try {
            // Example: a stored " 12 " gives 12 and a stored "abc" gives def; for a missing key,
            // def is parsed back from its own string form.
            return Integer.parseInt(getValue(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Asks the service for the current values. */
    public void load() {
        RequestSender.getInstance(AdLibraryContext.getInstance()).send(new RemoteReq(), RemoteResp.class,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        RemoteResp remote = (RemoteResp) response;
                        // A reply counts only with code 200 and a values map; otherwise the
                        // current values stay, and listeners still receive the code.
                        boolean fresh = remote.code == 200 && remote.values != null;
                        if (fresh) {
                            mValues = new HashMap<>(remote.values);
                            SharedPre.instance().saveString(KEY_REMOTE_VALUES, new Gson().toJson(mValues));
                        }
                        finish(remote.code, fresh);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        finish(-1, false);
                    }
                }, "remote");
    }

    private void finish(int code, boolean wasViaNet) {
        for (RemoteLoadListener listener : mListeners) {
            listener.onLoadFinish(code, wasViaNet);
        }
    }

    public void addRemoteLoadListener(RemoteLoadListener listener) {
        mListeners.add(listener);
    }

    public void removeInfoRequestListener(RemoteLoadListener listener) {
        mListeners.remove(listener);
    }
}
