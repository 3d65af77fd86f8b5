// Stand-in for an internal class of the Google Analytics measurement SDK (a long-valued preference): called members only.
package b2;

public final class w0_2 {
    private long value;

    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
