package app.rpc;

/**
 * The gzip message encoding.
 */
public final class EncodingMarker implements NamedEncoding {
    @Override
    public String getName() {
        return "gzip";
    }
}
