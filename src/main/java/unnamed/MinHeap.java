package unnamed;

import java.util.Arrays;

/**
 * Subclasses are cast to TimestampedValue in add, so a concrete heap must also be one.
 */
public abstract class MinHeap {
    /**
     * Read and written only through Unsafe at sizeOffset, with volatile semantics.
     */
    private volatile int _size$volatile;
    public DelayedTask2[] items;
    public final static long sizeOffset;

    public final void add(DelayedTask2 task) {
        // Each task records the heap it belongs to. remove relies on that link to decide whether
        // the task is still queued.
        task.setHeap((TimestampedValue) this);
        DelayedTask2[] buffer = this.items;
        // The array starts with 4 slots and doubles when full: 4, then 8, then 16.
        if (buffer == null) {
            buffer = new DelayedTask2[4];
            this.items = buffer;
        } else if (this.size() >= buffer.length) {
            buffer = Arrays.copyOf(buffer, this.size() * 2);
            this.items = buffer;
        }
        int index = this.size();
        // The size is raised before the task is stored. The new item takes the old last index,
        // then sifts up toward the root.
        Unsafe2.UNSAFE.putIntVolatile(this, sizeOffset, this.size() + 1);
        buffer[index] = task;
        task.heapIndex = index;
        this.siftUp(index);
    }

    public final int size() {
        return Unsafe2.UNSAFE.getIntVolatile((Object) this, sizeOffset);
    }

    public final void remove(DelayedTask2 task) {
        synchronized (this) {
            // The heap's monitor is taken here. Only tasks still linked to a heap are removed,
            // using the index they recorded.
            if (task.getHeapNode() != null) {
                this.removeAt(task.heapIndex);
            }
        }
    }

    public final DelayedTask2 removeAt(int index) {
        DelayedTask2[] buffer = this.items;
        buffer.getClass();
        // Decrementing first makes size() the index of the last item. For example, with 5 items
        // and index 1 removed: size becomes 4, item 4 is swapped into slot 1, and its parent is
        // slot 0.
        Unsafe2.UNSAFE.putIntVolatile(this, sizeOffset, this.size() - 1);
        if (index < this.size()) {
            this.swap(index, this.size());
            int siftUpIndex = (index - 1) / 2;
            sift: {
                if (index > 0) {
                    // If the moved item is smaller than its parent, it is sifted up. Otherwise it
                    // is sifted down below.
                    if (buffer[index].compareTo(buffer[siftUpIndex]) < 0) {
                        this.swap(index, siftUpIndex);
                        this.siftUp(siftUpIndex);
                        break sift;
                    }
                }
                while (index * 2 + 1 < this.size()) {
                    int siftDownIndex;
                    int firstChildIndex = index * 2 + 1;
                    buffer = this.items;
                    buffer.getClass();
                    // Chooses the smaller of the two children, or the only child when the second
                    // is past the end.
                    if (firstChildIndex + 1 < this.size() && buffer[firstChildIndex + 1].compareTo(buffer[firstChildIndex]) < 0) {
                        siftDownIndex = firstChildIndex + 1;
                     } else{
                        siftDownIndex = firstChildIndex;
                    }
                    // Sifting stops once the item is no more than its smaller child, so equal keys
                    // are not swapped.
                    if (buffer[index].compareTo(buffer[siftDownIndex]) <= 0) break;
                    this.swap(index, siftDownIndex);
                    index = siftDownIndex;
                }
            }
        }
        // The removed task now sits at the old last slot. It is unlinked, its index is set to -1,
        // and the slot is nulled.
        DelayedTask2 removedTask = (buffer = this.items)[this.size()];
        removedTask.setHeap(null);
        removedTask.heapIndex = -1;
        buffer[this.size()] = null;
        return removedTask;
    }

    public final void siftUp(int index) {
        int siftUpIndex;
        DelayedTask2[] buffer;
        // The parent of slot i is (i - 1) / 2: slots 1 and 2 both have parent 0.
        while (index > 0 && (buffer = this.items)[siftUpIndex = (index - 1) / 2].compareTo(buffer[index]) > 0) {
            this.swap(index, siftUpIndex);
            index = siftUpIndex;
        }
    }

    public final void swap(int i, int j) {
        DelayedTask2[] buffer = this.items;
        buffer.getClass();
        DelayedTask2 tmp = buffer[j];
        DelayedTask2 dstNode = buffer[i];
        buffer[i] = tmp;
        buffer[j] = dstNode;
        // Both tasks' heapIndex values are updated, so removal by index stays correct after any
        // swap.
        tmp.heapIndex = i;
        dstNode.heapIndex = j;
    }

    // Rethrows any throwable unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        try {
            // The field offset is resolved once when the class loads. Any reflection failure is
            // rethrown unchanged.
            sizeOffset = Unsafe2.UNSAFE.objectFieldOffset(MinHeap.class.getDeclaredField("_size$volatile"));
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}
