package app.streams;

/**
 * A stream handed out by a Source.
 */
public interface SourceStream {
}
