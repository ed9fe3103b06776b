package unnamed;

/**
 * The type of the value that stands for null where null can't be stored.
 */
public final class NULL_SENTINEL_TYPE {
}
