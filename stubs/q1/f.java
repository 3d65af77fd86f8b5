// Stand-in for the app set ID SDK's store: called members only.
package q1;

import android.content.Context;
import android.content.SharedPreferences;

public final class f {
    public final Context a;

    public f(Context context) {
        this.a = context;
    }

    public static SharedPreferences a(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    /**
     * Records now as the last use of the ID.
     */
    public static void b(Context context) throws e_2 {
        if (!a(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new e_2("Failed to store the app set ID last used time.");
        }
    }
}
