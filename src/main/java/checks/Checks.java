/*
 * Used by code that collects throwables: throwIfFatal lets JVM-level errors escape and returns for
 * everything else, null included, since instanceof is false for null.
 */
package checks;

/**
 * The rethrow of fatal errors that must not be collected.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Rethrows errors the JVM cannot recover from; any other throwable returns so the caller can
     * collect it.
     */
    public static void throwIfFatal(Throwable t) {
        // The three types are separate branches of Error, so the order of these tests does not
        // change the outcome.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
