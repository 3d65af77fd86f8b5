// Stand-in for RxJava's OpenHashSet (named rxutil.ProbingHashSet here): called members only.
package rxutil;

/**
 * Open-addressing hash set with linear probing. keys is the raw table (null marks an empty slot),
 * mask is its length minus one. Callers may probe keys themselves with the same slot formula.
 */
public final class ProbingHashSet {
    public Object[] keys = new Object[16];
    public int mask = 15;
    public int size;
    private int maxSize = 12;

    static int slot(Object o, int mask) {
        int hash = o.hashCode() * -1640531527;
        return (hash ^ hash >>> 16) & mask;
    }

    /** Adds o unless it is already present; returns whether it was added. */
    public boolean add(Object o) {
        int pos = slot(o, mask);
        Object current = keys[pos];
        while (current != null) {
            if (current.equals(o)) {
                return false;
            }
            pos = pos + 1 & mask;
            current = keys[pos];
        }
        keys[pos] = o;
        if (++size >= maxSize) {
            rehash();
        }
        return true;
    }

    private void rehash() {
        Object[] old = keys;
        int capacity = old.length << 1;
        int newMask = capacity - 1;
        Object[] grown = new Object[capacity];
        for (Object o : old) {
            if (o != null) {
                int pos = slot(o, newMask);
                while (grown[pos] != null) {
                    pos = pos + 1 & newMask;
                }
                grown[pos] = o;
            }
        }
        keys = grown;
        mask = newMask;
        maxSize = capacity * 3 / 4;
    }

    /**
     * Empties slot pos and moves later entries of the same probe run back, so every remaining
     * entry stays reachable from its home slot.
     */
    public boolean removeEntry(int pos, int mask, Object[] keys) {
        size--;
        while (true) {
            int last = pos;
            pos = pos + 1 & mask;
            Object current;
            while (true) {
                current = keys[pos];
                if (current == null) {
                    keys[last] = null;
                    return true;
                }
                int home = slot(current, mask);
                // An entry whose home lies cyclically in (last, pos] must stay; any other moves
                // into the gap.
                boolean movable = last <= pos ? (last >= home || home > pos) : (last >= home && home > pos);
                if (movable) {
                    break;
                }
                pos = pos + 1 & mask;
            }
            keys[last] = current;
        }
    }
}
