package unnamed;

/**
 * The type of RecentItemsProvider's static state slot. Nothing in the tree reads or sets that slot,
 * so the type carries no members.
 */
public final class RecentState {
}
