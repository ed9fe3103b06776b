package unnamed;

/**
 * Creates a new layout node for a composition to insert.
 */
public interface NodeConstructor extends NoArgAction {
}
