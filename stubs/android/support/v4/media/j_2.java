// Stand-in for the support library's MediaBrowserCompat service connection: called members only.
package android.support.v4.media;

public interface j_2 {
    /**
     * Checks that the callback runs for the current connection.
     */
    boolean a(String method);
}
