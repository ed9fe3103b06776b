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
        this.links = new IntPool(freeHead, new CounterSupplier(), null);
    }

    public IndexedMinHeap() {
    }

    public int push(long key) {
        long[] currentKeys = (long[]) this.keys;
        // Keys and positions double together so they always have equal length.
        if (this.size + 1 > currentKeys.length) {
            long[] newKeys = new long[currentKeys.length * 2];
            int[] newPositions = new int[newKeys.length];
            ArraysJvm.copyInto(currentKeys, newKeys, 0, 0, currentKeys.length);
            ArraysJvm.copyIntoDefault(0, 0, (int[]) this.positions, newPositions, 14);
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
            ArraysJvm.copyIntoDefault(0, 0, (int[]) this.links, newLinks, 14);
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
