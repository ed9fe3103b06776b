package unnamed;

/**
 * The service a ServiceHolder keeps (its _service field).
 */
public interface ServiceInstance {
}
