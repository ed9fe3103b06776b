package unnamed;

/**
 * Semantics property keys of the tree's Compose copy (Compose's SemanticsProperties) that its
 * scroll, translation and scroll-capture code reads and sets.
 */
public final class SemanticsKeys {
    private SemanticsKeys() {
    }

    /** Whether a translated text is shown (IsShowingTranslation; the parent's value wins). */
    public static final AccessibilityKey isShowingTranslation = new AccessibilityKey("IsShowingTranslation", false, MergePolicy.KEEP_PARENT);
    /** The horizontal scroll position and range (HorizontalScrollAxisRange). */
    public static final AccessibilityKey horizontalRangeKey = new AccessibilityKey("HorizontalScrollAxisRange", 0);
    /** The vertical scroll position and range (VerticalScrollAxisRange). */
    public static final AccessibilityKey verticalRangeKey = new AccessibilityKey("VerticalScrollAxisRange", 0);
    /** The vertical scroll range under the name the scroll-capture search reads. */
    public static final AccessibilityKey Range = verticalRangeKey;
    /** The rows and columns of a collection (CollectionInfo). */
    public static final AccessibilityKey infoKey = new AccessibilityKey("CollectionInfo", 0);
    /** The index of an item key in a lazy layout (IndexForKey). */
    public static final AccessibilityKey listenerKey = new AccessibilityKey("IndexForKey");
    /** A disabled element (Disabled), which scroll capture skips with its subtree. */
    public static final AccessibilityKey Hidden = new AccessibilityKey("Disabled", 0);
    /** An element hidden from accessibility services (HideFromAccessibility; the parent's value wins). */
    public static final AccessibilityKey HideFromAccessibility = new AccessibilityKey("HideFromAccessibility", false, MergePolicy.KEEP_PARENT);
    /** An element marked invisible to the user (InvisibleToUser, the older name of HideFromAccessibility). */
    public static final AccessibilityKey InvisibleToUser = new AccessibilityKey("InvisibleToUser", false, MergePolicy.KEEP_PARENT);
    /**
     * The shape of a clipped layer (Shape; not important for accessibility, and shapes never merge:
     * the parent's value wins).
     */
    public static final AccessibilityKey shape = new AccessibilityKey("Shape", false, MergePolicy.KEEP_PARENT);
    /**
     * The order in which accessibility services visit an element among its siblings
     * (TraversalIndex; the parent's value wins).
     */
    public static final AccessibilityKey traversalIndex = new AccessibilityKey("TraversalIndex", false, MergePolicy.KEEP_PARENT);
    /** The spoken descriptions of an element (ContentDescription), a list of strings. */
    public static final AccessibilityKey contentDescription = new AccessibilityKey("ContentDescription", 0);
}
