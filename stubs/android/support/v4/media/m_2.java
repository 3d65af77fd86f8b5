// Stand-in for the support library's MediaBrowserCompat debug flag: called members only.
package android.support.v4.media;

public final class m_2 {
    public static boolean b;

    private m_2() {
    }
}
