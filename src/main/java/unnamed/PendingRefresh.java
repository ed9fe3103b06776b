package unnamed;

/**
 * A refresh waiting to be applied, as MultiRoleAdapter's last run case applies it once its owner
 * is resumed (nothing in the tree builds an adapter of that case, so it is the field and the
 * hook only).
 */
public abstract class PendingRefresh {
    public boolean isApplied;

    public abstract void apply();
}
