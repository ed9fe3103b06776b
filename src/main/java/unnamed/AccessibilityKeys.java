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

    private AccessibilityKeys() {
    }
}
