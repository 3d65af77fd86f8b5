// Stand-in for RxJava's ExceptionHelper (named rxutil.ErrorUtil here): called members only.
package rxutil;

public final class ErrorUtil {
    private ErrorUtil() {
    }

    /**
     * Errors are thrown as they are; runtime exceptions are returned for the caller to throw;
     * checked exceptions are wrapped in a RuntimeException.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
