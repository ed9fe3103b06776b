package unnamed;

/**
 * The policy that MultiRoleAdapter's kind 7 hands to its PolicyHolder. Nothing in the tree builds a
 * kind 7 adapter or reads the policy, so DEFAULT is a name only.
 */
public final class Policies {
    public static final Policies DEFAULT = new Policies();
}
