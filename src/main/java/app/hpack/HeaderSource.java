/*
 * Forwards every read and close unchanged to the wrapped source; no header-specific logic is
 * added.
 */
package app.hpack;

import okio.ForwardingSource;
import okio.Source;

/**
 * The bytes of one header block, read from the frames that carry it.
 */
public final class HeaderSource extends ForwardingSource {
    public HeaderSource(Source frames) {
        super(frames);
    }
}
