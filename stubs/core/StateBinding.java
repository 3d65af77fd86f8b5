// Stand-in for a third-party binding of a boolean state (named core.StateBinding here): called members only.
package core;

public final class StateBinding {
    public final State state;

    public StateBinding(State state) {
        this.state = state;
    }

    /** A state updated with a boolean. */
    public interface State {
        void update(boolean value);
    }
}
