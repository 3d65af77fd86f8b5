// Stand-in for Firebase Remote Config's internal ConfigRealtimeHttpClient (obfuscated static a): called members only.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Opens the realtime connection once the installation and the auth token are ready. */
public class ConfigRealtimeHttpClient {
    public boolean connectionReady;

    /** Continuation of the token task: the connection is ready when both tasks succeeded. */
    public static Object a(ConfigRealtimeHttpClient client, Task<Void> installation, Task<Object> token) {
        client.connectionReady = installation.isSuccessful() && token.isSuccessful();
        return client.connectionReady ? Tasks.forResult(null)
                : Tasks.forException(new IllegalStateException("realtime connection not ready"));
    }
}
