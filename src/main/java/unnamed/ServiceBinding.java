package unnamed;

/**
 * The binding a ServiceHolder keeps beside its service (its serviceHolder field).
 */
public interface ServiceBinding {
}
