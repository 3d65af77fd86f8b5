// Stand-in for a third-party binding of an on/off receiver (named core.SwitchBinding here): called members only.
package core;

public final class SwitchBinding {
    public final Receiver receiver;

    public SwitchBinding(Receiver receiver) {
        this.receiver = receiver;
    }

    /** Something switched on or off. */
    public interface Receiver {
        void setOn(boolean on);
    }
}
