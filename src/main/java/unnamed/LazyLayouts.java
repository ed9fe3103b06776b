/*
 * Passes straight through to Compose's LazyLayout: the item provider, modifier, prefetch state and
 * measure policy go on unchanged, together with the caller's composer and changed bits.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.Constraints;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The served LazyLayout composable, called with the tree's composer.
 */
public final class LazyLayouts {
    private LazyLayouts() {
    }

    public static void layout(Function0<? extends LazyLayoutItemProvider> itemProvider, Modifier modifier,
            LazyLayoutPrefetchState prefetchState,
            Function2<? super LazyLayoutMeasureScope, ? super Constraints, ? extends MeasureResult> measurePolicy,
            Composer composer, int changed) {
        // The trailing 0 is the defaults mask, so no parameter falls back to its default and all
        // four given values are used.
        LazyLayoutKt.LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, changed, 0);
    }
}
