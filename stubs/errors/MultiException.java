// Stand-in for RxJava's CompositeException (named errors.MultiException here): called members only.
package errors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Several errors thrown together; each is kept as a suppressed exception and in the list. */
public final class MultiException extends RuntimeException {
    public final List<Throwable> exceptions;

    public MultiException(List<? extends Throwable> errors) {
        super(errors.size() + " exceptions occurred. ");
        // RxJava drops duplicates and rejects an empty list; this stub does neither.
        this.exceptions = Collections.unmodifiableList(new ArrayList<>(errors));
        for (Throwable t : errors) {
            addSuppressed(t);
        }
    }
}
