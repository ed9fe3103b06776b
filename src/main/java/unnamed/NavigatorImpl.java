package unnamed;

/**
 * A navigator that keeps a back stack of entries, as MultiRoleAdapter's kind 14 pops an entry from
 * the window's navigator cast to it. Nothing in the tree builds a kind 14 adapter or implements
 * this navigator, so it is the type only.
 */
public interface NavigatorImpl {
    BackStack getBackStack();

    /** The navigator's back stack. */
    interface BackStack {
        /** Pops entry off the stack; kind 14 passes true for the flag. */
        void pop(NavEntry entry, boolean flag);
    }
}
