package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/**
 * Compose effects for the Kotlin callers, which have no Compose compiler: the composite key hash
 * of the current group (currentCompositeKeyHash), and LaunchedEffect, which runs block in the
 * composition's coroutine scope and restarts it when key changes.
 */
public final class ComposeEffects {
    private ComposeEffects() {
    }

    public static int currentCompositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
