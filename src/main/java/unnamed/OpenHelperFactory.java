package unnamed;

/**
 * Makes the database helper for a database configuration.
 */
public interface OpenHelperFactory {
    ResourceHandle createItem(OpenHelperConfig config);
}
