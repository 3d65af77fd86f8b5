/*
 * Groups the request managers tied to one activity, so RequestRegistry can destroy them together.
 */
package com.library.ad.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The request managers of one activity.
 */
public final class RequestHolder {

    public final List<RequestManagerBase> requestManagers = new ArrayList<>();

    /** Each manager's onDestroy may take it out of the list, so this walks a copy. */
    void destroyAll() {
        for (RequestManagerBase manager : new ArrayList<>(requestManagers)) {
            manager.onDestroy();
        }
        // Cleared after the loop, so managers added while the others are being destroyed are
        // dropped as well.
        requestManagers.clear();
    }
}
