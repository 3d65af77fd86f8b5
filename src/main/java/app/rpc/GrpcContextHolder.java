/*
 * Holds a Logger named after this class and a static ThreadLocal slot for per-thread context
 * values.
 */
package app.rpc;

import java.util.logging.Logger;

public final class GrpcContextHolder extends ContextBase {
    public static final Logger logger = Logger.getLogger(GrpcContextHolder.class.getName());
    public static final ThreadLocal contextThreadLocal = new ThreadLocal();
}
