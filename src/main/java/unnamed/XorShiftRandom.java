/*
 * Generates pseudo-random ints by five-word xorshift with a Weyl counter added to each output.
 */
package unnamed;

import java.io.Serializable;

/**
 * Xorshift generator with an added Weyl-sequence term.
 */
public final class XorShiftRandom extends RandomSource2 implements Serializable {
    /**
     * x to v form the shifting state; addend is the Weyl counter that grows on every call.
     */
    public int x, y, z, w, v, addend;

    @Override
    public final int nextBits(int numBits) {
        // Keeps the top numBits bits; the mask is all ones for 1 to 32 bits and 0 for numBits 0,
        // so 0 bits gives 0 even though a shift by 32 leaves the value unshifted.
        return (nextRawInt() >>> (32 - numBits)) & (-numBits >> 31);
    }

    @Override
    public final int nextRawInt() {
        // The oldest word x is mixed into t before the window shifts down one place.
        int t = (x ^ (x >>> 2));
        x = y;
        y = z;
        z = w;
        int v = w = this.v;
        // The counter grows by 0x587c5 per call and wraps on overflow.
        addend += 0x587c5;
        v = (v ^ (v << 4)) ^ (t ^ (t << 1));
        this.v = v;
        return v + addend;
    }

    public XorShiftRandom() {
        super(0);
    }
}
