package unnamed;

/**
 * Holds the node that a TrackedKeyStore element hands out as its modifier node; the element's hash
 * follows the node held here.
 */
public final class NodeHolder {
    public Object node;
}
