package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The composition local of the theme's ripple colour (LOCAL_COLOR, a ColorValue): null by
 * default, so a card's ripple falls back to the content colour.
 */
public final class LocalTextColors {
    public static final ProvidableCompositionLocal LOCAL_COLOR = CompositionLocalKt.compositionLocalOf(
            SnapshotStateKt.structuralEqualityPolicy(), () -> null);

    private LocalTextColors() {
    }
}
