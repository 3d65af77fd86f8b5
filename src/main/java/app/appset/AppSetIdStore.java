/*
 * Keeps only the Context needed later to reach the stored app set ID.
 */
package app.appset;

import android.content.Context;

/**
 * Where the app set ID and its last use time are kept ("app_set_id_storage" preferences).
 */
public final class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }
}
