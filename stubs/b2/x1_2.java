// Stand-in for an internal class of the Google Analytics measurement SDK (the consent types): called members only.
package b2;

public enum x1_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
