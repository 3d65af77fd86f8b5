// Stand-in for an internal class of the Google Analytics measurement SDK (the current screen): called members only.
package b2;

public final class t2_2 {
    public String a;
    public String b;
    public long c;
}
