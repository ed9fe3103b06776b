package unnamed;

/**
 * A policy and a number that MultiRoleAdapter's kind 7 keeps (made with Policies.DEFAULT and 2);
 * nothing in the tree reads them, so it holds only what it is made with.
 */
public final class PolicyHolder {
    public final Policies policy;
    public final int value;

    public PolicyHolder(Policies policy, int value) {
        this.policy = policy;
        this.value = value;
    }
}
