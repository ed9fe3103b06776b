package unnamed;

/**
 * Single-method contract that answers whether something is currently available.
 */
public interface AvailabilityCheck {
    boolean isAvailable();
}
