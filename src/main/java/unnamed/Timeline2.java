/*
 * Immutable set of long ids stored in three parts: lowerBits holds ids offset to offset + 63,
 * upperBits holds offset + 64 to offset + 127, and the sorted array extraValues holds ids below
 * offset. add, remove, union and minus never modify an instance; they return a new Timeline2, or
 * the same one when nothing changes. add slides the window upward when an id lands at or past
 * offset + 128 and spills bits that fall behind it into extraValues. High ids therefore stay in
 * the bit words and lower ones move to the array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class Timeline2 implements Iterable, ReadOnlyCollection {
    /**
     * Shared empty set; union and minus compare against it by reference, so an empty set built
     * some other way takes the general path instead of the shortcut.
     */
    public static final Timeline2 EMPTY = new Timeline2(0, 0, 0, null);

    public final long upperBits;
    public final long lowerBits;
    /**
     * Lowest id covered by the two bit words; ids below it live only in extraValues.
     */
    public final long offset;
    /**
     * Sorted ascending, as contains, add and remove rely on Arrays.binarySearch; add and remove
     * store null rather than an empty array.
     */
    public final long[] extraValues;

    public Timeline2(long upperBits, long lowerBits, long offset, long[] extraValues) {
        this.upperBits = upperBits;
        this.lowerBits = lowerBits;
        this.offset = offset;
        this.extraValues = extraValues;
    }

    public final Timeline2 minus(Timeline2 other) {
        Timeline2 thisBitvec = this;
        if (other == EMPTY) return this;
        if (this == EMPTY) return EMPTY;

        long otherUpperBits = other.upperBits;
        long otherLowerBits = other.lowerBits;
        long otherOffset = other.offset;
        long[] otherExtraValues = other.extraValues;

        // Shortcut when both sets share the offset and the very same extraValues array (a
        // reference test, not a content test): the difference is a per-word AND NOT, so lower
        // 0b1011 minus 0b0010 gives 0b1001, and the shared array is kept as is.
        if (otherOffset == this.offset && otherExtraValues == this.extraValues) {
            return new Timeline2(
                    this.upperBits & ~otherUpperBits,
                    this.lowerBits & ~otherLowerBits,
                    this.offset,
                    this.extraValues
            );
        }
        else {
            // Otherwise each id of other is removed one at a time, which copes with different
            // window positions at the cost of a new instance for every id actually present.
            if (otherExtraValues != null) {
                for (long value : otherExtraValues) {
                    thisBitvec = thisBitvec.remove(value);
                }
            }
            if (otherLowerBits != 0) {
                for (int i = 0; i < 64; i++) {
                    if ((otherLowerBits & (1L << i)) != 0) {
                        thisBitvec = thisBitvec.remove(otherOffset + i);
                    }
                }
            }
            if (otherUpperBits != 0) {
                for (int i = 0; i < 64; i++) {
                    if ((otherUpperBits & (1L << i)) != 0) {
                        thisBitvec = thisBitvec.remove(otherOffset + 64 + i);
                    }
                }
            }
        }

        return thisBitvec;
    }

    public final Timeline2 remove(long value) {
        // Position relative to the window: 0 to 63 picks a lowerBits bit, 64 to 127 an upperBits
        // bit, and a negative value means extraValues. For example, offset 128 and value 200 give
        // j 72, which is bit 8 of upperBits.
        long j = value - offset;
        if (Long.compare(j, 0) >= 0 && Long.compare(j, 64) < 0) {
            long bit = 1L << (int) j;
            if ((lowerBits & bit) != 0) {
                return new Timeline2(upperBits, lowerBits & ~bit, offset, extraValues);
            }
        }
        else if (Long.compare(j, 64) >= 0 && Long.compare(j, 128) < 0) {
            // Parsed as 1L << ((int) j - 64), since subtraction binds tighter than the shift.
            long bit = 1L << (int) j - 64;
            if ((upperBits & bit) != 0) {
                return new Timeline2(upperBits & ~bit, lowerBits, offset, extraValues);
            }
        }
        else if (Long.compare(j, 0) < 0 && extraValues != null) {
            int i = java.util.Arrays.binarySearch(extraValues, value);
            if (i >= 0) {
                int count = extraValues.length;
                int newCount = count - 1;
                // Removing the only extra value leaves null rather than an empty array; i is then
                // 0, so neither copy runs and the null array is never written.
                long[] newExtraValues = newCount == 0 ? null : new long[newCount];
                // The ids before and after index i are copied around it, closing the gap.
                if (i > 0) ArrayUtil.copyRange(extraValues, newExtraValues, 0, 0, i);
                if (i < newCount) ArrayUtil.copyRange(extraValues, newExtraValues, i, i + 1, count);
                return new Timeline2(upperBits, lowerBits, offset, newExtraValues);
            }
        }

        // Reached when the id is absent, including any id at offset + 128 or above, which is never
        // stored.
        return this;
    }

    public final boolean contains(long value) {
        long j = value - offset;
        if (Long.compare(j, 0) >= 0 && Long.compare(j, 64) < 0) {
            long bit = 1L << (int) j;
            return (lowerBits & bit) != 0;
        }
        else if (Long.compare(j, 64) >= 0 && Long.compare(j, 128) < 0) {
            long bit = 1L << (int) j - 64;
            return (upperBits & bit) != 0;
        }
        else if (Long.compare(j, 0) > 0) {
            return false;
        }
        else {
            // Negative j means only extraValues can hold the id.
            return extraValues != null && java.util.Arrays.binarySearch(extraValues, value) >= 0;
        }
    }

    public final Timeline2 union(Timeline2 other) {
        Timeline2 thisBitvec = this;
        if (other == EMPTY) return this;
        if (this == EMPTY) return other;

        long otherUpperBits = other.upperBits;
        long otherLowerBits = other.lowerBits;
        long otherOffset = other.offset;
        long[] otherExtraValues = other.extraValues;

        long thisUpperBits = this.upperBits;
        long thisLowerBits = this.lowerBits;
        long thisOffset = this.offset;
        long[] thisExtraValues = this.extraValues;

        // Same offset and same extraValues array: OR the words and keep the shared array.
        if (otherOffset == thisOffset && otherExtraValues == thisExtraValues) {
            return new Timeline2(thisUpperBits | otherUpperBits, thisLowerBits | otherLowerBits, otherOffset, otherExtraValues);
        }
        else if (thisExtraValues == null) {
            Timeline2 bitvec;
            if (thisExtraValues != null) {
                Timeline2 bitvec1 = other;

                for (long w : thisExtraValues) {
                    bitvec1 = bitvec1.add(w);
                }

                bitvec = bitvec1;
            } else {
                bitvec = other;
            }

            Timeline2 bitvec3 = bitvec;
            long j = thisOffset;
            long bitvecOffset = 0L;
            if (thisLowerBits != bitvecOffset) {
                for (int k = 0; k < 64; k++) {
                    if (((1L << k) & thisLowerBits) != 0L) {
                        bitvec3 = bitvec3.add((k) + j);
                    }
                }
            }
            if (thisUpperBits != bitvecOffset) {
                for (int k = 0; k < 64; k++) {
                    if (((1L << k) & thisUpperBits) != 0L) {
                        bitvec3 = bitvec3.add((k) + j + 64);
                    }
                }
            }

            return bitvec3;
        }
        else {
            // General case: other's extra values and then its window bits are added into this set
            // one id at a time, and any add may slide the window.
            if (otherExtraValues != null) {
                for (long value : otherExtraValues) {
                    thisBitvec = thisBitvec.add(value);
                }
            }
            if (otherLowerBits != 0) {
                for (int i = 0; i < 64; i++) {
                    if ((otherLowerBits & (1L << i)) != 0) {
                        thisBitvec = thisBitvec.add(otherOffset + i);
                    }
                }
            }
            if (otherUpperBits != 0) {
                for (int i = 0; i < 64; i++) {
                    if ((otherUpperBits & (1L << i)) != 0) {
                        thisBitvec = thisBitvec.add(otherOffset + 64 + i);
                    }
                }
            }
        }

        return thisBitvec;
    }

    /**
     * The set with every id from fromId up to, not including, untilId added (Compose's
     * SnapshotIdSet.addRange).
     */
    public final Timeline2 addRange(long fromId, long untilId) {
        Timeline2 result = this;
        // fromId >= untilId adds nothing and returns this; each id costs one add, so a wide range
        // builds many short-lived instances.
        for (long id = fromId; id < untilId; id++) {
            result = result.add(id);
        }
        return result;
    }

    public final Timeline2 add(long value) {
        // Same window test as remove; an id that is already present falls through to return this,
        // so a duplicate allocates nothing.
        long j = value - offset;
        if (Long.compare(j, 0) >= 0 && Long.compare(j, 64) < 0) {
            long bit = 1L << (int) j;
            if ((lowerBits & bit) == 0) {
                return new Timeline2(upperBits, lowerBits | bit, offset, extraValues);
            }
        }
        else if (Long.compare(j, 64) >= 0 && Long.compare(j, 128) < 0) {
            long bit = 1L << (int) j - 64;
            if ((upperBits & bit) == 0) {
                return new Timeline2(upperBits | bit, lowerBits, offset, extraValues);
            }
        }
        else if (Long.compare(j, 128) >= 0) {
            // The id lies beyond the upper word, so the window must move up before the id can be
            // set.
            if (contains(value)) return this;
            else {
                long[] newExtraValues;
                // value + 1 rounded down to a multiple of 64. With offset 0 and value 200 this
                // gives 201 / 64 * 64 = 192, which puts 200 at bit 8 of the lower word.
                long newOffset = (value + 1) / 64 * 64;
                // When value + 1 overflows to a negative number, the offset is clamped to a fixed
                // positive constant instead.
                if (Long.compare(newOffset, 0) < 0) newOffset = 9223372036854775680L;

                long newB = lowerBits;
                long newA = upperBits;
                long j2 = offset;

                androidx.collection.MutableLongList collected = null;

                // Shift the bit windows up, moving bits that fall below the new offset into the extra values
                while (true) {
                    if (Long.compare(j2, newOffset) >= 0) {
                        // The shifted window already reached the computed offset, so its current
                        // position becomes the new offset.
                        newOffset = j2;
                        break;
                    }
                    else {
                        // Bits of a word that falls below the new offset are appended in ascending
                        // order after the old extra values, which are all smaller, so the list
                        // stays sorted.
                        if (newB != 0) {
                            if (collected == null) {
                                collected = new androidx.collection.MutableLongList();
                                if (extraValues != null) {
                                    collected.addAll(extraValues);
                                }
                            }

                            for (int i = 0; i < 64; i++) {
                                if ((newB & (1L << i)) != 0) {
                                    collected.add(i + j2);
                                }
                            }
                        }

                        // The upper word moves down to become the lower one and the check repeats
                        // 64 ids higher. Once no upper bits remain, both words end empty; in the
                        // value 200 example, ids 0 to 127 are spilled and the window restarts
                        // empty at 192.
                        if (newA != 0) {
                            newB = newA;
                            j2 += 64;
                            newA = 0L;
                            continue;
                        } else {
                            newB = 0L;
                            newA = 0L;
                        }

                        break;
                    }
                }

                if (collected != null) {
                    androidx.collection.MutableLongList builder = collected;
                    int lenB = builder.getSize();
                    if (lenB == 0) {
                        newExtraValues = null;
                    } else {
                        newExtraValues = new long[lenB];
                        long[] bArray = builder.content;

                        for (int i = 0; i < lenB; ++i) {
                            newExtraValues[i] = bArray[i];
                        }
                    }

                    if (newExtraValues == null) newExtraValues = extraValues;
                } else {
                    newExtraValues = extraValues;
                }

                // Retried against the rebuilt set, whose window has moved up toward value.
                return new Timeline2(newA, newB, newOffset, newExtraValues).add(value);
            }
        }
        else {
            // Ids below offset go into extraValues, which is created holding just this id when
            // absent.
            if (extraValues == null) {
                return new Timeline2(upperBits, lowerBits, offset, new long[]{value});
            }
            else {
                // A negative search result encodes the insertion point k as -(k + 1). For example,
                // extras [3, 9] and value 5 give -2, so k is 1 and the new array is [3, 5, 9].
                int i = java.util.Arrays.binarySearch(extraValues, value);
                if (i < 0) {
                    int k = -(i + 1);
                    int count = extraValues.length;
                    long[] newExtraValues = new long[count + 1];
                    ArrayUtil.copyRange(extraValues, newExtraValues, 0, 0, k);
                    ArrayUtil.copyRange(extraValues, newExtraValues, k + 1, k, count);
                    newExtraValues[k] = value;
                    return new Timeline2(upperBits, lowerBits, offset, newExtraValues);
                }
            }
        }

        return this;
    }

    @Override
    public final Iterator iterator() {
        // The elements in ascending order: the extra values below offset, then the set bits of
        // the lower window (offset + i), then those of the upper window (offset + 64 + i). The
        // set is immutable, so they are collected at once.
        ArrayList values = new ArrayList();
        long[] extras = this.extraValues;
        if (extras != null) {
            for (long extra : extras) {
                values.add(extra);
            }
        }
        long lower = this.lowerBits;
        if (lower != 0L) {
            for (int i = 0; i < 64; i++) {
                if ((lower & (1L << i)) != 0L) {
                    values.add(this.offset + i);
                }
            }
        }
        long upper = this.upperBits;
        if (upper != 0L) {
            for (int i = 0; i < 64; i++) {
                if ((upper & (1L << i)) != 0L) {
                    values.add(this.offset + 64 + i);
                }
            }
        }
        return values.iterator();
    }

    @Override
    public final String toString() {
        // Prints Object's default class-and-hash text followed by the ids in iteration order
        // inside brackets, such as [3, 64, 130].
        StringBuilder builder = new StringBuilder().append(super.toString()).append(" [");
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(this, 10));
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            list.add(String.valueOf(((Number) iterator.next()).longValue()));
        }
        StringBuilder joined = new StringBuilder();
        joined.append("");
        int size = list.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            Object element = list.get(i);
            if (++count > 1) {
                joined.append(", ");
            }
            if (element == null || element instanceof CharSequence) {
                joined.append((CharSequence) element);
            } else if (element instanceof Character) {
                joined.append(((Character) element).charValue());
            } else {
                joined.append(element.toString());
            }
        }
        joined.append("");
        return builder.append(joined.toString()).append(']').toString();
    }
}
