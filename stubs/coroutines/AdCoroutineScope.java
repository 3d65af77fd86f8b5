// Stand-in for the ads SDK's coroutine job (a Deferred under an obfuscated name): called members only.
package coroutines;

import java.util.function.BiConsumer;

/** A job that ends with a value or a failure; onCompletion calls back once it has ended. */
public interface AdCoroutineScope {
    void onCompletion(BiConsumer<Object, Throwable> callback);
}
