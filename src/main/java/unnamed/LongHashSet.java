/*
 * Open-addressing hash set of long values that keeps one control byte per slot, eight bytes packed
 * into each long, next to a parallel slots array. A control byte with its high bit clear marks an
 * occupied slot and holds the low 7 bits of that element's hash. contains and findInsertIndex
 * examine eight control bytes at once with word-wide bit tests and keep probing further groups
 * until they find a match or a free byte. initialize sizes both arrays and the growth budget,
 * while equals, hashCode and toString walk the control words to visit occupied slots only.
 */
package unnamed;

import java.util.Arrays;
import androidx.collection.ScatterMapKt;

public final class LongHashSet {
    public long[] control = ScatterMapKt.EmptyGroup;
    public long[] slots = EmptyLongs.EMPTY_LONGS;
    public int size;
    public int growthLeft;
    public int mask;

    /**
     * A negative capacity is rejected, and the requested element count goes through
     * ScatterMapKt.unloadedCapacity before the tables are sized.
     */
    public LongHashSet(int capacity) {
        if (capacity < 0) {
            ThrowHelpers.throwIllegalArgument("Capacity must be a positive value.");
        }
        initialize(ScatterMapKt.unloadedCapacity(capacity));
    }

    public final boolean contains(long element) {
        // Folds the 64-bit value to 32 bits, multiplies it by a fixed constant and mixes in a
        // 16-bit shift. The low 7 bits are compared with control bytes, and the remaining bits
        // choose the start slot.
        int hash = (int) (element ^ element >>> 32) * -862048943;
        int mixed = hash ^ hash << 16;
        int lowBits = mixed & 0x7f;
        int mask = this.mask;
        int probeOffset = mixed >>> 7 & mask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            // Reads the eight control bytes starting at probeOffset, which may straddle two words.
            // When shift is 0 the mask zeroes the second word, because a Java shift by 64 leaves a
            // long unchanged instead of clearing it.
            long group = control[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matchBits = lowBits * 72340172838076673L ^ group;
            // Each byte of matchBits is zero where its control byte equals lowBits. This zero-byte
            // test sets the high bit of those bytes and may also flag extra bytes, which the slot
            // comparison below rules out.
            long matches = ~matchBits & matchBits - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (matches != 0L) {
                    // The byte position of the lowest set bit gives the offset inside the group: a
                    // match in byte 2 at probeOffset 5 with mask 15 is slot 7.
                    slot = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & mask;
                    if (slots[slot] != element) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // an empty slot in the group ends the probe sequence
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // The step grows by 8 each round (8, then 16, then 24), so each probe
                        // jumps further than the last and wraps through mask.
                        probeIndex += 8;
                        probeOffset = probeOffset + probeIndex & mask;
                        break;
                    }
                    slot = -1;
                }
                return slot >= 0;
            }
        }
    }

    public final int findInsertIndex(int hash) {
        int mask = this.mask;
        int probeOffset = hash & mask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            long low = control[groupIndex] >>> shift;
            long group = control[groupIndex + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Only bytes with the high bit set and bit 0 clear qualify, so occupied slots and the
            // all-ones byte written at index mask are never returned.
            long emptyOrDeleted = group & ~group << 7 & 0x8080808080808080L;
            if (emptyOrDeleted != 0L) {
                // The loop has no other exit, so the table must contain at least one qualifying
                // byte.
                return probeOffset + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & mask;
            }
            probeIndex += 8;
            probeOffset = probeOffset + probeIndex & mask;
        }
    }

    public final void initialize(int capacity) {
        int newMask;
        if (capacity > 0) {
            // Every non-zero capacity gets at least 7 slots, and mask doubles as the slot count:
            // mask 7 gives a slots array of length 7.
            newMask = Math.max(7, ScatterMapKt.normalizeCapacity(capacity));
        } else {
            newMask = 0;
        }
        this.mask = newMask;
        long[] newControl;
        if (newMask == 0) {
            newControl = ScatterMapKt.EmptyGroup;
        } else {
            // Leaves room for mask+1 bytes plus one extra group, rounded to whole words: mask 7
            // gives (22 & ~7) >> 3 = 2 words.
            int length = (newMask + 15 & ~7) >> 3;
            newControl = new long[length];
            // This value equals 0x8080808080808080L, so every control byte starts with only its
            // high bit set, which probes treat as free.
            Arrays.fill(newControl, 0, length, -9187201950435737472L);
        }
        this.control = newControl;
        int index = newMask >> 3;
        long word = newControl[index];
        // Sets the byte at index mask to all ones; for mask 7 that is the top byte of word 0. This
        // byte is neither occupied nor matched by the free-byte tests.
        long sentinel = 255L << ((newMask & 7) << 3);
        newControl[index] = word & ~sentinel | sentinel;
        // growthLeft is the loaded capacity for this mask minus the elements already counted in
        // size.
        this.growthLeft = ScatterMapKt.loadedCapacity(this.mask) - this.size;
        this.slots = new long[newMask];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LongHashSet)) {
            return false;
        }
        LongHashSet other = (LongHashSet) obj;
        // Sizes are compared first, and then every occupied slot here must be contained in other.
        // With equal sizes this means the same elements in any order.
        if (other.size != this.size) {
            return false;
        }
        long[] slots = this.slots;
        long[] control = this.control;
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long word = control[i];
                // Skips a whole word when all eight bytes have the high bit set and bit 0 clear,
                // that is, when it holds no occupied slot.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // The group size is 8 for every word before lastIndex and 7 for the last one,
                    // so the scan stops before the byte at index mask. With mask 7, slots 0 to 6
                    // of word 0 are visited.
                    int groupSize = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < groupSize; j++) {
                        if ((0xffL & word) < 128L && !other.contains(slots[(i << 3) + j])) {
                            return false;
                        }
                        word >>= 8;
                    }
                    if (groupSize != 8) {
                        return true;
                    }
                }
                if (i == lastIndex) {
                    return true;
                }
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] slots = this.slots;
        long[] control = this.control;
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            int hash = 0;
            while (true) {
                long word = control[i];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int groupSize = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < groupSize; j++) {
                        if ((0xffL & word) < 128L) {
                            long value = slots[(i << 3) + j];
                            // Adds Long.hashCode of each element, so the sum does not depend on
                            // slot order.
                            hash += (int) (value ^ value >>> 32);
                        }
                        word >>= 8;
                    }
                    if (groupSize != 8) {
                        return hash;
                    }
                }
                if (i == lastIndex) {
                    return hash;
                }
                i++;
            }
        }
        // A control array shorter than two words yields 0.
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        long[] slots = this.slots;
        long[] control = this.control;
        int lastIndex = control.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            int count = 0;
            while (true) {
                long word = control[i];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int groupSize = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < groupSize; j++) {
                        if ((0xffL & word) < 128L) {
                            long value = slots[(i << 3) + j];
                            if (count == -1) {
                                sb.append((CharSequence) "...");
                                return sb.toString();
                            }
                            if (count != 0) {
                                sb.append((CharSequence) ", ");
                            }
                            // Elements appear in slot order, not insertion order, separated by ",
                            // ", for example "[3, 1]".
                            sb.append(value);
                            count++;
                        }
                        word >>= 8;
                    }
                    if (groupSize != 8) {
                        break;
                    }
                }
                if (i == lastIndex) {
                    break;
                }
                i++;
            }
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
