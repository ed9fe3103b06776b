/*
 * Holds an owner plus a service instance and a binding in volatile fields, so writes are visible
 * across threads.
 */
package unnamed;

public final class ServiceHolder {
    public volatile ServiceInstance _service;
    public volatile ServiceBinding serviceHolder;
    public final ServiceOwner owner;

    public ServiceHolder(ServiceOwner owner) {
        this.owner = owner;
    }
}
