// Stand-in for RxJavaPlugins' error hook (named plugins.ErrorHandler here): called members only.
package plugins;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class ErrorHandler {
    private static final Logger LOG = Logger.getLogger("RxJava");

    private ErrorHandler() {
    }

    /** Reports an error that has no subscriber left to take it, without throwing it. */
    public static void onError(Throwable error) {
        // Only logged as a warning here; RxJavaPlugins.onError with no handler set prints the
        // stack trace and passes the error to the thread's uncaught-exception handler.
        LOG.log(Level.WARNING, "Undeliverable error", error);
    }
}
