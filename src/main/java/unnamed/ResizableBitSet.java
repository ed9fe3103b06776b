/*
 * Serves two roles chosen by the constructor. In mode 0 it is a bit list: bits holds positions 0
 * to 63, and attachment points to another ResizableBitSet holding the next 64, created on demand.
 * Inserts and removals therefore shift bits across the whole chain. In mode 1 attachment holds an
 * Orientation, and bits holds an accumulated offset packed as two floats, x in the high 32 bits.
 * adjustOffset and getComponent read it that way, and adjustOffset with no attachment treats it as
 * a plain 2D vector.
 */
package unnamed;

public final class ResizableBitSet {
    public int mode;
    public long bits;
    public Object attachment;


    public ResizableBitSet() {
        mode = 0;
        bits = 0L;
    }

    public ResizableBitSet(Orientation orientation) {
        mode = 1;
        attachment = orientation;
        bits = 0L;
    }

    /**
     * Index 130 passes through two links and sets bit 2 of the third.
     */
    public void setBit(int allocated) {
        if (allocated >= 64) {
            ensureOverflow();
            ((ResizableBitSet) attachment).setBit(allocated - 64);
        } else {
            bits |= 1L << allocated;
        }
    }

    public void clearAll() {
        bits = 0L;
        if (attachment != null) {
            ((ResizableBitSet) attachment).clearAll();
        }
    }

    public boolean removeBit(int allocated) {
        if (allocated >= 64) {
            ensureOverflow();
            return ((ResizableBitSet) attachment).removeBit(allocated - 64);
        } else {
            // For bits 1011, removing index 1 returns true and leaves 101: positions 0 and 2,
            // where 2 was formerly 3. The rotate brings a cleared bit into position 63, leaving
            // room for the carry below.
            long target = 1L << allocated;
            final boolean result = (bits & target) != 0;

            // remove bit in position [allocated]
            bits &= ~target;

            // shift all higher bits down by one
            bits = (bits & (target - 1)) | Long.rotateRight(bits & (~(target - 1)), 1);

            // Bit 0 of the next link moves into position 63 and that link shifts down, so the
            // chain stays contiguous.
            if (attachment != null) {
                if (((ResizableBitSet) attachment).getBit(0)) {
                    setBit(63);
                }
                ((ResizableBitSet) attachment).removeBit(0);
            }
            return result;
        }
    }

    public int countBitsBefore(int target) {
        if (attachment == null) {
            long longBits = bits;
            // Java masks shift counts to six bits, so 1L << 64 would be 1; this branch counts the
            // whole word instead. For bits 1011, target 3 counts 2.
            if (target >= 64) {
                return Long.bitCount(longBits);
            }
            return Long.bitCount(longBits & ((1L << target) - 1));
        }

        if (target < 64) {
            return Long.bitCount(bits & ((1L << target) - 1));
        }

        int overflowCount = ((ResizableBitSet) attachment).countBitsBefore(target - 64);
        return Long.bitCount(bits) + overflowCount;
    }

    public void insertBit(int allocated, boolean z) {
        if (allocated >= 64) {
            ensureOverflow();
            ((ResizableBitSet) attachment).insertBit(allocated - 64, z);
            return;
        }
        // The current bit 63 is shifted out and carried into bit 0 of the next link.
        boolean wasSet = (bits & 0x8000000000000000L) != 0;
        long sz = 1L << allocated;
        long unzerodPart = bits & (sz - 1);
        // For bits 101, insertBit(1, true) keeps the lower part 1, shifts the upper part 100 to
        // 1000 and sets bit 1, giving 1011.
        bits = (bits & ~(sz - 1)) << 1;
        bits |= unzerodPart;
        if (z) {
            setBit(allocated);
        } else {
            clearBit(allocated);
        }
        // The carry is pushed even when it is false if a link exists, so later links shift in
        // step.
        if (wasSet || attachment != null) {
            ensureOverflow();
            ((ResizableBitSet) attachment).insertBit(0, wasSet);
        }
    }

    public void clearBit(int allocated) {
        // Positions past the end of the chain are already clear, so unlike setBit and getBit no
        // link is created here.
        if (allocated >= 64) {
            ResizableBitSet delegate = (ResizableBitSet) attachment;
            if (delegate != null) {
                delegate.clearBit(allocated - 64);
            }
            return;
        }
        bits &= ~(1L << allocated);
    }

    public void ensureOverflow() {
        if ((ResizableBitSet) attachment == null) {
            attachment = new ResizableBitSet();
        }
    }

    public float getComponent(long j) {
        // Horizontal reads the float in the high 32 bits, and any other orientation reads the low
        // 32.
        boolean b = (Orientation) attachment == Orientation.Horizontal;
        final int bits1;
        if (b)
            bits1 = (int) (j >> 32);
        else
            bits1 = (int) (j & 0xffffffffL);
        return Float.intBitsToFloat(bits1);
    }

    public boolean getBit(int allocated) {
        if (allocated >= 64) {
            // Reading past 63 creates an empty link when none exists, so it returns false but
            // allocates.
            ensureOverflow();
            return ((ResizableBitSet) attachment).getBit(allocated - 64);
        }
        return ((1L << allocated) & bits) != 0L;
    }

    public final String toString()
    {
        switch ( mode )
        {
            case 0:
            {
                if ( attachment == null )
                    return java.lang.Long.toBinaryString( bits );
                // Higher links print first, separated by "xx". toBinaryString drops leading zeros,
                // so the words do not line up at a fixed width.
                return ((ResizableBitSet) attachment).toString()+"xx"+java.lang.Long.toBinaryString( bits );
            }
            default:
            {
                return super.toString();
            }
        }
    }

    public long adjustOffset(long target, long origin, float bound1) {
        long physicalMinus = PackedOffset.minus(target, origin);
        // bits keeps the running sum of every target minus origin passed in; returning a result
        // does not reset it.
        bits = PackedOffset.plus(bits, physicalMinus);
        float distance = (Orientation) attachment == null ? PackedOffset.getDistance(bits) : Math.abs(getComponent(bits));

        // The negated test also treats a NaN distance as under the bound.
        if (!(distance >= bound1)) {
            // packed unspecified offset
            return 9205357640488583168L;
        }

        // Subtracts bound1 along the direction of the sum. A sum of (6, 8) with bound1 5 has
        // length 10 and unit (0.6, 0.8), so it returns (3, 4).
        if ((Orientation) attachment == null) {
            float l = PackedOffset.getDistance(bits);
            float x = (Float.intBitsToFloat((int) (bits >> 32))) / l;
            float y = (Float.intBitsToFloat((int) (bits))) / l;
            long rawX = Float.floatToRawIntBits(x);
            physicalMinus = (rawX << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);

            long mul2 = PackedOffset.times(physicalMinus, bound1);
            return (PackedOffset.minus(bits, mul2));
        } else {
            // Only the oriented component moves toward zero by bound1, keeping its sign, and the
            // other is copied. Horizontal x -7 with bound1 5 becomes -2.
            final float componentRemainder = getComponent(bits) - Math.signum(getComponent(bits)) * bound1;
            final float otherComponent = Float.intBitsToFloat(
                    (int) ((Orientation) attachment == Orientation.Horizontal ? bits & 0xffffffffL : bits >> 32));
            if ((Orientation) attachment == Orientation.Horizontal)
                return ((long) Float.floatToRawIntBits(componentRemainder)) << 32
                        | (Float.floatToRawIntBits(otherComponent) & 0xffffffffL);
            else
                return (Float.floatToRawIntBits(componentRemainder) & 0xffffffffL)
                        | ((long) Float.floatToRawIntBits(otherComponent)) << 32;
        }
    }
}
