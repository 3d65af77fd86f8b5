// Stand-in for Guava's ObjectArrays.checkElementsNotNull as the ads SDK names it: called members only.
package o5;

public final class e0_2 {
    private e0_2() {
    }

    public static void a(int length, Object[] elements) {
        for (int i = 0; i < length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
    }
}
