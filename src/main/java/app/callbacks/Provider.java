/*
 * Single-method factory whose provide() returns a ProvidedStream each time it is asked.
 */
package app.callbacks;

import app.streams.ProvidedStream;

public interface Provider {
    ProvidedStream provide();
}
