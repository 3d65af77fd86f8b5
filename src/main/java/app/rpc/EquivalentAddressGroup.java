/*
 * Groups one or more socket addresses with attributes into a single unit for equality. The
 * constructor copies the list into an unmodifiable list and caches the list's hash. equals
 * compares addresses in order and then the attributes, while hashCode uses only the addresses.
 */
package app.rpc;

import check.Require;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EquivalentAddressGroup {
    public static final AttributeKey ATTR_AUTHORITY_OVERRIDE = new AttributeKey("io.grpc.EquivalentAddressGroup.ATTR_AUTHORITY_OVERRIDE");
    public final List addrs;
    public final Attributes attrs;
    public final int hash;

    public EquivalentAddressGroup(List list, Attributes attributes) {
        Require.argument(!list.isEmpty(), "addrs is empty");
        // The copy means later changes to the caller's list do not affect the group.
        this.addrs = Collections.unmodifiableList(new ArrayList(list));
        Require.notNull(attributes, "attrs");
        this.attrs = attributes;
        // The hash ignores attrs, so groups with the same addresses but different attributes share
        // a hash while being unequal, which the hashCode contract allows.
        this.hash = this.addrs.hashCode();
    }

    public EquivalentAddressGroup(SocketAddress address) {
        this(Collections.singletonList(address), Attributes.EMPTY);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof EquivalentAddressGroup)) {
            return false;
        }
        EquivalentAddressGroup equivalentAddressGroup = (EquivalentAddressGroup) obj;
        List list = this.addrs;
        if (list.size() != equivalentAddressGroup.addrs.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            // Order matters: a group of [a, b] does not equal a group of [b, a].
            if (!((SocketAddress) list.get(i)).equals(equivalentAddressGroup.addrs.get(i))) {
                return false;
            }
        }
        return this.attrs.equals(equivalentAddressGroup.attrs);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return "[" + this.addrs + "/" + this.attrs + "]";
    }
}
