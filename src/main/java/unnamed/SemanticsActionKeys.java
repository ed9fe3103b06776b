package unnamed;

/**
 * Semantics action keys of the tree's Compose copy (Compose's SemanticsActions): the value is an
 * AccessibilityAction (label and action), merged field by field.
 */
public final class SemanticsActionKeys {
    private SemanticsActionKeys() {
    }

    /** Fills a list with the text layout result (GetTextLayoutResult). */
    public static final AccessibilityKey GET_TEXT_LAYOUT_RESULT = new AccessibilityKey("GetTextLayoutResult", true, MergePolicy.ACTION_POLICY);
    /** Shows or hides the translated text (ShowTextSubstitution). */
    public static final AccessibilityKey showTranslation = new AccessibilityKey("ShowTextSubstitution", true, MergePolicy.ACTION_POLICY);
    /** Drops the translated text (ClearTextSubstitution). */
    public static final AccessibilityKey clearTranslation = new AccessibilityKey("ClearTextSubstitution", true, MergePolicy.ACTION_POLICY);
    /** Scrolls by an offset and returns what was consumed (ScrollByOffset, a suspend function). */
    public static final AccessibilityKey Role = new AccessibilityKey("ScrollByOffset");

    /** Clicks the element (OnClick). */
    public static final AccessibilityKey onClick = new AccessibilityKey("OnClick", true, MergePolicy.ACTION_POLICY);
    /** Scrolls by an amount (ScrollBy); the lazy layouts set it when scrolling is enabled. */
    public static final AccessibilityKey secondaryActionKey = new AccessibilityKey("ScrollBy", true, MergePolicy.ACTION_POLICY);
    /** Scrolls to an item index (ScrollToIndex). */
    public static final AccessibilityKey customActionKey = new AccessibilityKey("ScrollToIndex", true, MergePolicy.ACTION_POLICY);
}
