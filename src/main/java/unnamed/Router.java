package unnamed;

/**
 * Navigates to a route, as MultiRoleAdapter's kind 22 asks it to show the home route
 * ("#home") when the home location is not shown. Nothing in the tree builds a kind 22 adapter or
 * implements a router, so this is the type only.
 */
public interface Router {
    void navigate(String route, boolean replace);
}
