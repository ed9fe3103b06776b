package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RangeTracker {
    public Lifecycle.State min;
    public LifecycleEventObserver sink;

    // Dispatches with the lower of the current and target level, then keeps the target level
    public final void applyWithBound(LifecycleOwner owner, Lifecycle.Event change) {
        Lifecycle.State bound = change.getTargetState();
        Lifecycle.State current = this.min;
        // min must be set before the first call.
        if (current == null) {
            throw null;
        }
        // While the sink runs, min holds the lower level; for example, if bound is below current,
        // bound is used.
        this.min = bound.compareTo(current) < 0 ? bound : current;
        this.sink.onStateChanged(owner, change);
        this.min = bound;
    }
}
