/*
 * A timed task that can sit in at most one timed queue heap and is ordered by its nanoTime
 * deadline. tryAddTo puts it into a queue while holding both locks, setHeap records the heap that
 * owns it, and dispose takes it out and stores a marker in its place. Once the marker is set the
 * task can never be added again.
 */
package unnamed;

public abstract class DelayedTask2 implements Runnable, Comparable, Disposable2 {
    /**
     * Either the owning heap, null, or the marker value once the task is disposed; it is volatile
     * so that getHeapNode can read it without a lock.
     */
    private volatile Object _heap;
    /**
     * Starts at -1, meaning the task is not at any heap position.
     */
    public int heapIndex;
    public long nanoTime;

    public DelayedTask2(long j) {
        this.nanoTime = j;
        this.heapIndex = -1;
    }

    public final MinHeap getHeapNode() {
        Object obj = this._heap;
        return obj instanceof MinHeap ? (MinHeap) obj : null;
    }

    // Returns 0 when added, 1 when the queue state rejects it, 2 when this task is already disposed
    public final int tryAddTo(long j, TimestampedValue timestampedValue, QueueState queueState) {
        // The task lock is taken before the queue lock, so a dispose that only locks the task
        // cannot slip in between the marker check and the insertion.
        synchronized (this) {
            if (this._heap == ViewModelScope.MARKER) {
                return 2;
            }
            synchronized (timestampedValue) {
                DelayedTask2[] tasks = timestampedValue.items;
                DelayedTask2 first = tasks != null ? tasks[0] : null;
                boolean z = false;
                // The queue state is read as a volatile int from its field offset, and a value of
                // 1 blocks new entries.
                if (UnsafeAccess.UNSAFE.getIntVolatile(queueState, QueueState.STATE_OFFSET) == 1) {
                    z = true;
                }
                if (!z) {
                    if (first == null) {
                        timestampedValue.timestamp = j;
                    } else {
                        long firstTime = first.nanoTime;
                        // Times are compared by subtracting them, which keeps the order correct
                        // even if nanoTime values wrap around. Example: with a queue timestamp of
                        // 100, a first task at 150 and j = 200, j drops to 150, the timestamp
                        // rises to 150, and a task deadline of 120 is raised to 150.
                        if (firstTime - j < 0L) {
                            j = firstTime;
                        }
                        long timestamp = timestampedValue.timestamp;
                        // The queue timestamp only ever moves forward: when j is not later, j
                        // takes the timestamp's value.
                        if (j - timestamp > 0L) {
                            timestampedValue.timestamp = j;
                        } else {
                            j = timestamp;
                        }
                    }
                    if (this.nanoTime - j < 0L) {
                        this.nanoTime = j;
                    }
                    timestampedValue.add(this);
                    return 0;
                }
            }
            return 1;
        }
    }

    public final void setHeap(TimestampedValue timestampedValue) {
        // Attaching to a heap after dispose breaks the rule and throws.
        if (this._heap != ViewModelScope.MARKER) {
            this._heap = timestampedValue;
            return;
        }
        ThrowHelpers.throwIllegalArgument("Failed requirement.");
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Delayed[nanos=");
        stringBuilder.append(this.nanoTime);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object obj = this._heap;
            if (obj == ViewModelScope.MARKER) {
                return;
            }
            // A heap is only removed from when the stored heap is a timed queue; any other value
            // is just replaced by the marker.
            MinHeap heap = obj instanceof TimestampedValue ? (TimestampedValue) obj : null;
            if (heap != null) {
                heap.remove(this);
            }
            this._heap = ViewModelScope.MARKER;
        }
    }

    @Override
    public final int compareTo(Object obj) {
        DelayedTask2 other = (DelayedTask2) obj;
        // The result comes from the sign of the difference rather than a raw cast of the long
        // value, so large gaps never overflow an int.
        long diff = this.nanoTime - other.nanoTime;
        if (diff > 0L) {
            return 1;
        }
        if (diff < 0L) {
            return -1;
        }
        return 0;
    }
}
