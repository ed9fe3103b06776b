package unnamed;

/**
 * Sets the accessibility role of a clickable element on its semantics (Compose's
 * SemanticsPropertyReceiver.role setter, which PageState calls with its role's code).
 */
public final class SemanticsHelper {
    private SemanticsHelper() {
    }

    /** The role of an element (Compose's SemanticsProperties.Role; the parent's value wins when merging). */
    public static final AccessibilityKey Role = new AccessibilityKey("Role", true, MergePolicy.KEEP_PARENT);

    /** Stores the role, as the tree's Role value (IndicationHolder), under the Role key. */
    public static void apply(EventListener3 config, int role) {
        config.set(Role, new IndicationHolder(role));
    }
}
