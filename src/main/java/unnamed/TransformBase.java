package unnamed;

/**
 * A node of a modifier chain (Compose DelegatableNode); ValueTransformer is the kind that gives its
 * layout's parent data.
 */
public interface TransformBase {
}
