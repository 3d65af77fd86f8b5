// Stand-in for an internal class of the Google Analytics measurement SDK (the app metadata): called members only.
package b2;

public final class b1_2 {
}
