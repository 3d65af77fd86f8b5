/*
 * Keeps the object passed to its constructor in a single final field.
 */
package app.wrapper;

import com.google.android.gms.internal.measurement.o1_2;

public final class MeasurementWrapper {
    public final o1_2 measurement;

    public MeasurementWrapper(o1_2 measurement) {
        this.measurement = measurement;
    }
}
