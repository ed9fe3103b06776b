package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;

/**
 * A property that holds its own long value in snapshot state (Compose's mutableLongStateOf), as a
 * transition's play time (ComponentStore.playTimeNanos); the target is not used.
 */
public final class LongStateProperty extends ObjectProperty {
    public final MutableLongState state;

    public LongStateProperty(String name, long initialValue) {
        super(name);
        this.state = SnapshotLongStateKt.mutableLongStateOf(initialValue);
    }

    @Override
    public Object get(Object target) {
        return Long.valueOf(this.state.getLongValue());
    }

    @Override
    public void set(Object target, Object value) {
        this.state.setLongValue(((Number) value).longValue());
    }
}
