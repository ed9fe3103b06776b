package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

/**
 * Modifier.composed for the tree's Kotlin (FactoryModifier, LazyModifier in AppUtilsKt): the factory,
 * a composable (Modifier, Composer, int) -> Modifier, builds the modifier in each composition that
 * uses it. Called through Java so the served composable signature is taken as compiled.
 */
public final class ComposedModifiers {
    public static Modifier composed(Function3 factory) {
        return ComposedModifierKt.composed(Modifier.Companion, InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
