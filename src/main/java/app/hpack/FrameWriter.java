/*
 * Contract for writing HTTP/2 connection frames, both connection-level control frames and
 * per-stream frames, to an output that is closed through Closeable and pushed out with flush.
 * Header blocks are passed as HPACK entry lists, and payloads as okio Buffers with an explicit
 * byte count.
 */
package app.hpack;

import com.google.protobuf.p_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okio.Buffer;

public interface FrameWriter extends Closeable {
    void flush() throws IOException;

    void connectionPreface() throws IOException;

    void ackSettings(p_2 settings) throws IOException;

    /**
     * The two ints together form the ping frame's 8-byte opaque payload.
     */
    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void goAway(ErrorCode errorCode, byte[] debugData) throws IOException;

    void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    void headers(boolean outFinished, int streamId, List<HpackEntry> map) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void settings(p_2 settings) throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

    int maxDataLength();
}
