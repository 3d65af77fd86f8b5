/*
 * Static forwarder: resume just calls the given call's resume.
 */
package app.dispatch;

import app.calls.PendingCall;

/**
 * Lets suspended calls go on.
 */
public abstract class CallDispatcher {
    public static void resume(PendingCall call) {
        call.resume();
    }
}
