package app.support;

/**
 * The value a ResultPair carries under its name.
 */
public class ResultItem {
}
