package app.util;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for errors that are kept to be rethrown later instead of being thrown at once.
 */
public abstract class ExceptionUtils {
    /**
     * Keeps the error in the holder (an AtomicReference) unless one is kept already, so the
     * first error wins.
     */
    @SuppressWarnings("unchecked")
    public static void record(Object holder, RuntimeException error) {
        ((AtomicReference<RuntimeException>) holder).compareAndSet(null, error);
    }
}
