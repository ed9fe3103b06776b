package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;

import kotlin.Unit;

/**
 * Shared modifier elements. base makes its layout a traversal group for accessibility services
 * (semantics { isTraversalGroup = true }), so that the expanding menu's sheet box is visited as a
 * whole, its scrim and sheet in order.
 */
public final class ModifierElements {
    private ModifierElements() {
    }

    public static final Modifier base = SemanticsModifierKt.semantics(Modifier.Companion, false, receiver -> {
        SemanticsPropertiesKt.setTraversalGroup(receiver, true);
        return Unit.INSTANCE;
    });
}
