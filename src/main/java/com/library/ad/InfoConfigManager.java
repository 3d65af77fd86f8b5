/*
 * Holds the ad info config that decides which networks and units serve each place. The constructor
 * restores the last saved answer from SharedPre, and init asks the service for a new one. A
 * successful answer (code 200) replaces the held config and is saved as JSON. Every answer or
 * error is then reported to the registered listeners through finish. apply uses the held config to
 * order and retarget a place's requests.
 */
package com.library.ad;

import com.google.gson.Gson;
import com.library.ad.core.BaseAdRequest;
import com.library.ad.data.net.request.InfoReq;
import com.library.ad.data.net.response.InfoResp;
import com.library.ad.utils.AdUtil;
import com.library.ad.utils.SharedPre;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.network.RequestSender;
import app.network.ResponseCallback;

/**
 * 广告信息配置: the ad config service says which networks and units serve each place, in which
 * order. The last answer is kept; places it does not name keep their PlaceConfig as it is.
 */
public class InfoConfigManager {

    /** How long the last AppLovin open ad request took, e.g. "A1-2S", "A3-4F" or "Atimeout". */
    public static String AdApplovinRequestTime = "";

    /**
     * Preference key of the last successful answer, stored as JSON.
     */
    private static final String KEY_INFO_CONFIG = "key_info_config";

    private static InfoConfigManager sInstance;

    /**
     * Copy-on-write, so finish walks a snapshot and a listener may remove itself inside
     * onLoadFinish without disturbing the loop.
     */
    private final List<InfoRequestListener> mListeners = new CopyOnWriteArrayList<>();

    /**
     * The config that apply reads; null until a stored or fetched answer exists.
     */
    private InfoResp mInfo;

    public interface InfoRequestListener {
        /**
         * @param code      the service's code, 200 on success; -1 when it could not be asked
         * @param wasViaNet whether a new config came from the service
         */
        void onLoadFinish(int code, boolean wasViaNet);

        /**
         * Does nothing, so a listener can extend it and override only what it needs.
         */
        class Adapter implements InfoRequestListener {
            @Override
            public void onLoadFinish(int code, boolean wasViaNet) {
            }
        }
    }

    /**
     * Lazy and synchronized; the first call reads the stored config.
     */
    public static synchronized InfoConfigManager getInstance() {
        if (sInstance == null) {
            sInstance = new InfoConfigManager();
        }
        return sInstance;
    }

    private InfoConfigManager() {
        String stored = SharedPre.instance().getString(KEY_INFO_CONFIG);
        // With nothing stored, mInfo stays null and apply returns the requests unchanged until a
        // fetch succeeds.
        if (stored != null) {
            mInfo = new Gson().fromJson(stored, InfoResp.class);
        }
    }

    /** Asks the service for the current config. */
    public void init() {
        RequestSender.getInstance(AdLibraryContext.getInstance()).send(new InfoReq(AdApplovinRequestTime), InfoResp.class,
                new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        InfoResp info = (InfoResp) response;
                        // Any code other than 200 keeps the old config but is still reported, with
                        // wasViaNet false.
                        if (info.code == 200) {
                            mInfo = info;
                            SharedPre.instance().saveString(KEY_INFO_CONFIG, new Gson().toJson(info));
                        }
                        finish(info.code, info.code == 200);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        // A failed request reports code -1 and keeps the config already held.
                        finish(-1, false);
                    }
                }, "info");
    }

    private void finish(int code, boolean wasViaNet) {
        AdUtil.log("广告信息配置加载完成", code, wasViaNet);
        for (InfoRequestListener listener : mListeners) {
            listener.onLoadFinish(code, wasViaNet);
        }
    }

    public void addInfoRequestListener(InfoRequestListener listener) {
        mListeners.add(listener);
    }

    public void removeInfoRequestListener(InfoRequestListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The place's requests as the config orders them: for each unit it names, the next request of
     * that network, given the unit's id. Without a config for the place, the requests as they are.
     */
    public List<BaseAdRequest<?>> apply(String placeId, List<BaseAdRequest<?>> requests) {
        // Read once into a local, so a config replaced during the loops cannot mix two answers.
        InfoResp info = mInfo;
        InfoResp.Place place = null;
        if (info != null && info.places != null) {
            for (InfoResp.Place candidate : info.places) {
                // The loop does not break, so when a place id appears twice the last entry wins.
                if (placeId.equals(candidate.placeId)) {
                    place = candidate;
                }
            }
        }
        if (place == null || place.units == null) {
            return requests;
        }
        // Each unit takes the first request of its network still left, so two units of one network
        // claim two different requests. Example: units ALV/u1, AM/u2, ALV/u3 over requests [AM,
        // ALV, ALV] give [ALV(u1), AM(u2), ALV(u3)]. A request no unit claims is dropped, and so
        // is a unit with no request left.
        List<BaseAdRequest<?>> left = new ArrayList<>(requests);
        List<BaseAdRequest<?>> ordered = new ArrayList<>();
        for (InfoResp.Unit unit : place.units) {
            for (BaseAdRequest<?> request : left) {
                if (request.getNetTag().equals(unit.net)) {
                    // setUnitId also clears the request's cached AdInfo, so later AdInfo values
                    // carry this unit.
                    request.setUnitId(unit.unitId);
                    ordered.add(request);
                    // Removing from left while iterating over it works only because the break
                    // follows at once.
                    left.remove(request);
                    break;
                }
            }
        }
        return ordered;
    }
}
