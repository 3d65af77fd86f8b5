/*
 * Completion handler for a Firebase Remote Config task. It is built with the config and a kind
 * that selects which values to copy.
 */
package com.norrorio.rensavio;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.PrefsHelper;

/**
 * Completion of the remote config fetch (kind 1): copies the remote values the app reads into its
 * prefs, where the splash reads them ("Openad": which open-ad place, "1" or "2").
 */
public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final FirebaseRemoteConfig config;
    public final int kind;

    public RemoteConfigFetchListener(FirebaseRemoteConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Runs on success and failure alike; only kind 1 copies, and getString gives whatever
        // value the config currently holds.
        if (kind == 1) {
            PrefsHelper.put(config.getString("Openad"), "Openad");
        }
    }
}
