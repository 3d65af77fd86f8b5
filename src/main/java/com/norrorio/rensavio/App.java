/*
 * Sets up process-wide state when the Android application starts. The constructor publishes the
 * instance through a static field and ContextProvider, and attachBaseContext enables MultiDex.
 * onCreate then initializes the network flag, adds a debug Timber tree, and sets up Firebase
 * Remote Config when a Firebase app exists. Last, it registers six ad place configurations with
 * StrategyConfig before AdManager.init, so all six are present when the manager starts.
 */
package com.norrorio.rensavio;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import appcontext.ContextProvider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lexing.dream.interpretation.R;
import com.library.ad.AdManager;
import com.library.ad.strategy.StrategyConfig;
import com.norrorio.rensavio.ad.AdPlaceConfig;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import d8.DebugTree;
import d8.Timber;
import d8.Tree;

import java.util.ArrayList;
import java.util.List;

public final class App extends Application {
    /**
     * Set in the constructor, so it already holds the Application object before onCreate runs.
     */
    public static App instance;
    public static List appList;

    public App() {
        instance = this;
        ContextProvider.set(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs after super.attachBaseContext because it needs the attached base
        // context.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/norrorio/rensavio/App;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        // The network flag every networked action checks, kept current from here on
        AppGlobals.init(this);
        // Plant the debug log tree
        DebugTree debugTree = new DebugTree();
        // A freshly created DebugTree is a distinct object, so this comparison is false and the
        // exception cannot be thrown here.
        if (debugTree == Timber.TREE_OF_SOULS) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        ArrayList forest = Timber.FOREST;
        // Adding the tree and rebuilding the array snapshot under one lock keeps forestAsArray
        // matching FOREST after the plant.
        synchronized (forest) {
            forest.add(debugTree);
            Timber.forestAsArray = (Tree[]) forest.toArray(new Tree[forest.size()]);
        }
        // Remote Config is set up only when Firebase has at least one app for this context;
        // otherwise the whole block is skipped.
        if (!FirebaseApp.getApps(ContextProvider.get()).isEmpty()) {
            try {
                //初始化远程配置
                FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
                // 60 * 60 = 3600 seconds, so fetches within an hour of the last one reuse the
                // cached values.
                builder.setMinimumFetchIntervalInSeconds(60 * 60);
                firebaseRemoteConfig.setConfigSettingsAsync(builder.build());
                // Defaults come from the same XML resource later passed to AdManager.init, so
                // values read before the fetch completes fall back to it.
                firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
                // The fetch is asynchronous: onCreate carries on without waiting, and the listener
                // receives the result together with the config instance.
                firebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener(new RemoteConfigFetchListener(firebaseRemoteConfig, 1));

            } catch (Exception e) {
                // Any failure while configuring Remote Config is printed and swallowed, so
                // start-up still reaches the ad setup below.
                e.printStackTrace();
            }
        }
        // Six place configs, built from the integers 4, 5, 0, 2, 3 and 1, go into the shared
        // StrategyConfig.
        StrategyConfig.instance().addPlaceConfig(new AdPlaceConfig(4));
        StrategyConfig.instance().addPlaceConfig(new AdPlaceConfig(5));
        StrategyConfig.instance().addPlaceConfig(new AdPlaceConfig(0));
        StrategyConfig.instance().addPlaceConfig(new AdPlaceConfig(2));
        StrategyConfig.instance().addPlaceConfig(new AdPlaceConfig(3));
        StrategyConfig.instance().addPlaceConfig(new AdPlaceConfig(1));

        // The last argument compares the literal "release" with "debug", which is always false.
        AdManager.init(this, 141L, "1", R.xml.remote_config_defaults, false, "release".toLowerCase().equals("debug"));
    }
}
