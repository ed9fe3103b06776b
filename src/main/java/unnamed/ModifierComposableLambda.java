/*
 * Composable lambda that materializes a stored Modifier against the current composer. It writes
 * that modifier and a 32-bit fold of the composer's compound key hash into the node through
 * NodeUpdater.set, inside one replace group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class ModifierComposableLambda extends ComposableLambdaBase implements Function3 {
    public final Modifier modifier;

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Composer nodeComposer;
        nodeComposer = ((NodeUpdater)o).composer;
        final Composer composer;
        composer = (Composer)o2;
        ((Number)o3).intValue();
        final long keyHash;
        keyHash = composer.getCompoundKeyHash();
        final Modifier materialized;
        materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, this.modifier);
        final Composer composer2;
        composer2 = nodeComposer;
        composer2.startReplaceGroup(509942095);
        NodeUpdater.set(ArenaStyle.NORMAL, composer2, materialized);
        // Folds 64 bits into 32 by XOR-ing the high half into the low half; for example
        // 0x0000000100000002 gives 0x3.
        final Integer compositeKey = (int)(keyHash ^ keyHash >>> 32);
        NodeUpdater.set(ArenaStyle.DISABLED, composer2, compositeKey);
        composer2.endReplaceGroup();
        return UnitValue.INSTANCE;
    }

    public ModifierComposableLambda(final Modifier modifier) {
        super(3);
        this.modifier = modifier;
    }
}
