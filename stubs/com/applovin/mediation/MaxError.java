// Stand-in for the AppLovin MAX SDK's MaxError: called members only.
package com.applovin.mediation;

public class MaxError {
    /** The code the SDK gives when no ad was available. */
    public static final int NO_FILL = 204;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
