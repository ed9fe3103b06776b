package unnamed;

/**
 * A list of nodes; MultiRoleAdapter's kind 20 keeps two. Nothing in the tree builds a kind 20
 * adapter or reads them, so it is a type only.
 */
public final class NodeList {
}
