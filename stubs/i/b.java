// Stand-in for a string-valued preference of the measurement SDK: called members only.
package i;

public final class b {
    private String value;

    public String d() {
        return value;
    }

    public void e(String value) {
        this.value = value;
    }
}
