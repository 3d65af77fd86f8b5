/*
 * Returns the same fixed name on every call; instances hold no state.
 */
package app.rpc;

/**
 * The gzip message encoding.
 */
public final class GzipEncoding implements NamedEncoding {
    @Override
    public String getName() {
        return "gzip";
    }
}
