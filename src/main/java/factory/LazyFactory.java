package factory;

import callbacks.BackPressCallback;
import kotlin.jvm.functions.Function0;

/** Makes lazy holders. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static BackPressCallback create(Function0<?> initializer) {
        return new BackPressCallback(initializer);
    }
}
