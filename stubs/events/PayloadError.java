// Stand-in for the event-store transport library's reasons for dropping an event: called members only.
package events;

/** Why events were dropped; code is what the store records. */
public enum PayloadError {
    INVALID_PAYLOD(2);

    public final int code;

    PayloadError(int code) {
        this.code = code;
    }
}
