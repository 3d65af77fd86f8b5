// Stand-in for the cloud-messaging IPC connection: called members only.
package g1;

import android.util.SparseArray;

public final class k_2 {
    /**
     * Pending requests by ID.
     */
    public final SparseArray g = new SparseArray<>();
    public Object d;
    /**
     * 0 disconnected, 1 connecting, 2 connected, 3 unbinding.
     */
    public int b;
    public Client h;
    public String failure;

    public static final class Client {
        /**
         * The scheduled executor (a ScheduledExecutorService).
         */
        public Object c;
    }

    /**
     * Fails the connection and its pending requests.
     */
    public void a(int state, String message) {
        failure = message;
        b = 3;
        for (int i = 0; i < g.size(); i++) {
            ((m_2) g.valueAt(i)).a(new n_2(message, null));
        }
        g.clear();
    }

    /**
     * Unbinds when no request is left.
     */
    public void c() {
        if (b == 2 && g.size() == 0) {
            b = 3;
        }
    }
}
