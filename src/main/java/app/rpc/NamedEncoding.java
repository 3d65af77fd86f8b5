/*
 * Implementations return a fixed name, as GzipEncoding and IdentityEncoding do.
 */
package app.rpc;

/**
 * A message encoding, known by the name sent in the encoding headers.
 */
public interface NamedEncoding {
    String getName();
}
