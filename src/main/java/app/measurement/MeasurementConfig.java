/*
 * Resolves boolean flags from one map, where an entry keyed appId:name applies to one app and an
 * entry keyed by the bare name applies to all apps.
 */
package app.measurement;

import java.util.HashMap;
import java.util.Map;

/**
 * Flag values set for all apps or for one app id; a flag not set has its default value.
 */
public final class MeasurementConfig {
    public final Map<String, Boolean> values = new HashMap<>();
    /** When restricted, no sessions are tracked. */
    public boolean restricted;

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isEnabled(String appId, MeasurementFlag flag) {
        // Example: appId a and flag trigger_notifications, with a map holding only
        // trigger_notifications=false, gives false; adding a:trigger_notifications=true gives
        // true. A null appId skips the per-app key.
        Boolean value = appId == null ? null : values.get(appId + ":" + flag.name);
        if (value == null) {
            value = values.get(flag.name);
        }
        return value == null ? flag.defaultValue : value;
    }
}
