package unnamed;

/**
 * Whether its owner is resumed, as MultiRoleAdapter's last run case reads it (nothing in the tree
 * builds an adapter of that case, so it is only the field).
 */
public final class ResumeState {
    public boolean isResumed;
}
