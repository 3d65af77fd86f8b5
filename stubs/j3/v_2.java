// Stand-in for Guava's ImmutableList as the ads SDK names it: called members only.
package j3;

import java.util.AbstractList;

public final class v_2 extends AbstractList {
    private final Object[] elements;
    private final int size;

    public v_2(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    /**
     * Guava rejects an index outside 0..size at once; this stub takes any index and fails only
     * when stepping.
     */
    @Override
    public a_2 listIterator(int index) {
        return new a_2(this, index);
    }
}
