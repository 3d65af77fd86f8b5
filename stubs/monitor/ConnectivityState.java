// Stand-in for Glide's connectivity receiver state (named monitor.ConnectivityState here): called members only.
package monitor;

/** Whether the device is online, and the listener told when that changes. */
public final class ConnectivityState {
    public boolean online;
    public final Object callback;

    public ConnectivityState(Object callback) {
        this.callback = callback;
    }
}
