/*
 * Maps int keys to int values in an open-addressing table sized with androidx ScatterMap helpers.
 * A control array packs one byte per slot, eight to a long, marking the slot as empty (128),
 * deleted (254) or full (below 128, holding seven bits of the key's hash). Lookups and inserts
 * hash the key into a probe start and a seven-bit tag, then scan eight control bytes at a time and
 * compare keys only where the tag matches. put may reuse a deleted slot, rehash in place or grow
 * the table. equals, hashCode and toString walk the control words to visit the full slots.
 */
package unnamed;

import java.util.Arrays;
import androidx.collection.ScatterMapKt;

public final class IntIntHashMap {
    /**
     * Count of live entries; growthLeft is derived from it, so both must change together with the
     * control bytes.
     */
    public int size;
    /**
     * The byte at index mask is the 255 sentinel, and the last word is kept as a copy of word 0 so
     * that an eight-byte read starting near the end still sees the wrapped-around slots.
     */
    public long[] control = ScatterMapKt.EmptyGroup;
    public int[] keys = EmptyArrays.EMPTY_INT_ARRAY;
    public int[] values = EmptyArrays.EMPTY_INT_ARRAY;
    /**
     * Serves both as the number of key and value slots and as the bit mask that wraps probe
     * indices.
     */
    public int mask;
    /**
     * How many more empty slots may be filled before put must rehash or grow; filling a deleted
     * slot does not use any of it.
     */
    public int growthLeft;

    /**
     * Negative capacities throw; otherwise unloadedCapacity turns the requested entry count into a
     * slot count before allocation.
     */
    public IntIntHashMap(int initialCapacity) {
        if (initialCapacity < 0) {
            ThrowHelpers.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocate(ScatterMapKt.unloadedCapacity(initialCapacity));
    }

    public IntIntHashMap() {
        this(6);
    }

    /**
     * Returns -1 when the key is absent, so a stored value of -1 cannot be told apart from a
     * missing key through this call alone.
     */
    public final int get(int key) {
        int index = indexOf(key);
        return index >= 0 ? this.values[index] : -1;
    }

    /**
     * Inserts or overwrites. The key is first searched for along its probe path; a match has its
     * value replaced. When a group with an empty slot ends the search, the first empty or deleted
     * slot on the path is taken, after rehashing in place or growing if no growth is left and that
     * slot is not a deleted one.
     */
    public final void put(int key, int value) {
        // The multiply and the fold of the low half into the high half mix the key; the top 25
        // bits pick the probe start and the low 7 bits become the tag stored in the control byte.
        int scrambled = key * -862048943;
        int spread = scrambled ^ scrambled << 16;
        int hash1 = spread >>> 7;
        int hash2 = spread & 0x7f;
        int mask = this.mask;
        int index = hash1 & mask;
        int probeOffset = 0;
        while (true) {
            long[] control = this.control;
            // Reads eight control bytes starting at index, which may straddle two longs: the low
            // part comes from this word shifted down and the rest from the next word shifted up.
            int groupIndex = index >> 3;
            int bitOffset = (index & 7) << 3;
            long low = control[groupIndex] >>> bitOffset;
            long high = control[groupIndex + 1] << 64 - bitOffset;
            // When bitOffset is 0, a Java shift by 64 leaves the next word unshifted, so the
            // sign-derived mask (all ones for a positive offset, zero otherwise) drops that high
            // part.
            long group = -(long) bitOffset >> 63 & high | low;
            long tag = hash2;
            // The multiply copies the tag into every byte; XOR turns each matching byte into zero,
            // and the zero-byte test then sets bit 7 of those bytes. False matches are possible
            // and are filtered by the key comparison.
            long xored = group ^ tag * 72340172838076673L;
            long matches = ~xored & xored - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (matches != 0L) {
                    // Trailing zeros divided by 8 give the matching byte's offset within the
                    // group, wrapped by mask.
                    slot = index + (Long.numberOfTrailingZeros(matches) >> 3) & mask;
                    if (this.keys[slot] != key) {
                        // Clears the lowest match so the next candidate in this group is tried.
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // True only when the group holds an empty byte: deleted (254) and sentinel
                    // (255) bytes have bit 1 set and fail the test. Without an empty byte the key
                    // may lie further along, so probing continues; with one, the key is absent and
                    // is inserted.
                    if ((~group << 6 & group & 0x8080808080808080L) == 0L) {
                        // The step grows by 8 each round, so group starts advance by 8, 16, 24 and
                        // so on slots, wrapped by mask.
                        probeOffset += 8;
                        index = index + probeOffset & mask;
                        break;
                    }
                    // First empty or deleted slot along the same probe path.
                    int freeIndex = findFreeSlot(hash1);
                    // Only filling an empty slot uses growth, so with none left a deleted target
                    // can still be reused directly; any other case must make room first.
                    if (this.growthLeft == 0 && (this.control[freeIndex >> 3] >> ((freeIndex & 7) << 3) & 0xffL) != 254L) {
                        int currentMask = this.mask;
                        // Rehashes in place when mask exceeds 8 and live entries are at most 25/32
                        // of mask, so much of the used space is deleted slots; XOR with the sign
                        // bit makes Long.compare unsigned. For mask 15, size 11 gives 352 <= 375
                        // and rehashes in place, while size 12 gives 384 > 375 and grows.
                        if (currentMask > 8 && Long.compare(size * 32L ^ 0x8000000000000000L, currentMask * 25L ^ 0x8000000000000000L) <= 0) {
                            // Rehash in place to reclaim deleted slots without growing
                            long[] ctrl = this.control;
                            int capacity = this.mask;
                            int[] keyArray = this.keys;
                            int[] valueArray = this.values;
                            int groupCount = capacity + 7 >> 3;
                            // Turns every full byte into 254 and every empty or deleted byte into
                            // 128, so each live entry is now marked as waiting to be placed again.
                            for (int i = 0; i < groupCount; i++) {
                                long full = ctrl[i] & 0x8080808080808080L;
                                ctrl[i] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                            }
                            int last = ArrayUtil.getLastIndex(ctrl);
                            int beforeLast = last - 1;
                            // The conversion also turned the sentinel at index mask into 128; this
                            // puts 255 back in the top byte of the word that holds it, and the
                            // last word again copies word 0.
                            ctrl[beforeLast] = ctrl[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                            ctrl[last] = ctrl[0];
                            int slotIndex = 0;
                            // Walks every slot, acting only on those still marked 254, which are
                            // entries not yet placed.
                            while (slotIndex != capacity) {
                                int wordIndex = slotIndex >> 3;
                                long word = ctrl[wordIndex];
                                int shift = (slotIndex & 7) << 3;
                                long slotControl = word >> shift & 0xffL;
                                if (slotControl == 128L || slotControl != 254L) {
                                    slotIndex++;
                                    continue;
                                }
                                int rescrambled = keyArray[slotIndex] * -862048943;
                                int rehash = rescrambled ^ rescrambled << 16;
                                int probeStart = rehash >>> 7;
                                int target = findFreeSlot(probeStart);
                                int start = probeStart & capacity;
                                // If the free slot and the current one fall in the same probe
                                // group counted from the entry's start, the entry is already
                                // reachable where it is, so only its tag is written back.
                                if ((target - start & capacity) / 8 == (slotIndex - start & capacity) / 8) {
                                    ctrl[wordIndex] = ctrl[wordIndex] & ~(255L << shift) | (long) (rehash & 0x7f) << shift;
                                    ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                    slotIndex++;
                                    continue;
                                }
                                int targetWordIndex = target >> 3;
                                long targetWord = ctrl[targetWordIndex];
                                int targetShift = (target & 7) << 3;
                                // Target is empty: the entry moves there and its old slot becomes
                                // empty.
                                if ((targetWord >> targetShift & 0xffL) == 128L) {
                                    ctrl[targetWordIndex] = (long) (rehash & 0x7f) << targetShift | targetWord & ~(255L << targetShift);
                                    ctrl[wordIndex] = ctrl[wordIndex] & ~(255L << shift) | 128L << shift;
                                    keyArray[target] = keyArray[slotIndex];
                                    keyArray[slotIndex] = 0;
                                    valueArray[target] = valueArray[slotIndex];
                                    valueArray[slotIndex] = 0;
                                } else {
                                    // Target holds another entry still waiting: the two are
                                    // swapped and the index steps back so the swapped-in entry is
                                    // handled on the next round.
                                    ctrl[targetWordIndex] = (long) (rehash & 0x7f) << targetShift | targetWord & ~(255L << targetShift);
                                    int swapKey = keyArray[target];
                                    keyArray[target] = keyArray[slotIndex];
                                    keyArray[slotIndex] = swapKey;
                                    int swapValue = valueArray[target];
                                    valueArray[target] = valueArray[slotIndex];
                                    valueArray[slotIndex] = swapValue;
                                    slotIndex--;
                                }
                                // Keeps the last word a copy of word 0 after each write, with its
                                // top byte set to 128.
                                ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                slotIndex++;
                            }
                            // Former deleted slots are empty again, so the growth budget is
                            // recomputed from the current size.
                            this.growthLeft = ScatterMapKt.loadedCapacity(this.mask) - size;
                        } else {
                            // Grow the table and reinsert the live entries
                            int newCapacity = ScatterMapKt.nextCapacity(this.mask);
                            long[] oldControl = this.control;
                            int[] oldKeys = this.keys;
                            int[] oldValues = this.values;
                            int oldCapacity = this.mask;
                            allocate(newCapacity);
                            long[] newControl = this.control;
                            int[] newKeys = this.keys;
                            int[] newValues = this.values;
                            int newMask = this.mask;
                            for (int i = 0; i < oldCapacity; i++) {
                                // Only full slots, bytes below 128, are copied, each to the first
                                // free slot on its new probe path.
                                if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                    int oldKey = oldKeys[i];
                                    int rescrambled = oldKey * -862048943;
                                    int rehash = rescrambled ^ rescrambled << 16;
                                    int newIndex = findFreeSlot(rehash >>> 7);
                                    int wordIndex = newIndex >> 3;
                                    int shift = (newIndex & 7) << 3;
                                    // Writes the tag and copies the same word to the mirror
                                    // position, which is the last word for slots in word 0 and the
                                    // slot's own word for all others.
                                    newControl[(newIndex - 7 & newMask) + (newMask & 7) >> 3] = newControl[wordIndex] = newControl[wordIndex] & ~(255L << shift)
                                            | (long) (rehash & 0x7f) << shift;
                                    newKeys[newIndex] = oldKey;
                                    newValues[newIndex] = oldValues[i];
                                }
                            }
                        }
                        // The table changed, so the free slot is looked up again.
                        freeIndex = findFreeSlot(hash1);
                    }
                    this.size++;
                    int growth = this.growthLeft;
                    long[] ctrl = this.control;
                    int wordIndex = freeIndex >> 3;
                    long word = ctrl[wordIndex];
                    int shift = (freeIndex & 7) << 3;
                    // Growth drops only when an empty slot is filled; reusing a deleted slot
                    // leaves it unchanged.
                    this.growthLeft = growth - ((word >> shift & 0xffL) == 128L ? 1 : 0);
                    int currentMask = this.mask;
                    ctrl[(freeIndex - 7 & currentMask) + (currentMask & 7) >> 3] = ctrl[wordIndex] = word & ~(255L << shift) | tag << shift;
                    // A new slot is kept as its bitwise complement, and the check below turns it
                    // back before the key and value are stored; for an existing key the key write
                    // changes nothing and only the value is replaced.
                    slot = ~freeIndex;
                }
                if (slot < 0) {
                    slot ^= 0xffffffff;
                }
                this.keys[slot] = key;
                this.values[slot] = value;
                return;
            }
        }
    }

    /**
     * Replaces all arrays with empty ones of at least seven slots: every control byte is 128 and
     * the byte at index mask is the 255 sentinel, so callers must copy live entries before calling
     * this.
     */
    public final void allocate(int capacity) {
        int newMask;
        if (capacity > 0) {
            newMask = Math.max(7, ScatterMapKt.normalizeCapacity(capacity));
        } else {
            newMask = 0;
        }
        this.mask = newMask;
        long[] newControl;
        if (newMask == 0) {
            newControl = ScatterMapKt.EmptyGroup;
        } else {
            // Room for mask slots, the sentinel and the mirrored bytes in whole longs: mask 7
            // gives 2 words, 15 gives 3, 31 gives 5.
            int groupCount = (newMask + 15 & ~7) >> 3;
            newControl = new long[groupCount];
            Arrays.fill(newControl, 0, groupCount, -9187201950435737472L);
        }
        this.control = newControl;
        int sentinelIndex = newMask >> 3;
        long word = newControl[sentinelIndex];
        long sentinel = 255L << ((newMask & 7) << 3);
        newControl[sentinelIndex] = word & ~sentinel | sentinel;
        this.growthLeft = ScatterMapKt.loadedCapacity(this.mask) - this.size;
        this.keys = new int[newMask];
        this.values = new int[newMask];
    }

    /**
     * Returns the first empty or deleted slot along the probe path for hash; the test needs bit 7
     * set and bit 0 clear, which holds for 128 and 254 but not for the sentinel or full bytes. The
     * loop has no other exit, so it depends on put keeping such a slot available.
     */
    public final int findFreeSlot(int hash) {
        int mask = this.mask;
        int index = hash & mask;
        int probeOffset = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = index >> 3;
            int bitOffset = (index & 7) << 3;
            long low = control[groupIndex] >>> bitOffset;
            long group = control[groupIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63 | low;
            long maskEmpty = group & ~group << 7 & 0x8080808080808080L;
            if (maskEmpty != 0L) {
                return index + (Long.numberOfTrailingZeros(maskEmpty) >> 3) & mask;
            }
            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    /**
     * Returns the slot holding key, or -1. It probes the same path as put and stops at the first
     * group containing an empty slot; deleted slots do not end the search.
     */
    public final int indexOf(int key) {
        int scrambled = -862048943 * key;
        int spread = scrambled ^ scrambled << 16;
        int hash2 = spread & 0x7f;
        int mask = this.mask;
        int index = spread >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = index >> 3;
            int bitOffset = (index & 7) << 3;
            long low = control[groupIndex] >>> bitOffset;
            long group = control[groupIndex + 1] << 64 - bitOffset & -(long) bitOffset >> 63 | low;
            long xored = hash2 * 72340172838076673L ^ group;
            for (long matches = ~xored & xored - 72340172838076673L & 0x8080808080808080L; matches != 0L; matches &= matches - 1L) {
                int bitIndex = (Long.numberOfTrailingZeros(matches) >> 3) + index & mask;
                if (this.keys[bitIndex] == key) {
                    return bitIndex;
                }
            }
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return -1;
            }
            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    /**
     * Marks every slot empty and restores the sentinel; keys and values keep their old contents,
     * which no method reads once the control bytes say empty. The shared empty group is never
     * written.
     */
    public final void clear() {
        this.size = 0;
        long[] control = this.control;
        if (control != ScatterMapKt.EmptyGroup) {
            ArrayUtil.fill(control, -9187201950435737472L);
            long[] cleared = this.control;
            int mask = this.mask;
            int sentinelIndex = mask >> 3;
            long word = cleared[sentinelIndex];
            long sentinel = 255L << ((mask & 7) << 3);
            cleared[sentinelIndex] = word & ~sentinel | sentinel;
        }
        this.growthLeft = ScatterMapKt.loadedCapacity(this.mask) - this.size;
    }

    /**
     * Equal when sizes match and every entry here is found in other with the same value; with
     * equal sizes that also covers all of other's entries.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntIntHashMap)) {
            return false;
        }
        IntIntHashMap map = (IntIntHashMap) other;
        if (map.size != this.size) {
            return false;
        }
        int[] k = this.keys;
        int[] v = this.values;
        long[] s = this.control;
        // Scans control words 0 through length-2; the last word only mirrors word 0 and is
        // skipped.
        int i2 = s.length - 2;
        if (i2 >= 0) {
            int i3 = 0;
            while (true) {
                long word = s[i3];
                // Equals the all-128 pattern when every byte is empty or deleted, so a group
                // without entries is skipped.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // 8 for each word except the final scanned one, which gives 7 because its top
                    // byte is the sentinel; for mask 15 the scan covers slots 0-7 and 8-14.
                    int slotsInGroup = 8 - (~(i3 - i2) >>> 31);
                    for (int i4 = 0; i4 < slotsInGroup; i4++) {
                        // A byte below 128 marks a full slot; shifting word right by 8 brings the
                        // next slot's byte into the low position.
                        if ((0xffL & word) < 128L) {
                            int outerIndex = (i3 << 3) + i4;
                            int k2 = k[outerIndex];
                            int v2 = v[outerIndex];
                            int index = map.indexOf(k2);
                            if (index < 0 || v2 != map.values[index]) {
                                return false;
                            }
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        return true;
                    }
                }
                if (i3 == i2) {
                    return true;
                }
                i3++;
            }
        }
        return true;
    }

    /**
     * Sums key XOR value over all entries, so the result ignores slot order and equal maps hash
     * alike.
     */
    @Override
    public final int hashCode() {
        int[] k = this.keys;
        int[] v = this.values;
        long[] s = this.control;
        int i = s.length - 2;
        if (i >= 0) {
            int i2 = 0;
            int r0 = 0;
            while (true) {
                long word = s[i2];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - (~(i2 - i) >>> 31);
                    for (int i3 = 0; i3 < slotsInGroup; i3++) {
                        if ((0xffL & word) < 128L) {
                            int outerIndex = (i2 << 3) + i3;
                            r0 += v[outerIndex] ^ k[outerIndex];
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        return r0;
                    }
                }
                if (i2 == i) {
                    return r0;
                }
                i2++;
            }
        }
        return 0;
    }

    /**
     * Prints {key=value, ...} in slot order; counting written entries against size decides where
     * the separators go.
     */
    @Override
    public final String toString() {
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder("{");
        int[] k = this.keys;
        int[] v = this.values;
        long[] s = this.control;
        int i = s.length - 2;
        if (i >= 0) {
            int i2 = 0;
            int written = 0;
            while (true) {
                long word = s[i2];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - (~(i2 - i) >>> 31);
                    for (int i3 = 0; i3 < slotsInGroup; i3++) {
                        if ((0xffL & word) < 128L) {
                            int outerIndex = (i2 << 3) + i3;
                            int entryKey = k[outerIndex];
                            int entryValue = v[outerIndex];
                            sb.append(entryKey);
                            sb.append("=");
                            sb.append(entryValue);
                            written++;
                            if (written < this.size) {
                                sb.append(", ");
                            }
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (i2 == i) {
                    break;
                }
                i2++;
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
