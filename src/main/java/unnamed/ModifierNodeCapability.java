package unnamed;

/**
 * The base of the node capabilities (measure, draw, ...) that a modifier node may have; a node
 * with a capability is a node of a modifier chain like any other.
 */
public interface ModifierNodeCapability extends LayoutTransform {
}
