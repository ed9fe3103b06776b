package unnamed;

import java.util.Arrays;

/**
 * A min-heap of snapshot ids with stable handles (Compose's SnapshotDoubleIndexHeap, the pinning
 * table): each open snapshot pins the lowest id it still treats as invalid, and the lowest pinned
 * id tells which old state records may be reused. allocate adds an id and returns a handle that
 * stays valid while the heap is reordered; release removes by that handle.
 *
 * For the snapshot core: the snapshot base allocates through GlobalRegistry.indexer and releases
 * through GlobalRegistry.releaseIndex (Compose's trackPinning / releasePinningLocked); those two
 * GlobalRegistry members can be added once this class is in src/main.
 */
public final class SnapshotDoubleIndexHeap {
    private static final int INITIAL_CAPACITY = 16;

    public int size;
    private long[] values = new long[INITIAL_CAPACITY];
    private int[] index = new int[INITIAL_CAPACITY];
    private int[] handles;
    private int firstFreeHandle;

    public SnapshotDoubleIndexHeap() {
        int[] free = new int[INITIAL_CAPACITY];
        for (int i = 0; i < free.length; i++) {
            free[i] = i + 1;
        }
        this.handles = free;
    }

    /** The lowest id in the heap, or the given default when it is empty. */
    public long lowestOrDefault(long defaultValue) {
        return this.size > 0 ? this.values[0] : defaultValue;
    }

    /** Adds an id and returns its handle (Compose's add). */
    public int allocate(long value) {
        ensure(this.size + 1);
        int i = this.size++;
        int handle = allocateHandle();
        this.values[i] = value;
        this.index[i] = handle;
        this.handles[handle] = i;
        shiftUp(i);
        return handle;
    }

    /** Removes the id with this handle (Compose's remove). */
    public void release(int handle) {
        int i = this.handles[handle];
        swap(i, this.size - 1);
        this.size--;
        shiftUp(i);
        shiftDown(i);
        freeHandle(handle);
    }

    private void shiftUp(int start) {
        long[] values = this.values;
        long value = values[start];
        int current = start;
        while (current > 0) {
            int parent = ((current + 1) >> 1) - 1;
            if (values[parent] > value) {
                swap(parent, current);
                current = parent;
                continue;
            }
            break;
        }
    }

    private void shiftDown(int start) {
        long[] values = this.values;
        int half = this.size >> 1;
        int current = start;
        while (current < half) {
            int right = (current + 1) << 1;
            int left = right - 1;
            if (right < this.size && values[right] < values[left]) {
                if (values[right] < values[current]) {
                    swap(right, current);
                    current = right;
                } else {
                    return;
                }
            } else if (values[left] < values[current]) {
                swap(left, current);
                current = left;
            } else {
                return;
            }
        }
    }

    private void swap(int a, int b) {
        long[] values = this.values;
        int[] index = this.index;
        int[] handles = this.handles;
        long t = values[a];
        values[a] = values[b];
        values[b] = t;
        int ti = index[a];
        index[a] = index[b];
        index[b] = ti;
        handles[index[a]] = a;
        handles[index[b]] = b;
    }

    private void ensure(int atLeast) {
        int capacity = this.values.length;
        if (atLeast <= capacity) {
            return;
        }
        int newCapacity = capacity * 2;
        this.values = Arrays.copyOf(this.values, newCapacity);
        this.index = Arrays.copyOf(this.index, newCapacity);
    }

    private int allocateHandle() {
        int capacity = this.handles.length;
        if (this.firstFreeHandle >= capacity) {
            int[] newHandles = new int[capacity * 2];
            for (int i = 0; i < newHandles.length; i++) {
                newHandles[i] = i + 1;
            }
            System.arraycopy(this.handles, 0, newHandles, 0, capacity);
            this.handles = newHandles;
        }
        int handle = this.firstFreeHandle;
        this.firstFreeHandle = this.handles[handle];
        return handle;
    }

    private void freeHandle(int handle) {
        this.handles[handle] = this.firstFreeHandle;
        this.firstFreeHandle = handle;
    }
}
