package unnamed;

/**
 * A value that stands for no value where null cannot be used.
 */
public final class PlaceholderValue {
}
