package app.streams;

/**
 * A stream handed out by a Provider.
 */
public interface ProvidedStream {
}
