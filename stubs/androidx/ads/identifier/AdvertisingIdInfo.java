// Stand-in for AndroidX's ads-identifier AdvertisingIdInfo (not served here): called members only.
package androidx.ads.identifier;

public final class AdvertisingIdInfo {
    private final String id;

    public AdvertisingIdInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
