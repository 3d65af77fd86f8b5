// Stand-in for Firebase Remote Config's internal ConfigFetchHandler (obfuscated statics d and e): called members only.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;

/** Remembers when the last fetch succeeded and the custom headers of the last fetch. */
public class ConfigFetchHandler {
    public Date lastSuccessfulFetchTime;
    public Map<?, ?> customHeaders;

    /** Continuation of a fetch started at time: a successful fetch records that time. */
    public static Object d(ConfigFetchHandler handler, Date time, Task<Object> fetch) {
        if (fetch.isSuccessful()) {
            handler.lastSuccessfulFetchTime = time;
        }
        return fetch;
    }

    /** Continuation of a fetch with custom headers: they are kept for the next fetch. */
    public static Object e(ConfigFetchHandler handler, Map<?, ?> headers, Task<Object> fetch) {
        handler.customHeaders = headers;
        return fetch;
    }
}
