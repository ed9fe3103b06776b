package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A value held in a Compose snapshot state with structural equality (Compose's mutableStateOf),
 * as the tree's MutableValue: a composition that reads it recomposes when a different value is
 * written.
 */
public final class SnapshotValue implements MutableValue {
    public final MutableState state;

    public SnapshotValue(Object value) {
        this.state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object value) {
        this.state.setValue(value);
    }
}
