/*
 * Attribute key matched by identity, since equals is not overridden; printing it shows its name.
 */
package app.rpc;

public final class AttributeKey {
    public final String name;

    public AttributeKey(String str) {
        this.name = str;
    }

    public final String toString() {
        return this.name;
    }
}
