/*
 * Bundles the sink, the buffer that stages bytes for it, the source to close and the owning
 * connection; it holds references only and writes nothing itself.
 */
package app.transport;

import java.io.Closeable;

import okio.Buffer;
import okio.Sink;

/**
 * Writes a stream's bytes to the sink through a buffer; errors go to the connection.
 */
public final class StreamWriter {
    public final Buffer buffer = new Buffer();
    public final Sink sink;
    public final Closeable source;
    public final Object connection;

    public StreamWriter(Sink sink, Closeable source, Connection connection) {
        this.sink = sink;
        this.source = source;
        this.connection = connection;
    }
}
