// Stand-in for Guava's ImmutableList statics as the ads SDK names them: called members only.
package j3;

public final class m_2 {
    public static final k_2 c_3 = new k_2();

    private m_2() {
    }

    /**
     * A list over the first size elements of the array, which it does not copy.
     */
    public static v_2 j(int size, Object[] elements) {
        return new v_2(elements, size);
    }
}
