package unnamed;

/**
 * The base of the touch tracking state (TouchState): its subclasses hold their own fields; the
 * tree's callers use no member of the base itself.
 */
public abstract class StateBase {
}
