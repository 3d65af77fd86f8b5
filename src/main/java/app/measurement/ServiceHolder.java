/*
 * Wraps one Service so that its process() can be triggered later through the holder.
 */
package app.measurement;

/**
 * Holds a service whose queued work is processed on request.
 */
public final class ServiceHolder {
    public final Service service;

    public ServiceHolder(Service service) {
        this.service = service;
    }

    /** A service with queued work. */
    public interface Service {
        void process();
    }
}
