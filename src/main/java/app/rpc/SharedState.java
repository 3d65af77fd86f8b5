package app.rpc;

/**
 * State shared between threads through a volatile holder such as MediaUtil.sharedState.
 */
public final class SharedState {
}
