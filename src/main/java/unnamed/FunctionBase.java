package unnamed;

/**
 * Adds no members of its own. It only narrows Function1Base.
 */
public interface FunctionBase extends Function1Base {
}
