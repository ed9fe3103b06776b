package unnamed;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/**
 * The two semantics actions that make a node autofillable (Compose's SemanticsActions.OnAutofillText
 * and OnFillData), which AutofillFocusListener looks for in a focused node's semantics.
 */
public final class LocationFlags {
    private LocationFlags() {
    }

    /** Fills a text node with autofilled text (the served SemanticsActions.OnAutofillText). */
    public static final SemanticsPropertyKey HIGH_ACCURACY = SemanticsActions.INSTANCE.getOnAutofillText();

    /**
     * Fills a node with autofilled data of any kind (Compose's OnFillData, an action key under that
     * name). The served Compose has no such key, so only a node that sets this one carries it.
     */
    public static final SemanticsPropertyKey LOW_POWER = SemanticsPropertiesKt.AccessibilityKey("OnFillData",
            (parentValue, childValue) -> {
                AccessibilityAction parent = (AccessibilityAction) parentValue;
                AccessibilityAction child = (AccessibilityAction) childValue;
                // The parent's label and action win where it has them, as for every action key.
                return new AccessibilityAction(
                        parent != null && parent.getLabel() != null ? parent.getLabel() : child.getLabel(),
                        parent != null && parent.getAction() != null ? parent.getAction() : child.getAction());
            });
}
