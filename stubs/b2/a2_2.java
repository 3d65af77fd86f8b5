// Stand-in for an internal class of the Google Analytics measurement SDK (the event interceptor type): called members only.
package b2;

public interface a2_2 {
}
