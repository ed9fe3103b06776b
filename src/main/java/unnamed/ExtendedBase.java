package unnamed;

/**
 * Adds no members to EmptyAbstractBase.
 */
public abstract class ExtendedBase extends EmptyAbstractBase {
}
