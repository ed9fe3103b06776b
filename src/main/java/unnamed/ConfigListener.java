package unnamed;

/**
 * One of the roles the merged Cache class declares (its implements list). No caller in the tree
 * reaches a Cache through this type or calls a member on it, so it names no members.
 */
public interface ConfigListener {
}
