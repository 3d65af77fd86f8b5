// Stand-in for an internal class of the Google Analytics measurement SDK (the flag table): called members only.
package b2;

public final class v_2 {
    public static final e0_2 i0 = new e0_2(0L);
    public static final e0_2 H0 = new e0_2(Boolean.FALSE);
    public static final e0_2 X0 = new e0_2(Boolean.FALSE);
    public static final e0_2 a1 = new e0_2(Boolean.FALSE);

    private v_2() {
    }
}
