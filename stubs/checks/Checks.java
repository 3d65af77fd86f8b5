// Stand-in for RxJava's Exceptions helper (named checks.Checks in this code): called members only.
package checks;

public final class Checks {
    private Checks() {
    }

    /**
     * Rethrows the errors no caller should swallow: virtual machine errors, ThreadDeath and
     * linkage errors. Anything else returns normally.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
