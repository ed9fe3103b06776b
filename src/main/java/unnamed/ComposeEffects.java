package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/**
 * Compose effects for the Kotlin callers, which have no Compose compiler: the composite key hash
 * of the current group (currentCompositeKeyHash), LaunchedEffect, which runs block in the
 * composition's coroutine scope and restarts it when key changes, and the coroutine scope that a
 * composition remembers (rememberSource; the caller keeps it in its remembered slot).
 */
public final class ComposeEffects {
    private ComposeEffects() {
    }

    public static int currentCompositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    /**
     * A coroutine scope bound to the composition (the scope of rememberCoroutineScope): the
     * composition's effect coroutine context with a Job of its own under the composition's.
     */
    public static NpSource rememberSource(Composer composer) {
        kotlinx.coroutines.CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
        return scope::getCoroutineContext;
    }

    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}
