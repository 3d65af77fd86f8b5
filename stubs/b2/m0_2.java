// Stand-in for an internal class of the Google Analytics measurement SDK (a log level): called members only.
package b2;

import android.util.Log;

public final class m0_2 {
    private final int priority;

    public m0_2(int priority) {
        this.priority = priority;
    }

    public void d(String message) {
        Log.println(priority, "FA", message);
    }

    public void a(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void b(Object first, String message, Object second) {
        Log.println(priority, "FA", message + ": " + first + ", " + second);
    }
}
