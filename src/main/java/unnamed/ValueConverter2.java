/*
 * Converts one value to another with a conversion fixed by kind when the object is built. invoke
 * casts its argument to the type its case expects, so a mismatched type fails with
 * ClassCastException. Cases 0, 2, 4, 6 and 8 pack two floats into one 64-bit long: the first value
 * goes in the high word and the second in the low word, as raw float bits or rounded ints. Cases
 * 1, 3, 5 and 7 unpack them. Cases 9 and 10 convert between rectangles and four-value vectors. The
 * remaining cases read a field, check a value or call a model lookup.
 */
package unnamed;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.author.ZipLandscapeSaver;

public final class ValueConverter2 implements ScopeInitializer {
    public final int kind;

    /**
     * This constructor always selects kind 12, the PendingResponse case.
     */
    public ValueConverter2(final TargetInfo i) {
        this.kind = 12;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            // Any kind not listed below, including negatives, ends up here.
            default: {
                return ZipLandscapeSaver.hasAuthoredLandscape((String)o);
            }
            case 17: {
                return YoModel.onLocationSelected((String)o);
            }
            case 16: {
                ((PendingResponse)o).getClass();
                return UnitValue.INSTANCE;
            }
            case 15: {
                final ConfigHolder3 configHolder3 = (ConfigHolder3)o;
                configHolder3.getClass();
                return configHolder3;
            }
            case 14: {
                return ((StateHolder)o).max;
            }
            case 13: {
                return ((StateHolder)o).current;
            }
            case 12: {
                ((PendingResponse)o).getClass();
                return UnitValue.INSTANCE;
            }
            case 11: {
                return ((ValueHolder)o).value;
            }
            case 10: {
                final AnimationVector4D quad = (AnimationVector4D)o;
                // v1 to v4 map to left, top, right and bottom, which is the inverse of case 9.
                return new Rect2(quad.v1, quad.v2, quad.v3, quad.v4);
            }
            case 9: {
                final Rect2 rect2 = (Rect2)o;
                return new AnimationVector4D(rect2.left, rect2.top, rect2.right, rect2.bottom);
            }
            case 8: {
                final FloatPair2 floatPair = (FloatPair2)o;
                // Negative components are clamped to zero
                final int first = Math.round(floatPair.first);
                final int second = Math.round(floatPair.second);
                // Masking the low word keeps a value from sign-extending into the high word; for
                // example (3.6, -2.0) rounds to 4 and -2, the -2 clamps to 0, and the result is 4L
                // << 32.
                return new PackedSize2((long)(first < 0 ? 0 : first) << 32 | 0xFFFFFFFFL & (long)(second >= 0 ? second : 0));
            }
            case 7: {
                final PackedSize2 packedSize2 = (PackedSize2)o;
                // The arithmetic shift restores the high int and the int cast of the masked word
                // restores the low one, reversing case 8.
                return new FloatPair2((int)(packedSize2.packedSize >> 32), (int)(packedSize2.packedSize & 0xFFFFFFFFL));
            }
            case 6: {
                final FloatPair2 floatPair2 = (FloatPair2)o;
                // Unlike case 8, negative values are kept, so the mask is what stops a negative
                // second value from filling the high word with ones.
                return new PackedIntPair((long)Math.round(floatPair2.first) << 32 | (0xFFFFFFFFL & (long)Math.round(floatPair2.second)));
            }
            case 5: {
                final PackedIntPair packedIntPair = (PackedIntPair)o;
                return new FloatPair2((int)(packedIntPair.value >> 32), (int)(packedIntPair.value & 0xFFFFFFFFL));
            }
            case 4: {
                final FloatPair2 floatPair3 = (FloatPair2)o;
                // Raw bits carry every float, NaN payloads included, unchanged, so case 3 recovers
                // exactly the values packed here.
                return new PackedOffset((long)Float.floatToRawIntBits(floatPair3.first) << 32 | (0xFFFFFFFFL & (long)Float.floatToRawIntBits(floatPair3.second)));
            }
            case 3: {
                final PackedOffset packedOffset = (PackedOffset)o;
                return new FloatPair2(Float.intBitsToFloat((int)(packedOffset.packedValue >> 32)), Float.intBitsToFloat((int)(packedOffset.packedValue & 0xFFFFFFFFL)));
            }
            case 2: {
                final FloatPair2 floatPair4 = (FloatPair2)o;
                return new PackedSize((long)Float.floatToRawIntBits(floatPair4.first) << 32 | (0xFFFFFFFFL & (long)Float.floatToRawIntBits(floatPair4.second)));
            }
            case 1: {
                final PackedSize packedSize = (PackedSize)o;
                return new FloatPair2(Float.intBitsToFloat((int)(packedSize.packedValue >> 32)), Float.intBitsToFloat((int)(packedSize.packedValue & 0xFFFFFFFFL)));
            }
            case 0: {
                final FloatPair2 floatPair5 = (FloatPair2)o;
                // Uses the same bit layout as cases 2 and 4, but wraps the result in LongValue.
                return new LongValue((long)Float.floatToRawIntBits(floatPair5.first) << 32 | (0xFFFFFFFFL & (long)Float.floatToRawIntBits(floatPair5.second)));
            }
        }
    }

    public ValueConverter2(final int kind) {
        this.kind = kind;
    }
}
