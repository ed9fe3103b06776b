package unnamed;

/**
 * The base of the immutable single-value holders (IntHolder).
 */
public abstract class ValueBase {
}
