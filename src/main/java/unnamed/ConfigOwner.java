package unnamed;

/**
 * The owner of a config holder (ConfigHolder).
 */
public interface ConfigOwner {
}
