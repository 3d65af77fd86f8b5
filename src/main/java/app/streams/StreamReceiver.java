package app.streams;

/**
 * Receives the values of a stream.
 */
public interface StreamReceiver {
}
