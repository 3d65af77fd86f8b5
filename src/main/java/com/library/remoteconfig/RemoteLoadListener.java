/*
 * Callback for the end of RemoteConfig.load; Adapter is an empty implementation to extend when a
 * caller handles only some cases.
 */
package com.library.remoteconfig;

/**
 * Told when a remote config load ends.
 */
public interface RemoteLoadListener {

    /**
     * @param code      the service's code, 200 on success; -1 when it could not be asked
     * @param wasViaNet whether new values came from the service
     */
    void onLoadFinish(int code, boolean wasViaNet);

    class Adapter implements RemoteLoadListener {
        @Override
        public void onLoadFinish(int code, boolean wasViaNet) {
        }
    }
}
