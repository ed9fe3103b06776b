package unnamed;

/**
 * One of the roles the merged Cache class declares (its implements list). No caller in the tree
 * reaches a Cache through this type or calls a member on it, so it names no members; the
 * inspector widget's orientation listener, which the first commit also built under this name,
 * is an OrientationListener.
 */
public interface ConfigListener {
}
