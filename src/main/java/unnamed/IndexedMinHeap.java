package unnamed;

import java.io.Serializable;

/**
 * Binary min-heap of long keys with stable handles: positions maps heap slot to handle, links maps
 * handle to heap slot, and unused handles form a free list through links.
 */
public final class IndexedMinHeap {
    public Serializable keys;
    public Serializable positions;
    public int size;
    public int freeHead;
    public Object links;

    /**
     * Only the handle pool is set up here; keys and positions must be assigned before push is
     * called.
     */
    public IndexedMinHeap(int size, int freeHead) {
        this.size = size;
        this.freeHead = freeHead;
        // the handle pool: freeHead slots, each pointing to the next one (as push grows it)
        int[] pool = new int[freeHead];
        for (int i = 0; i < pool.length; i++) {
            pool[i] = i + 1;
        }
        this.links = pool;
    }

    public IndexedMinHeap() {
    }

    public int push(long key) {
        long[] currentKeys = (long[]) this.keys;
        // Keys and positions double together so they always have equal length.
        if (this.size + 1 > currentKeys.length) {
            long[] newKeys = new long[currentKeys.length * 2];
            int[] newPositions = new int[newKeys.length];
            ArrayUtil.copyRange(currentKeys, newKeys, 0, 0, currentKeys.length);
            ArrayUtil.copyInto(0, 0, (int[]) this.positions, newPositions, ((int[]) this.positions).length);
            this.keys = newKeys;
            this.positions = newPositions;
        }
        int index = this.size;
        this.size++;
        int[] linkItems = (int[]) this.links;
        // A handle is taken from freeHead, so the link array must be longer than freeHead before
        // it is read.
        if (this.freeHead >= linkItems.length) {
            // grow the free list; each new slot points to the next one
            int[] newLinks = new int[linkItems.length * 2];
            int length = newLinks.length;
            for (int i = 0; i < length; i++) {
                newLinks[i] = i + 1;
            }
            ArrayUtil.copyInto(0, 0, (int[]) this.links, newLinks, ((int[]) this.links).length);
            this.links = newLinks;
            linkItems = newLinks;
        }
        int handle = this.freeHead;
        // The free list advances to the next unused handle before this slot is reused for the heap
        // index.
        this.freeHead = linkItems[handle];
        long[] heapKeys = (long[]) this.keys;
        heapKeys[index] = key;
        ((int[]) this.positions)[index] = handle;
        linkItems[handle] = index;
        while (true) {
            int child = index;
            if (child <= 0) {
                return handle;
            }
            // Parent of slot c is (c+1)/2-1; for c=5 that gives 2, for c=2 it gives 0.
            int parent = (((child + 1) >> 1) - 1);
            // Equal keys stop the climb, so a new key never moves above an equal one.
            if (heapKeys[parent] <= key) {
                return handle;
            }
            swap(parent, child);
            index = parent;
        }
    }

    /**
     * The lowest key in the heap, or defaultKey when it is empty (the root slot holds the minimum).
     */
    public long lowest(long defaultKey) {
        return this.size > 0 ? ((long[]) this.keys)[0] : defaultKey;
    }

    /**
     * Removes the key held under handle: the last slot takes its place, then moves up or down until
     * the heap order holds again, and the handle goes back to the head of the free list.
     */
    public void remove(int handle) {
        int[] linkItems = (int[]) this.links;
        int index = linkItems[handle];
        swap(index, this.size - 1);
        this.size--;
        shiftUp(index);
        shiftDown(index);
        linkItems = (int[]) this.links;
        linkItems[handle] = this.freeHead;
        this.freeHead = handle;
    }

    /** Moves the key at index towards the root while its parent is greater (push's climb). */
    public void shiftUp(int index) {
        long[] heapKeys = (long[]) this.keys;
        long key = heapKeys[index];
        int child = index;
        while (child > 0) {
            int parent = (((child + 1) >> 1) - 1);
            if (heapKeys[parent] <= key) {
                return;
            }
            swap(parent, child);
            child = parent;
        }
    }

    /** Moves the key at index away from the root while a child is smaller, taking the smaller child. */
    public void shiftDown(int index) {
        long[] heapKeys = (long[]) this.keys;
        int half = this.size >> 1;
        int current = index;
        while (current < half) {
            int right = (current + 1) << 1;
            int left = right - 1;
            if (right < this.size && heapKeys[right] < heapKeys[left]) {
                if (heapKeys[right] >= heapKeys[current]) {
                    return;
                }
                swap(right, current);
                current = right;
            } else {
                if (heapKeys[left] >= heapKeys[current]) {
                    return;
                }
                swap(left, current);
                current = left;
            }
        }
    }

    public void swap(int first, int second) {
        long[] heapKeys = (long[]) this.keys;
        int[] heapPositions = (int[]) this.positions;
        int[] linkItems = (int[]) this.links;
        long key = heapKeys[first];
        heapKeys[first] = heapKeys[second];
        heapKeys[second] = key;
        int firstHandle = heapPositions[first];
        heapPositions[first] = heapPositions[second];
        heapPositions[second] = firstHandle;
        // Both handles are repointed after the slot swap so links stays the inverse of positions.
        linkItems[heapPositions[first]] = first;
        linkItems[firstHandle] = second;
    }
}
