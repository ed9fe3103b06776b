package unnamed;

/**
 * A node of an image vector's description (Compose's VectorNode): a path (PathSpec) or a group
 * of nodes (GroupSpec). ViewUtils2.appendGroupTree builds the drawable components from them.
 */
public abstract class VectorNodeSpec {
}
