package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * An observable value held in a Compose snapshot state (Compose's mutableStateOf): reading it in a
 * composition subscribes the composition to it, and writing a value that the policy does not
 * find equal to the current one recomposes the readers.
 */
public final class ValueState<T> implements ValueSource {
    private final MutableState<T> state;

    public ValueState(T value, EqualityPolicy policy) {
        this.state = SnapshotStateKt.mutableStateOf(value, new SnapshotMutationPolicy<T>() {
            @Override
            public boolean equivalent(T a, T b) {
                return policy.equalsByPolicy(a, b);
            }
        });
    }

    @Override
    public final T getValue() {
        return this.state.getValue();
    }

    public final void setValue(T value) {
        this.state.setValue(value);
    }
}
