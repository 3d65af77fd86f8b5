package app.rpc;

/**
 * Common supertype of the places a call context is kept, such as GrpcContextHolder's per-thread
 * slot.
 */
public abstract class ContextBase {
}
