// Stand-in for Guava's UnmodifiableListIterator as the ads SDK names it: called members only.
package j3;

import java.util.List;
import java.util.ListIterator;

/**
 * Unlike Guava's abstract UnmodifiableListIterator, this stub walks a list itself from a start
 * position; as in Guava, remove, set and add throw.
 */
public class a_2 implements ListIterator {
    private final List list;
    private int position;

    public a_2(List list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new java.util.NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
