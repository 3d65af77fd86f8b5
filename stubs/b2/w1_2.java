// Stand-in for an internal class of the Google Analytics measurement SDK (a consent setting): called members only.
package b2;

public enum w1_2 {
    UNINITIALIZED,
    GRANTED,
    DENIED
}
