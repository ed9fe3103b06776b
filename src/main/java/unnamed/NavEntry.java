package unnamed;

/**
 * A back stack entry, as MultiRoleAdapter's kind 14 keeps it (nothing in the tree builds a kind 14
 * adapter, so it is a type only).
 */
public final class NavEntry {
}
