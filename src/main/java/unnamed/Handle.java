package unnamed;

/**
 * A value handle that ValueHolder9 wraps; its holder compares and hashes it as it is.
 */
public interface Handle {
}
