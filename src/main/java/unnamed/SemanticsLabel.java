package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

/**
 * The semantics block of the expanding menu's sheet (Material's sheet surface, semantics
 * { paneTitle = label }): it names the pane with the label string (the "navigation menu" string
 * ExpandingMenu reads) so accessibility services announce the sheet by that title.
 * The caller's second argument is its dispatch code (1, the pane title), the only kind used.
 */
public final class SemanticsLabel implements Callback2 {
    public final String label;

    public SemanticsLabel(String label, int kind) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertiesKt.setPaneTitle((SemanticsPropertyReceiver) receiver, this.label);
        return Unit.INSTANCE;
    }
}
