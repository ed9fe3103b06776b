package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.ui.Modifier;
import java.lang.reflect.Constructor;
import kotlin.jvm.functions.Function0;

/**
 * Lazy layout internals the tree's lazy list uses.
 */
public final class Internals {
    private static final String SEMANTICS_ELEMENT = "androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifier";

    private Internals() {
    }

    /**
     * The lazy layout's accessibility semantics (item count, scroll actions), not reversed: the
     * served semantics element (private to its package, so made through reflection).
     */
    public static Modifier semantics(Modifier modifier, Function0<? extends LazyLayoutItemProvider> itemProvider,
            LazyLayoutSemanticState state, Orientation orientation, boolean userScrollEnabled) {
        try {
            Constructor<?> constructor = Class.forName(SEMANTICS_ELEMENT).getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return modifier.then((Modifier) constructor.newInstance(itemProvider, state, orientation, userScrollEnabled, false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
