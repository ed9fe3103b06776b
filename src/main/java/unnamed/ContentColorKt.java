package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The colour that content such as text and icons takes by default where it sets none (Compose
 * material's LocalContentColor): a boxed packed colour, black unless a surface provides one.
 */
public final class ContentColorKt {
    public static final ProvidableCompositionLocal LocalContentColor = CompositionLocalKt.compositionLocalOf(
            SnapshotStateKt.structuralEqualityPolicy(), () -> new LongFormatter(LongFormatter.BLACK));

    private ContentColorKt() {
    }
}
