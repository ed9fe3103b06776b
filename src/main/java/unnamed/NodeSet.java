package unnamed;

import java.util.HashSet;

/**
 * The nodes that were deactivated and wait to be reused.
 */
public final class NodeSet extends HashSet {
}
