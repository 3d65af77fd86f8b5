package app.compat;

import androidx.core.content.ContextCompat;

/**
 * Extends {@link ContextCompat} with a flag value of 0.
 */
public abstract class CompatFlags extends ContextCompat {
    /**
     * Zero sets no flag bits, for APIs that take an int flag mask.
     */
    public static final int NO_FLAGS = 0;
}
