package unnamed;

/**
 * The accessibility action keys a bottom sheet's drag handle sets (Compose's SemanticsActions
 * Dismiss, Expand and Collapse, action keys like those of SemanticsActionKeys). The field names are
 * the ones SheetStateObserver uses; each key is the Compose action that the value put under it
 * performs: the dismiss request offered in every state, the expand offered while partially
 * expanded (ViewAttachCleanup kind 1 moves to Expanded), and the move to the partially expanded
 * anchor otherwise (ActionLambda kind 9).
 */
public final class SheetSemanticsActions {
    /** Dismisses the sheet (Dismiss); set in every sheet state. */
    public static final AccessibilityKey collapseAction = new AccessibilityKey("Dismiss", true, MergePolicy.ACTION_POLICY);
    /** Expands a partially expanded sheet (Expand). */
    public static final AccessibilityKey partialExpandAction = new AccessibilityKey("Expand", true, MergePolicy.ACTION_POLICY);
    /** Moves the sheet to its partially expanded anchor (Collapse). */
    public static final AccessibilityKey expandAction = new AccessibilityKey("Collapse", true, MergePolicy.ACTION_POLICY);
}
