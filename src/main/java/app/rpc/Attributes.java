/*
 * Maps AttributeKey objects to values in an IdentityHashMap, so a key matches only the very same
 * key object. EMPTY is a shared instance with no entries, and AttributesBuilder derives new
 * instances from an existing one. equals and hashCode both work on content, ignoring iteration
 * order.
 */
package app.rpc;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import lang.ObjectUtil;

public final class Attributes {
    public static final Attributes EMPTY;
    public final IdentityHashMap data;

    static {
        IdentityHashMap identityHashMap = new IdentityHashMap();
        EMPTY = new Attributes(identityHashMap);
    }

    public Attributes(IdentityHashMap identityHashMap) {
        this.data = identityHashMap;
    }

    public final Object get(AttributeKey attributeKey) {
        return this.data.get(attributeKey);
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match rather than instanceof.
        if (object == null || Attributes.class != object.getClass()) {
            return false;
        }
        IdentityHashMap identityHashMap = this.data;
        if (identityHashMap.size() != ((Attributes) object).data.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) identityHashMap.entrySet()) {
            // containsKey is needed because get returns null both for an absent key and for a key
            // mapped to null.
            if (!((Attributes) object).data.containsKey(entry.getKey())) {
                return false;
            }
            if (!ObjectUtil.equal(entry.getValue(), ((Attributes) object).data.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.data.entrySet()) {
            // Summing per-entry hashes makes the result independent of iteration order, matching
            // equals; entries hashing to 3 and 5 give 8 in either order.
            i += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
        }
        return i;
    }

    public final String toString() {
        return this.data.toString();
    }
}
