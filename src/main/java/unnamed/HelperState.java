package unnamed;

/**
 * The default helper state that InputStreamSource keeps (defaultHelper); it carries no values, and
 * nothing in the tree reads it.
 */
public final class HelperState {
}
