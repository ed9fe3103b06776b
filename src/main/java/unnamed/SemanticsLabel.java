package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

/**
 * The semantics block of the expanding menu's sheet (Material's sheet surface, semantics
 * { paneTitle = label }): it names the pane with the label string (the "navigation menu" string
 * ExpandingMenu reads) so accessibility services announce the sheet by that title. The kind is
 * the dispatch code the caller passes (1, the pane title); no other kind is used in the tree.
 */
public final class SemanticsLabel implements Callback2 {
    public final String label;
    public final int kind;

    public SemanticsLabel(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertiesKt.setPaneTitle((SemanticsPropertyReceiver) receiver, this.label);
        return Unit.INSTANCE;
    }
}
