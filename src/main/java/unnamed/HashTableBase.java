/*
 * Stores int keys and object values in parallel arrays, with one control byte per slot packed
 * eight to a long; a byte below 128 marks a filled slot. containsKey and get share one lookup: it
 * splits the hashed key into a 7-bit tag and a starting slot, then compares eight control bytes at
 * a time with the tag. equals, hashCode and toString instead walk the control words in order and
 * visit every filled slot.
 */
package unnamed;

// Open-addressing int-keyed map; control bytes are scanned in groups of 8 packed into a long
public abstract class HashTableBase {
    public long[] control;
    public int[] keys;
    public Object[] values;
    public int mask;
    public int size;

    public final boolean containsKey(int key) {
        // Multiplies the key and folds the product's low half upward; the low 7 bits become the
        // tag and the bits above, masked, the first slot.
        int hash = (key * -862048943) ^ ((key * -862048943) << 16);
        int tag = hash & 0x7f;
        int group = (hash >>> 7) & mask;
        int probeOffset = 0;
        while (true) {
            // Load 8 control bytes starting at an arbitrary (unaligned) slot
            int bitOffset = (group & 7) << 3;
            // The next word supplies bytes past this word's end. The last mask clears that term
            // when bitOffset is 0, because a Java long shift by 64 shifts by 0 and would OR in the
            // whole next word. control[(group >> 3) + 1] is always read, so control needs a word
            // past the last slot's word.
            long currentGroup = (control[group >> 3] >>> bitOffset) |
                    ((control[(group >> 3) + 1] << (64 - bitOffset)) & (-((long) bitOffset) >> 63));

            // Repeats the tag in every byte, e.g. tag 0x2A gives 0x2A2A2A2A2A2A2A2A, so the XOR is
            // zero wherever a control byte equals the tag.
            long tagMask = tag * 72340172838076673L;
            // Flags zero bytes of that XOR by their high bit; a flag is only a candidate until the
            // key comparison confirms it.
            long matchMask = (((currentGroup ^ tagMask) - 72340172838076673L) & ~(currentGroup ^ tagMask)) & 0x8080808080808080L;

            while (true) {
                if (matchMask != 0L) {
                    // Byte n's flag is bit 8n+7, so its trailing-zero count shifted right by 3
                    // gives n: a flag in byte 3 is bit 31 and selects slot group + 3, wrapped by
                    // mask.
                    int index = ((Long.numberOfTrailingZeros(matchMask) >> 3) + group) & mask;
                    if (keys[index] == key) {
                        return true;
                    }
                    matchMask &= matchMask - 1;
                } else {
                    // An empty slot in the group ends the probe sequence
                    long emptyMask = (~(currentGroup << 6)) & currentGroup & 0x8080808080808080L;
                    if (emptyMask != 0L) {
                        return false;
                    }
                    probeOffset += 8;
                    // Steps grow by 8 on each miss, so successive groups start 8, then 16, then 24
                    // slots after the previous one.
                    group = (group + probeOffset) & mask;
                    break;
                }
            }
        }
    }

    public final Object get(int key) {
        int hash = (key * -862048943) ^ ((key * -862048943) << 16);
        int tag = hash & 0x7f;
        int group = (hash >>> 7) & mask;
        int probeOffset = 0;
        while (true) {
            int bitOffset = (group & 7) << 3;
            long currentGroup = (control[group >> 3] >>> bitOffset) |
                    ((control[(group >> 3) + 1] << (64 - bitOffset)) & (-((long) bitOffset) >> 63));

            long tagMask = tag * 72340172838076673L;
            long matchMask = (((currentGroup ^ tagMask) - 72340172838076673L) & ~(currentGroup ^ tagMask)) & 0x8080808080808080L;

            while (true) {
                if (matchMask != 0L) {
                    int index = ((Long.numberOfTrailingZeros(matchMask) >> 3) + group) & mask;
                    if (keys[index] == key) {
                        return values[index];
                    }
                    matchMask &= matchMask - 1;
                } else {
                    long emptyMask = (~(currentGroup << 6)) & currentGroup & 0x8080808080808080L;
                    if (emptyMask != 0L) {
                        // null also comes back for a key stored with a null value; containsKey
                        // tells the two cases apart.
                        return null;
                    }
                    probeOffset += 8;
                    group = (group + probeOffset) & mask;
                    break;
                }
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any HashTableBase subclass can compare equal; after the size check only this table's
        // entries are looked up in the other.
        if (!(other instanceof HashTableBase other1)) {
            return false;
        }
        if (other1.size != size) {
            return false;
        }
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.control;
        int i = metadata.length - 2;
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                long g = metadata[i2];
                // Skips a word only when every byte has the high bit set and the low bit clear, so
                // any word with a filled slot is scanned.
                if ((~(g << 7) & g & -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 for words before i and 7 for word i: ~(i2 - i) is non-negative while
                    // i2 < i and is -1 when i2 == i, so the shift yields 0 or 1.
                    int bitCount = 8 - ((~(i2 - i)) >>> 31);
                    for (int i4 = 0; i4 < bitCount; i4++) {
                        if ((g & 255) < 128) {
                            int index = (i2 << 3) + i4;
                            int key = keys[index];
                            Object value = values[index];
                            if (value == null) {
                                // A null value matches only when the other table holds the same
                                // key with a null value too.
                                if (other1.get(key) != null || !other1.containsKey(key)) {
                                    return false;
                                }
                            } else if (!value.equals(other1.get(key))) {
                                return false;
                            }
                        }
                        g >>= 8;
                    }
                    if (bitCount != 8) {
                        return true;
                    }
                }
                if (i2 == i) {
                    return true;
                }
                i2++;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.control;
        int hash = 0;
        int i = metadata.length - 2;
        if (i >= 0) {
            int i2 = 0;
            while (true) {
                long g = metadata[i2];
                if ((~(g << 7) & g & -9187201950435737472L) != -9187201950435737472L) {
                    int bitCount = 8 - ((~(i2 - i)) >>> 31);
                    for (int i4 = 0; i4 < bitCount; i4++) {
                        if ((g & 255) < 128) {
                            int index = (i2 << 3) + i4;
                            int key = keys[index];
                            Object value = values[index];
                            // Summing value hash XOR key makes the total independent of slot
                            // order.
                            hash += (value != null ? value.hashCode() : 0) ^ key;
                        }
                        g >>= 8;
                    }
                    if (bitCount != 8) {
                        return hash;
                    }
                }
                if (i2 == i) {
                    return hash;
                }
                i2++;
            }
        } else {
            return 0;
        }
    }

    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder().append('{');
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] metadata = this.control;
        int i = 0;
        int i2 = metadata.length - 2;
        if (i2 >= 0) {
            int i3 = 0;
            while (true) {
                long g = metadata[i3];
                if ((~(g << 7) & g & -9187201950435737472L) != -9187201950435737472L) {
                    int bitCount = 8 - ((~(i3 - i2)) >>> 31);
                    for (int i5 = 0; i5 < bitCount; i5++) {
                        if ((g & 255) < 128) {
                            int index = (i3 << 3) + i5;
                            int key = keys[index];
                            Object value = values[index];
                            sb.append(key).append("=");
                            // A table that holds itself as a value prints "(this)" instead of
                            // recursing.
                            if (value == this) {
                                value = "(this)";
                            }
                            sb.append(value);
                            i++;
                            if (i < size) {
                                sb.append(", ");
                            }
                        }
                        g >>= 8;
                    }
                    if (bitCount != 8) {
                        break;
                    }
                }
                if (i3 == i2) {
                    break;
                }
                i3++;
            }
        }
        return sb.append('}').toString();
    }
}
