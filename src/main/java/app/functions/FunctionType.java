package app.functions;

/**
 * Common supertype of the function types in app.invokers.
 */
public interface FunctionType {
}
