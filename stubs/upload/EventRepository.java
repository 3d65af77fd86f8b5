// Stand-in for the event-store transport library's repository (obfuscated upload.EventRepository): called members only.
package upload;

/** Holds the stores the upload work runs against: the events and the dropped-event metrics. */
public final class EventRepository {
    public final Object eventStore;
    public final Object metricsStore;

    public EventRepository(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
