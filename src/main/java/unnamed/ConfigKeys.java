package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The composition local of the ripple configuration (CONFIG): a ConfigValue by default, so cards
 * show their ripple unless a theme provides null.
 */
public final class ConfigKeys {
    public static final ProvidableCompositionLocal CONFIG = CompositionLocalKt.compositionLocalOf(
            SnapshotStateKt.structuralEqualityPolicy(), () -> new ConfigValue());

    private ConfigKeys() {
    }
}
