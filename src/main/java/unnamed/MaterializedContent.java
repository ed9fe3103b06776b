package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * Sets a layout node's modifier, materialized in the current composition (Compose's
 * modifierMaterializerOf): invoked with the node's updater, the composer and the changed flags.
 */
public final class MaterializedContent implements Function3 {
    public final Modifier modifier;

    public MaterializedContent(Modifier modifier) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object updater, Object composer, Object changed) {
        Composer c = ((NodeUpdater) updater).composer;
        Modifier materialized = ComposedModifierKt.materializeModifier((Composer) composer, this.modifier);
        c.startReplaceableGroup(509942095);
        NodeUpdater.set(ArenaStyle.NORMAL, c, materialized);
        c.endReplaceableGroup();
        return kotlin.Unit.INSTANCE;
    }
}
