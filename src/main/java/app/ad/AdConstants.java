/*
 * Holds a zero constant; its class initializer touches the app instance and the context's package
 * name, then discards both.
 */
package app.ad;

import appcontext.ContextProvider;

import com.norrorio.rensavio.App;

public abstract class AdConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        App app = App.instance;
        // 包名
        ContextProvider.get().getPackageName();
    }
}
