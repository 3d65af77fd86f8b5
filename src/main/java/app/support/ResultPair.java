/*
 * Immutable pair of a ResultItem and a name, copied from a builder's c and d_3 fields.
 */
package app.support;

import com.google.android.gms.internal.measurement.l5_2;

public final class ResultPair {
    public final ResultItem object;
    public final String name;

    public final ResultItem getObject() {
        return this.object;
    }
    public ResultPair(l5_2 builder) {
        super();
        // These casts throw ClassCastException if the builder holds other types.
        this.object = (ResultItem) builder.c;
        this.name = (String) builder.d_3;
    }
}
