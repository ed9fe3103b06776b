package unnamed;

/**
 * Owner lookups on layout nodes under the name the rectangle manager calls them by; the owner is
 * handed back as an Object for the caller to cast to its view.
 */
public abstract class OwnerLookup {
    public static Object requireOwner(LayoutHostNode node) {
        return LayoutNodeKt.requireOwner(node);
    }
}
