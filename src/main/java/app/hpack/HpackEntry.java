/*
 * Immutable name/value pair whose table size is computed once, at construction.
 */
package app.hpack;

import okio.ByteString;

/**
 * One header field. size is what the entry costs in a dynamic table: name and value bytes plus 32
 * (RFC 7541, section 4.1).
 */
public final class HpackEntry {
    public final ByteString name;
    public final ByteString value;
    public final int size;

    public HpackEntry(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
        // Example: name ":method" (7 bytes) and value "GET" (3 bytes) give 7 + 3 + 32 = 42.
        this.size = name.size() + value.size() + 32;
    }

    public HpackEntry(String name, String value) {
        // Both strings are encoded as UTF-8, so a non-ASCII character counts as its encoded bytes.
        this(ByteString.encodeUtf8(name), ByteString.encodeUtf8(value));
    }
}
