package app.logging;

/**
 * The same logger as logging.LogFactory, under the name these callers use.
 */
public final class AppLog {
    private AppLog() {
    }

    public static logging.LogFactory tag(String tag) {
        return logging.LogFactory.tag(tag);
    }
}
