package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose's Box layout for the Java composables: render is the content-less Box (only the
 * modifier, e.g. a painted background or icon).
 */
public final class BoxRenderer {
    private BoxRenderer() {
    }

    /** An empty Box with the modifier (Box(modifier)). */
    public static void render(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /**
     * The measure policy of a Box that places its children at alignment (Compose's
     * maybeCachedBoxMeasurePolicy).
     */
    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * A Box with the modifier around content, a composable of (Composer, changed flags), placed at
     * the top start (Box(modifier) { content() }).
     */
    public static void box(Modifier modifier, Function2 content, Composer composer) {
        BoxKt.Box(modifier, Alignment.Companion.getTopStart(), false, (scope, boxComposer, changed) -> {
            content.invoke(boxComposer, 0);
            return Unit.INSTANCE;
        }, composer, 0, 0);
    }

    /** The measure policy of a Box that places its children at alignment (as measurePolicy). */
    public static MeasurePolicy createMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return measurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * The Box measure policy (as measurePolicy) wrapped as a LayoutPolicy, equal to another made
     * with the same alignment, so that a recomposition keeps the node's policy.
     */
    public static LayoutPolicy createPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(measurePolicy(alignment, propagateMinConstraints));
    }
}
