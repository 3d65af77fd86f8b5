// Stand-in for the event-store transport library's unit of work (obfuscated sync.TaskRunnable): called members only.
package sync;

/** A unit of work run against the event store; returns its result or null. */
public interface TaskRunnable {
    Object execute();
}
