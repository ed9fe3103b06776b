/*
 * Keeps key-value pairs in one flat slot table probed a group of 8 control bytes at a time. A
 * lookup hashes the key, matches its low 7 bits against all 8 bytes of a group in one
 * long-arithmetic step, and compares keys only at matching slots. capacity is always 0 or of the
 * form 2^n - 1, so it doubles as the index mask. Inserts fill empty or deleted slots until
 * growthLimit reaches zero, which triggers a rehash in place or a doubling. Removals leave deleted
 * marks so later probes still walk past them.
 */
package unnamed;

import java.util.Arrays;

/**
 * A mutable open-addressing hash map (androidx.collection MutableScatterMap). Slots are grouped
 * by 8; metadata holds one control byte per slot (empty 0x80, deleted 0xFE, sentinel 0xFF after
 * the last slot, otherwise the 7 low bits of the key's hash), with the first 7 control bytes
 * cloned after the sentinel so a group can be read at any slot. keys and values hold the entries
 * at the slots that are full.
 */
public final class ChunkArrays {
    private static final long EMPTY = 0x80L;
    private static final long DELETED = 0xFEL;
    private static final long SENTINEL = 0xFFL;
    private static final long ALL_EMPTY = 0x8080808080808080L;
    private static final long BITMASK_LSB = 0x0101010101010101L;
    private static final long BITMASK_MSB = 0x8080808080808080L;
    private static final int CLONED_METADATA_COUNT = 7;
    /**
     * The shared table of a zero-capacity map: a sentinel at slot 0 and empty bytes after it.
     * Insertion grows the map before writing, so this table is never written, which is why clear
     * skips it.
     */
    private static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};

    public long[] metadata;
    public Object[] keys;
    public Object[] values;
    /**
     * Slot count, 0 or 2^n - 1, also used as the probe mask.
     */
    public int capacity;
    public int size;
    /**
     * Empty slots that may still be filled before storage must be adjusted; reusing a deleted slot
     * does not use any of it.
     */
    public int growthLimit;

    public ChunkArrays() {
        // Six entries round up to a capacity of 7: unloadedCapacity(6) is 6, normalizeCapacity(6)
        // is 7, and loadedCapacity(7) lets all 6 fit before a resize.
        this(6);
    }

    public ChunkArrays(int initialCapacity) {
        if (initialCapacity < 0) {
            throw new IllegalArgumentException("Capacity must be a positive value.");
        }
        // A request of 0 stays 0 (0 + (-1)/7 is 0), which selects the shared empty group; the
        // first put then grows the map to 7 slots.
        initializeStorage(unloadedCapacity(initialCapacity));
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final Object get(Object key) {
        int index = findKeyIndex(key);
        // A stored null value and an absent key both give null here; contains tells them apart.
        return index >= 0 ? this.values[index] : null;
    }

    public final Object find(Object key) {
        return get(key);
    }

    public final boolean contains(Object key) {
        return findKeyIndex(key) >= 0;
    }

    /**
     * Stores the value under the key; returns the value it replaced, or null.
     */
    public final Object put(Object key, Object value) {
        int index = findInsertIndex(key);
        if (index < 0) {
            // A newly claimed slot arrives as its complement and an existing key as its plain
            // index; a new slot still holds null, so null is returned for it.
            index = ~index;
        }
        Object oldValue = this.values[index];
        this.keys[index] = key;
        this.values[index] = value;
        return oldValue;
    }

    /**
     * Removes the key; returns the value it had, or null.
     */
    public final Object remove(Object key) {
        int index = findKeyIndex(key);
        if (index < 0) {
            return null;
        }
        this.size--;
        // Marked deleted rather than empty so a probe for a key placed beyond this slot does not
        // stop here; growthLimit is not given back, so deleted marks pile up until adjustStorage
        // rehashes.
        writeMetadata(index, DELETED);
        this.keys[index] = null;
        Object oldValue = this.values[index];
        this.values[index] = null;
        return oldValue;
    }

    public final void clear() {
        this.size = 0;
        if (this.metadata != EMPTY_GROUP) {
            Arrays.fill(this.metadata, ALL_EMPTY);
            // Filling with empty bytes overwrote the sentinel at index capacity, so it is written
            // again.
            writeRawMetadata(this.metadata, this.capacity, SENTINEL);
        }
        Arrays.fill(this.values, 0, this.capacity, null);
        Arrays.fill(this.keys, 0, this.capacity, null);
        initializeGrowth();
    }

    /**
     * The slot of the key; when the key is absent, a slot is claimed for it (the size counts it)
     * and its complement is returned, so the caller writes the key and value there.
     */
    public final int findIndex(Object key) {
        return findInsertIndex(key);
    }

    public final int indexOf(Object key) {
        return findInsertIndex(key);
    }

    public final int findInsertIndex(Object key) {
        int hash = hash(key);
        // Example: hash 0x12345 gives hash2 0x45 as the control byte and hash1 582; with capacity
        // 15 the first group starts at 582 & 15 = 6.
        int hash1 = hash >>> 7;
        int hash2 = hash & 0x7F;
        int probeMask = this.capacity;
        int probeOffset = hash1 & probeMask;
        int probeIndex = 0;
        while (true) {
            long group = group(this.metadata, probeOffset);
            long match = match(group, hash2);
            while (match != 0L) {
                // The byte number of the lowest match is its trailing-zero count over 8; adding
                // the group offset and masking with capacity maps cloned bytes back to their real
                // slots.
                int index = (probeOffset + (Long.numberOfTrailingZeros(match) >> 3)) & probeMask;
                if (equal(this.keys[index], key)) {
                    return index;
                }
                // Clears the lowest flagged byte to try the next candidate; false matches are
                // filtered out by the key comparison.
                match &= match - 1;
            }
            // A group holding an empty byte ends the search, since an insert for this key would
            // have taken that slot or one before it.
            if (maskEmpty(group) != 0L) {
                break;
            }
            // The step grows by 8 each round, so the offsets visited are 8, 24, 48 and so on past
            // the start, wrapped by the mask.
            probeIndex += 8;
            probeOffset = (probeOffset + probeIndex) & probeMask;
        }
        int index = findFirstAvailableSlot(hash1);
        // With no growth left only a deleted slot may be reused; otherwise storage is adjusted and
        // the slot is searched again in the new table.
        if (this.growthLimit == 0 && readRawMetadata(this.metadata, index) != DELETED) {
            adjustStorage();
            index = findFirstAvailableSlot(hash1);
        }
        this.size++;
        // Only filling an empty slot uses up growth; reusing a deleted slot leaves growthLimit
        // unchanged.
        if (readRawMetadata(this.metadata, index) == EMPTY) {
            this.growthLimit--;
        }
        writeMetadata(index, hash2);
        return ~index;
    }

    /**
     * The slot of the key, or -1.
     */
    public final int findKeyIndex(Object key) {
        int hash = hash(key);
        int hash2 = hash & 0x7F;
        int probeMask = this.capacity;
        int probeOffset = (hash >>> 7) & probeMask;
        int probeIndex = 0;
        while (true) {
            long group = group(this.metadata, probeOffset);
            long match = match(group, hash2);
            while (match != 0L) {
                int index = (probeOffset + (Long.numberOfTrailingZeros(match) >> 3)) & probeMask;
                if (equal(this.keys[index], key)) {
                    return index;
                }
                match &= match - 1;
            }
            if (maskEmpty(group) != 0L) {
                return -1;
            }
            probeIndex += 8;
            probeOffset = (probeOffset + probeIndex) & probeMask;
        }
    }

    /**
     * Equal when the other map holds the same keys with equal values.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChunkArrays)) {
            return false;
        }
        ChunkArrays that = (ChunkArrays) other;
        if (that.size != this.size) {
            return false;
        }
        for (int i = 0; i < this.capacity; i++) {
            // Control bytes below 0x80 are full slots; empty, deleted and sentinel bytes all have
            // the high bit set.
            if (readRawMetadata(this.metadata, i) < 0x80L) {
                Object value = this.values[i];
                int index = that.findKeyIndex(this.keys[i]);
                if (index < 0 || !equal(value, that.values[index])) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (int i = 0; i < this.capacity; i++) {
            if (readRawMetadata(this.metadata, i) < 0x80L) {
                Object key = this.keys[i];
                Object value = this.values[i];
                // Summing key-xor-value hashes makes the result independent of slot order, so
                // equal maps with different layouts hash alike.
                hash += (key != null ? key.hashCode() : 0) ^ (value != null ? value.hashCode() : 0);
            }
        }
        return hash;
    }

    private void initializeStorage(int initialCapacity) {
        int newCapacity = initialCapacity > 0 ? Math.max(7, normalizeCapacity(initialCapacity)) : 0;
        this.capacity = newCapacity;
        if (newCapacity == 0) {
            this.metadata = EMPTY_GROUP;
        } else {
            // Room for the slots, the sentinel and 7 cloned bytes, rounded up to whole longs:
            // capacity 7 gives (7 + 1 + 7 + 7) & ~7 = 16 bytes, so 2 longs.
            long[] data = new long[((newCapacity + 1 + CLONED_METADATA_COUNT + 7) & ~7) >> 3];
            Arrays.fill(data, ALL_EMPTY);
            this.metadata = data;
            writeRawMetadata(data, newCapacity, SENTINEL);
        }
        initializeGrowth();
        this.keys = new Object[newCapacity];
        this.values = new Object[newCapacity];
    }

    private void initializeGrowth() {
        // Capacity 7 allows 6 entries and 15 allows 14, less the entries already held, so a resize
        // keeps the count consistent.
        this.growthLimit = loadedCapacity(this.capacity) - this.size;
    }

    private int findFirstAvailableSlot(int hash1) {
        int probeMask = this.capacity;
        int probeOffset = hash1 & probeMask;
        int probeIndex = 0;
        while (true) {
            long group = group(this.metadata, probeOffset);
            // Flags empty (0x80) and deleted (0xFE) bytes, which have bit 7 set and bit 0 clear;
            // full bytes have bit 7 clear and the sentinel 0xFF has bit 0 set.
            long mask = group & (~group << 7) & BITMASK_MSB;
            if (mask != 0L) {
                return (probeOffset + (Long.numberOfTrailingZeros(mask) >> 3)) & probeMask;
            }
            probeIndex += 8;
            probeOffset = (probeOffset + probeIndex) & probeMask;
        }
    }

    /**
     * Makes room: rehashes in place when deleted slots take the room, else doubles the capacity.
     */
    private void adjustStorage() {
        // Example: capacity 15 with 11 entries gives 352 <= 375, so deleted marks are cleared by
        // rehashing at the same size; with 12 entries 384 > 375 and the capacity doubles to 31;
        // capacity 7 always grows to 15.
        if (this.capacity > 8 && (long) this.size * 32L <= (long) this.capacity * 25L) {
            resizeStorage(this.capacity);
        } else {
            resizeStorage(this.capacity == 0 ? 6 : this.capacity * 2 + 1);
        }
    }

    private void resizeStorage(int newCapacity) {
        long[] previousMetadata = this.metadata;
        Object[] previousKeys = this.keys;
        Object[] previousValues = this.values;
        int previousCapacity = this.capacity;
        initializeStorage(newCapacity);
        for (int i = 0; i < previousCapacity; i++) {
            // Old keys are already distinct, so each goes straight into the first free slot
            // without a key comparison; size is left as it was.
            if (readRawMetadata(previousMetadata, i) < 0x80L) {
                Object key = previousKeys[i];
                int hash = hash(key);
                int index = findFirstAvailableSlot(hash >>> 7);
                writeMetadata(index, hash & 0x7F);
                this.keys[index] = key;
                this.values[index] = previousValues[i];
            }
        }
    }

    private void writeMetadata(int index, long value) {
        writeRawMetadata(this.metadata, index, value);
        int c = this.capacity;
        // Slots 0 to 6 are mirrored after the sentinel: with capacity 7, slot 0 is mirrored at 8
        // and slot 6 at 14; for slot 7 and above the formula yields the slot itself, so the second
        // write repeats the first.
        int cloneIndex = ((index - CLONED_METADATA_COUNT) & c) + (CLONED_METADATA_COUNT & c);
        writeRawMetadata(this.metadata, cloneIndex, value);
    }

    private static void writeRawMetadata(long[] data, int offset, long value) {
        int i = offset >> 3;
        int b = (offset & 7) << 3;
        data[i] = (data[i] & ~(0xFFL << b)) | (value << b);
    }

    private static long readRawMetadata(long[] data, int offset) {
        return (data[offset >> 3] >> ((offset & 7) << 3)) & 0xFFL;
    }

    private static long group(long[] metadata, int offset) {
        int i = offset >> 3;
        int b = (offset & 7) << 3;
        // Joins the tail of one long with the head of the next to read 8 bytes from any offset;
        // when b is 0 the mask is zero, because a Java shift by 64 would leave the next long
        // unshifted.
        return (metadata[i] >>> b) | ((metadata[i + 1] << (64 - b)) & (-((long) b) >> 63));
    }

    private static long match(long group, int hash2) {
        // Bytes equal to hash2 become zero after the xor; subtracting 1 from each byte and keeping
        // high bits that were clear before flags those zero bytes.
        long x = group ^ (hash2 * BITMASK_LSB);
        return (x - BITMASK_LSB) & ~x & BITMASK_MSB;
    }

    private static long maskEmpty(long group) {
        // Flags only empty bytes: 0x80 has bit 1 clear, deleted 0xFE and sentinel 0xFF have it
        // set, and full bytes have bit 7 clear.
        return group & (~group << 6) & BITMASK_MSB;
    }

    private static int hash(Object key) {
        // A null key hashes as 0, so it is stored like any other key.
        int hash = (key != null ? key.hashCode() : 0) * -862048943;
        return hash ^ (hash << 16);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static int normalizeCapacity(int n) {
        // Rounds up to the next all-ones value: 6 gives 7, 8 gives 15, and 15 stays 15.
        return n > 0 ? -1 >>> Integer.numberOfLeadingZeros(n) : 0;
    }

    private static int loadedCapacity(int capacity) {
        // Seven-eighths load, except capacity 7, where 7 - 7/8 would allow all 7 slots, so it is
        // held to 6.
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    private static int unloadedCapacity(int capacity) {
        // Inverse of loadedCapacity: 14 entries need 14 + 13/7 = 15 slots, and 7 entries give 8,
        // which normalizes to 15.
        return capacity == 7 ? 8 : capacity + (capacity - 1) / 7;
    }
}
