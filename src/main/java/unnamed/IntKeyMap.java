package unnamed;

import java.util.Arrays;

/**
 * The writable int-keyed map over {@link HashTableBase}'s open-addressing table (the
 * androidx.collection MutableIntObjectMap copy): control holds one byte per slot (0x80 empty,
 * 0xFE deleted, 0xFF the end sentinel, else the low 7 hash bits of the key stored there), with the
 * first 7 bytes mirrored after the end so that a group of 8 can be read at any slot; mask is the
 * capacity (2^n - 1). CornerFlags and OffsetIndex fill it with put and read it with get.
 */
public final class IntKeyMap extends HashTableBase {
    static final long ALL_EMPTY = 0x8080808080808080L;
    static final long EMPTY = 0x80L;
    static final long DELETED = 0xFEL;
    static final long SENTINEL = 0xFFL;
    /** The control words of a table with no slots: the sentinel, then empty bytes. */
    static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};

    /** How many more entries fit before the table must grow. */
    public int growthLimit;

    public IntKeyMap() {
        this(6);
    }

    public IntKeyMap(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.");
        }
        initializeStorage(unloadedCapacity(initialCapacity));
    }

    /**
     * Stores value under key and returns the value that was there, or null for a new key.
     */
    public final Object put(int key, Object value) {
        int index = findInsertIndex(key);
        if (index < 0) {
            index = ~index;
        }
        Object old = this.values[index];
        this.keys[index] = key;
        this.values[index] = value;
        return old;
    }

    private void initializeStorage(int initialCapacity) {
        int capacity = initialCapacity > 0 ? Math.max(7, normalizeCapacity(initialCapacity)) : 0;
        this.mask = capacity;
        if (capacity == 0) {
            this.control = EMPTY_GROUP.clone();
        } else {
            // One byte per slot plus the sentinel and the 7 mirrored bytes, rounded up to longs.
            int words = ((capacity + 1 + 7) + 7 & ~7) >> 3;
            long[] control = new long[words];
            Arrays.fill(control, ALL_EMPTY);
            this.control = control;
            writeRaw(control, capacity, SENTINEL);
        }
        this.growthLimit = loadedCapacity(capacity) - this.size;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    /** The slot of key (as is) or, for a new key, the complement of the slot claimed for it. */
    private int findInsertIndex(int key) {
        int hash = key * -862048943;
        hash ^= hash << 16;
        int hash1 = hash >>> 7;
        int hash2 = hash & 0x7F;
        int probeMask = this.mask;
        int probeOffset = hash1 & probeMask;
        int probeIndex = 0;
        while (true) {
            long g = group(this.control, probeOffset);
            long tagMask = hash2 * 0x0101010101010101L;
            long x = g ^ tagMask;
            long m = (x - 0x0101010101010101L) & ~x & 0x8080808080808080L;
            while (m != 0L) {
                int index = (probeOffset + (Long.numberOfTrailingZeros(m) >> 3)) & probeMask;
                if (this.keys[index] == key) {
                    return index;
                }
                m &= m - 1;
            }
            if ((g & (~g << 6) & 0x8080808080808080L) != 0L) {
                break;
            }
            probeIndex += 8;
            probeOffset = (probeOffset + probeIndex) & probeMask;
        }
        int index = findFirstAvailableSlot(hash1);
        if (this.growthLimit == 0 && readRaw(this.control, index) != DELETED) {
            adjustStorage();
            index = findFirstAvailableSlot(hash1);
        }
        this.size += 1;
        if (readRaw(this.control, index) == EMPTY) {
            this.growthLimit -= 1;
        }
        writeMetadata(index, hash2);
        return ~index;
    }

    private int findFirstAvailableSlot(int hash1) {
        int probeMask = this.mask;
        int probeOffset = hash1 & probeMask;
        int probeIndex = 0;
        while (true) {
            long g = group(this.control, probeOffset);
            long m = g & (~g << 7) & 0x8080808080808080L;
            if (m != 0L) {
                return (probeOffset + (Long.numberOfTrailingZeros(m) >> 3)) & probeMask;
            }
            probeIndex += 8;
            probeOffset = (probeOffset + probeIndex) & probeMask;
        }
    }

    /** Reuses deleted slots when the table is sparse enough, else doubles it. */
    private void adjustStorage() {
        int capacity = this.mask;
        if (capacity > 8 && (long) this.size * 32L <= (long) capacity * 25L) {
            int removed = 0;
            for (int i = 0; i < capacity; i++) {
                if (readRaw(this.control, i) == DELETED) {
                    writeMetadata(i, EMPTY);
                    removed++;
                }
            }
            this.growthLimit += removed;
        } else {
            resizeStorage(capacity == 0 ? 6 : capacity * 2 + 1);
        }
    }

    private void resizeStorage(int newCapacity) {
        long[] previousControl = this.control;
        int[] previousKeys = this.keys;
        Object[] previousValues = this.values;
        int previousCapacity = this.mask;
        initializeStorage(newCapacity);
        for (int i = 0; i < previousCapacity; i++) {
            if (readRaw(previousControl, i) < 0x80L) {
                int key = previousKeys[i];
                int hash = key * -862048943;
                hash ^= hash << 16;
                int index = findFirstAvailableSlot(hash >>> 7);
                writeMetadata(index, hash & 0x7F);
                this.keys[index] = key;
                this.values[index] = previousValues[i];
            }
        }
    }

    /** Writes a slot's control byte and its mirror past the end of the table. */
    private void writeMetadata(int index, long value) {
        long[] control = this.control;
        writeRaw(control, index, value);
        int c = this.mask;
        int cloneIndex = ((index - 7) & c) + (7 & c);
        writeRaw(control, cloneIndex, value);
    }

    static long group(long[] control, int offset) {
        int i = offset >> 3;
        int b = (offset & 7) << 3;
        return (control[i] >>> b) | ((control[i + 1] << (64 - b)) & (-((long) b) >> 63));
    }

    static long readRaw(long[] control, int offset) {
        return (control[offset >> 3] >> ((offset & 7) << 3)) & 0xFFL;
    }

    static void writeRaw(long[] control, int offset, long value) {
        int i = offset >> 3;
        int b = (offset & 7) << 3;
        control[i] = (control[i] & ~(0xFFL << b)) | (value << b);
    }

    /** The smallest 2^n - 1 that is at least n. */
    static int normalizeCapacity(int n) {
        return n > 0 ? -1 >>> Integer.numberOfLeadingZeros(n) : 0;
    }

    /** How many entries a table of this capacity holds before it grows (7/8 full). */
    static int loadedCapacity(int capacity) {
        if (capacity == 7) {
            return 6;
        }
        return capacity - capacity / 8;
    }

    /** The capacity a table needs to hold n entries. */
    static int unloadedCapacity(int n) {
        if (n == 7) {
            return 8;
        }
        return n + (n - 1) / 7;
    }
}
