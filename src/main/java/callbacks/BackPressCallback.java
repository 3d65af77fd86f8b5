package callbacks;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A lazy holder: the initializer runs once, on the first getValue(). */
public final class BackPressCallback implements Lazy<Object> {
    private Function0<?> initializer;
    private Object value;

    public BackPressCallback(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initializer == null;
    }
}
