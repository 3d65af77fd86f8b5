/*
 * Single-method supplier whose source() returns a SourceStream when it is called.
 */
package app.callbacks;

import app.streams.SourceStream;

public interface Source {
    SourceStream source();
}
