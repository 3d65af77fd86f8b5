package app.log;

/**
 * The same logger as logging.LogFactory, under the name these callers use.
 */
public final class LogFactory {
    private LogFactory() {
    }

    public static logging.LogFactory getLogger(String tag) {
        return logging.LogFactory.tag(tag);
    }
}
