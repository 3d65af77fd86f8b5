/*
 * Routes measurement messages to Android's log under one tag. A caller picks the level by choosing
 * a channel, then picks a method by how many values follow the message.
 */
package app.measurement;

import android.util.Log;

/**
 * The measurement log, with one channel per level.
 */
public final class MeasurementLogger {
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    /** Writes to the "FA" log tag at one level. */
    public static final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void logMessage(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ", " + value);
        }

        public void logValues(Object first, String message, Object second) {
            // The message comes first in the output even though it is the middle argument; for
            // example, logValues(1, "x", 2) writes "x, 1, 2".
            Log.println(priority, "FA", message + ", " + first + ", " + second);
        }
    }
}
