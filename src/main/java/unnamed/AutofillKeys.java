package unnamed;

/**
 * Semantics property keys of the tree's Compose copy that autofill reads (Compose's
 * SemanticsProperties): a node's input text, toggle state, fillable content, content data type
 * and focus. AutofillNotifier compares them between a node's old and new properties.
 */
public final class AutofillKeys {
    private AutofillKeys() {
    }

    /** The text a text field holds for autofill (InputText), a StyledText. */
    public static final AccessibilityKey text = new AccessibilityKey("InputText");
    /** The on, off or indeterminate state of a toggleable element (ToggleableState), a TriState2. */
    public static final AccessibilityKey toggle = new AccessibilityKey("ToggleableState");
    /** The content an autofill service can fill in (AutofillContent). */
    public static final AccessibilityKey content = new AccessibilityKey("FillableData");
    /** The kind of data the element takes (ContentDataType), an AndroidContentDataType. */
    public static final AccessibilityKey dataType = new AccessibilityKey("ContentDataType");
    /** Set on a node that has focus (Focused). */
    public static final AccessibilityKey focused = new AccessibilityKey("Focused");
}
