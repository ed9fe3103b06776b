package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A composition local of the tree: a value that a composition provides to everything composed
 * beneath it, with a factory for its default. Kind 0 is a dynamic local (readers recompose when a
 * provided value changes, compared structurally); kind 1 is a static local (a change recomposes the
 * whole provided content).
 */
public class ShapeAppearance extends ProvidableCompositionLocal {
    public final int kind;

    public ShapeAppearance(int kind, NoArgAction defaultFactory) {
        super(defaultFactory::invoke);
        this.kind = kind;
    }

    @Override
    public ProvidedValue defaultProvidedValue$runtime_release(Object value) {
        if (this.kind == 0) {
            return new ProvidedValue(this, value, value == null, SnapshotStateKt.structuralEqualityPolicy(), null, null, true);
        }
        return new ProvidedValue(this, value, value == null, null, null, null, false);
    }
}
