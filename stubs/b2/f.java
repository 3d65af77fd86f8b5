// Stand-in for an internal class of the Google Analytics measurement SDK (the settings): called members only.
package b2;

import android.os.Bundle;

public final class f {
    public b1_2 f;
    public String d;
    /**
     * The manifest meta-data the settings are read from.
     */
    public final Bundle metaData = new Bundle();

    public boolean z(Object appId, e0_2 flag) {
        return (Boolean) flag.a(null);
    }

    public w1_2 v(String key, boolean defaultGranted) {
        if (!metaData.containsKey(key)) {
            return w1_2.UNINITIALIZED;
        }
        return metaData.getBoolean(key, defaultGranted) ? w1_2.GRANTED : w1_2.DENIED;
    }

    public Boolean x(String key) {
        return metaData.containsKey(key) ? metaData.getBoolean(key) : null;
    }

    /**
     * Whether this is a test run that needs no service.
     */
    public boolean q() {
        return false;
    }

    /**
     * Whether collection is deferred by the manifest.
     */
    public boolean E() {
        return false;
    }
}
