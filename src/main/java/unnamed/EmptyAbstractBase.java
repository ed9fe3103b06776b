package unnamed;

/**
 * Abstract base with no members.
 */
public abstract class EmptyAbstractBase {
}
