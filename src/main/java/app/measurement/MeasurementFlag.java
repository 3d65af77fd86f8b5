/*
 * Immutable name and default pair: MeasurementConfig.isEnabled looks the name up and falls back to
 * defaultValue.
 */
package app.measurement;

/**
 * A named on/off switch of the measurement code, with the value it has when the config does not
 * set it.
 */
public final class MeasurementFlag {
    public final String name;
    public final boolean defaultValue;

    public MeasurementFlag(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
