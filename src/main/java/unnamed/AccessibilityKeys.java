package unnamed;

/**
 * Semantics property keys that the tree's semantics nodes write (Compose's SemanticsProperties).
 */
public final class AccessibilityKeys {
    /**
     * The test tag of a node (Compose's SemanticsProperties.TestTag): a string that is not
     * important for accessibility; when merged, the parent's tag wins.
     */
    public static final AccessibilityKey LABEL = new AccessibilityKey("TestTag", false, MergePolicy.TEST_TAGS_POLICY);

    /** A node's descriptor (Descriptor: its name, value and options). */
    public static final AccessibilityKey descriptorKey = new AccessibilityKey("Descriptor");

    /**
     * Whether a node groups its children for traversal (Compose's IsTraversalGroup, which a
     * surface sets true: LambdaDispatcher.MARK_FLAG).
     */
    public static final AccessibilityKey flagKey = new AccessibilityKey("IsTraversalGroup");

    private AccessibilityKeys() {
    }
}
