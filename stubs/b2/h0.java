// Stand-in for an internal class of the Google Analytics measurement SDK (the app info): called members only.
package b2;

public final class h0 {
    public boolean c;
    public Object b_3;
    /**
     * The AdMob app ID, and the app ID.
     */
    public String o;
    public String r;
    public final long metadataValue;
    public String gmpAppId;

    public h0(k1_2 owner, long metadataValue) {
        this.b_3 = owner;
        this.metadataValue = metadataValue;
    }

    public void t() {
    }

    public void y() {
    }

    public String v() {
        return r;
    }

    public String w() {
        return gmpAppId;
    }

    public void s() {
    }

    /**
     * Forgets the IDs after a change of app ID.
     */
    public void x() {
        gmpAppId = null;
        o = null;
    }
}
