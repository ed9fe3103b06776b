package unnamed;

/**
 * Whether the home location is shown, as MultiRoleAdapter's kind 22 reads it (nothing in the tree
 * builds a kind 22 adapter, so it is only the field).
 */
public final class HomeState {
    public boolean isShown;
}
