// Stand-in for a third-party session with a resumable ticker (named core.Session here): called members only.
package core;

import timing.Ticker;

public final class Session {
    public boolean started;
    /** How long the ticker waits between ticks, in milliseconds. */
    public long delay;
    public final Ticker ticker;
    /** Whether a start is still to be applied. */
    public boolean pending;

    public Session(Ticker ticker, long delay) {
        this.ticker = ticker;
        this.delay = delay;
    }
}
