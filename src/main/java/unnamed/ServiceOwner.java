package unnamed;

/**
 * The owner a ServiceHolder is made for.
 */
public interface ServiceOwner {
}
