/*
 * Copy-on-write builder that starts from an existing Attributes, keeps puts in a separate pending
 * map, and merges that map with the base in build. remove rewrites the base only when the key is
 * present there, and it also drops any pending put for that key.
 */
package app.rpc;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class AttributesBuilder {
    public Attributes attributes;
    public IdentityHashMap mutableAttributes;

    public AttributesBuilder(Attributes attributes) {
        this.attributes = attributes;
    }

    public final Attributes build() {
        if (this.mutableAttributes != null) {
            // Only base entries whose key was not put are copied, so a pending put overrides the
            // base value for the same key.
            for (Map.Entry entry : (Set<Map.Entry>) this.attributes.data.entrySet()) {
                if (!this.mutableAttributes.containsKey(entry.getKey())) {
                    this.mutableAttributes.put(entry.getKey(), entry.getValue());
                }
            }
            this.attributes = new Attributes(this.mutableAttributes);
            // Clearing the pending map lets a later build return the same instance without copying
            // again.
            this.mutableAttributes = null;
        }
        return this.attributes;
    }

    public final void remove(AttributeKey attributeKey) {
        if (this.attributes.data.containsKey(attributeKey)) {
            IdentityHashMap identityHashMap = new IdentityHashMap(this.attributes.data);
            identityHashMap.remove(attributeKey);
            this.attributes = new Attributes(identityHashMap);
        }
        IdentityHashMap identityHashMap2 = this.mutableAttributes;
        if (identityHashMap2 != null) {
            identityHashMap2.remove(attributeKey);
        }
    }

    public final void put(AttributeKey attributeKey, Object obj) {
        if (this.mutableAttributes == null) {
            // Created lazily with capacity 1, so a builder that only removes never allocates it.
            this.mutableAttributes = new IdentityHashMap(1);
        }
        this.mutableAttributes.put(attributeKey, obj);
    }
}
