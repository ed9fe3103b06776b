package unnamed;

/**
 * Adds no members to AbstractBase.
 */
public abstract class ExtendedBase extends AbstractBase {
}
