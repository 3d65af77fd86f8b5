/*
 * An immutable pair of an encoding and its advertised flag; both fields are set once, in the
 * constructor.
 */
package app.rpc;

/**
 * One encoding of a MessageEncoder registry, and whether it is advertised to the peer.
 */
public final class EncodingEntry {
    public final NamedEncoding encoding;
    public final boolean advertised;

    public EncodingEntry(NamedEncoding encoding, boolean advertised) {
        this.encoding = encoding;
        this.advertised = advertised;
    }
}
