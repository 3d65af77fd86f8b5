// Stand-in for Timber's DebugTree (timber.log.Timber.DebugTree), whose internals App.java inlines: called members only.
package d8;

import android.util.Log;

/**
 * Writes each line to android.util.Log under its tag.
 */
public class DebugTree extends Tree {
    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        if (t != null) {
            message = message + "\n" + Log.getStackTraceString(t);
        }
        // Timber splits long messages into chunks; this stub does not.
        Log.println(priority, tag, message);
    }
}
