/*
 * Every pick draws a float from RandomGenerator.PROVIDER and either scales it by a count and
 * floors it to get an index, or spends it across a range or a weight table. randomIndexOfArray,
 * randomIndexOfList, lerpRandom and randomInRange do this work, and the remaining methods are thin
 * aliases. The helpers share no state beyond the provider, so successive calls advance one common
 * random sequence.
 */
package unnamed;

import java.util.List;

/**
 * The random picks of the engine (an index or element of an array, a weighted index, a point of a
 * range, an int between bounds, a Gaussian draw), all from RandomGenerator.PROVIDER. Moved here
 * from the ListUtils grab bag, which keeps same-named methods that delegate, so that ArrayUtil's
 * random helpers do not need ListUtils' whole closure.
 */
public final class RandomPicks {
    private RandomPicks() {
    }

    public static final int randomIndexOfArray(Object[] randomIndexOfArray) {
        // The getClass call only checks for null, so a null array throws before anything is drawn.
        randomIndexOfArray.getClass();
        // The index is the draw scaled by the length and floored: length 4 and a draw of 0.6 give
        // floor(2.4) = 2. An empty array yields 0, which is not a valid index.
        return (int) (float) Math.floor(RandomGenerator.PROVIDER.nextFloat() * randomIndexOfArray.length);
    }

    /**
     * Uses the polar method: two uniforms in [-1, 1) are squared and summed, and the pair is
     * accepted only when the sum lies in (0, 1].
     */
    public static final float nextGaussian() {
        RandomBase randomBase = RandomGenerator.PROVIDER;
        float gaussian = (randomBase.nextFloat() * 2.0f) - 1.0f;
        float gaussian2 = (randomBase.nextFloat() * 2.0f) - 1.0f;
        float list3 = (gaussian2 * gaussian2) + (gaussian * gaussian);
        if (list3 != 0.0f && list3 <= 1.0f) {
            float gaussian4 = FloatMath.scaleInverse(gaussian, (float) Math.sqrt((float) Math.log(list3) * -2.0f / list3), 6.0f, 0.5f);
            // A result outside [0, 1) is thrown away and drawn again through recursion, so only
            // values inside that interval are ever returned.
            return (gaussian4 < 0.0f || gaussian4 >= 1.0f) ? nextGaussian() : gaussian4;
        }
        return nextGaussian();
    }

    public static final int randomElementOf(int[] randomElementOf) {
        randomElementOf.getClass();
        return randomElementOf[(int) (float) Math.floor(RandomGenerator.PROVIDER.nextFloat() * randomElementOf.length)];
    }

    public static int weightedIndex(float[] weightedIndex) {
        weightedIndex.getClass();
        // Float.isNaN(Float.NaN) is always true, so the total is always the sum of the weights.
        boolean z = Float.isNaN(Float.NaN);
        float f = Float.NaN;
        if (z) {
            f = 0.0f;
            for (float weight : weightedIndex) {
                f += weight;
            }
        }
        // The draw, scaled by the total, has each weight subtracted in turn. With weights {1, 3}
        // and a draw of 0.5, c starts at 2, is 1 after the first weight and -2 after the second,
        // so index 1 is returned.
        float c = RandomGenerator.PROVIDER.nextFloat() * f;
        int length = weightedIndex.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                // Returns the last index when rounding leaves c above zero after every weight.
                return length - 1;
            }
            c -= weightedIndex[i];
            if (c <= 0.0f) {
                return i;
            }
            i++;
        }
    }

    public static float randomInRange(FloatRange randomInRange) {
        randomInRange.getClass();
        return FloatMath.scaleOffset(randomInRange.end, randomInRange.start, Float.isNaN(Float.NaN) ? RandomGenerator.PROVIDER.nextFloat() : Float.NaN, randomInRange.start);
    }

    public static final float lerpRandom(float lerpRandom, float f, float f2) {
        // A NaN fraction means draw one from the provider; any other fraction is used as given,
        // which makes the result repeatable.
        return FloatMath.scaleOffset(f, lerpRandom, Float.isNaN(f2) ? RandomGenerator.PROVIDER.nextFloat() : f2, lerpRandom);
    }

    public static int randomIntBetween(int min, int max) {
        // The upper bound is passed as max + 1 so that flooring can reach max itself. Because the
        // bounds become floats, very large ints lose precision.
        return (int) Math.floor(RandomPicks.lerpRandom(min, max + 1.0F, Float.NaN));
    }

    public static final Object randomElementOfVarargs(Object... randomElementOf) {
        // Returns null for no arguments, because indexing an empty array at 0 would throw.
        if (randomElementOf.length == 0) {
            return null;
        }
        return randomElementOf[RandomPicks.randomIndexOfArray(randomElementOf)];
    }

    public static final int randomIndexOfList(List randomIndexOfList) {
        randomIndexOfList.getClass();
        return (int) (float) Math.floor(RandomGenerator.PROVIDER.nextFloat() * randomIndexOfList.size());
    }

    // The aliases ListUtils also has for these picks (the names the callers use).
    public static final float randomFloat(float min, float max, float fraction) {
        return lerpRandom(min, max, fraction);
    }

    public static final float randomRange(float min, float max, float fraction) {
        return lerpRandom(min, max, fraction);
    }

    public static final float pickInRange(float min, float max, float fraction) {
        return lerpRandom(min, max, fraction);
    }

    public static final float randomIn(FloatRange range) {
        return randomInRange(range);
    }

    public static final float pickInRange(FloatRange range) {
        return randomInRange(range);
    }

    public static final int randomInt(int min, int max) {
        return randomIntBetween(min, max);
    }

    public static final int randomRange(int min, int max) {
        return randomIntBetween(min, max);
    }

    public static final int pickInRange(int min, int max) {
        return randomIntBetween(min, max);
    }

    public static final int randomItem(int[] values) {
        return randomElementOf(values);
    }

    /**
     * Unlike randomElementOfVarargs, this indexes directly, so an empty array throws.
     */
    public static final Object pickRandom(Object[] values) {
        return values[randomIndexOfArray(values)];
    }

    public static final Object randomOf(Object[] values) {
        return values[randomIndexOfArray(values)];
    }

    public static final float lerp(float min, float max, float fraction) {
        return lerpRandom(min, max, fraction);
    }

    public static final float randomFrom(FloatRange range) {
        return randomInRange(range);
    }

    public static final int randomIndex(Object[] values) {
        return randomIndexOfArray(values);
    }

    public static final int randomIndex(List values) {
        return randomIndexOfList(values);
    }

    public static final Object randomElement(Object[] values) {
        return values[randomIndexOfArray(values)];
    }

    public static final int randomElement(int[] values) {
        return randomElementOf(values);
    }
}
