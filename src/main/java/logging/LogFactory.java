/*
 * Wraps Timber with a fixed tag. Both factory methods build a new instance that holds the tag, and
 * every message goes out at DEBUG priority through TREE_OF_SOULS with no throwable.
 */
package logging;

import android.util.Log;

import d8.Timber;

/**
 * Tagged debug logging on the trees App plants into Timber: {@code LogFactory.tag(t).log(m)} or
 * {@code LogFactory.getLogger(t).debug(m)}. Nothing is written until a tree is planted.
 */
public final class LogFactory {
    private final String tag;

    private LogFactory(String tag) {
        this.tag = tag;
    }

    public static LogFactory tag(String tag) {
        return new LogFactory(tag);
    }

    public static LogFactory getLogger(String tag) {
        return new LogFactory(tag);
    }

    public void log(String message) {
        Timber.TREE_OF_SOULS.log(Log.DEBUG, tag, message, null);
    }

    public void debug(String message) {
        // debug is an alias for log.
        log(message);
    }
}
