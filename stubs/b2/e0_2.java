// Stand-in for an internal class of the Google Analytics measurement SDK (a flag with a default value): called members only.
package b2;

public final class e0_2 {
    private final Object defaultValue;

    public e0_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * The override when one is given, else the default.
     */
    public Object a(Object override) {
        return override != null ? override : defaultValue;
    }
}
