/*
 * Collects static array helpers (search, conversion to lists and sets, range copies, joining, and
 * random picks that hand off to RandomPicks) and thread guards that all route to
 * EngineLocator.main().checkThread(). Instances carry only a kind code, and equalsByPolicy turns
 * that code into the comparison used for state values. The public constants are the shared
 * instances, and the policy-named fields alias them. The static helpers read no fields of this
 * class.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * Array helpers (search, copy, join, random picks) and the thread checks that the engine calls
 * before touching its state. An instance is an equality policy for a state value: never equal,
 * structural (equals) or referential (same object).
 */
public class ArrayUtil {
    public static final ArrayUtil NEVER_EQUAL = new ArrayUtil(0);
    public static final ArrayUtil STRUCTURAL_EQUALITY = new ArrayUtil(1);
    public static final ArrayUtil REFERENTIAL_EQUALITY = new ArrayUtil(2);
    /**
     * The four lowercase names refer to the same three instances above, so == between, say,
     * equalityPolicy and STRUCTURAL_EQUALITY holds.
     */
    public static final ArrayUtil neverEqualPolicy = NEVER_EQUAL;
    public static final ArrayUtil structuralEqualityPolicy = STRUCTURAL_EQUALITY;
    public static final ArrayUtil referentialEqualityPolicy = REFERENTIAL_EQUALITY;
    public static final ArrayUtil equalityPolicy = STRUCTURAL_EQUALITY;
    /**
     * A present, stateless instance for callers that only test for one.
     */
    public static final ArrayUtil EMPTY = new ArrayUtil(3);

    /**
     * Kind code read only by equalsByPolicy: 0 is never equal, 2 is same-object, and every other
     * value, including EMPTY's 3, compares with Objects.equals.
     */
    public final int kind;

    public ArrayUtil(int kind) {
        this.kind = kind;
    }

    /**
     * Example: two distinct String objects both holding "a" give false for kind 0, false for kind
     * 2 and true for kinds 1 and 3; with kind 0 even one object compared with itself is unequal.
     */
    public boolean equalsByPolicy(Object a, Object b) {
        switch (this.kind) {
            case 0:
                return false;
            case 2:
                return a == b;
            default:
                return Objects.equals(a, b);
        }
    }

    /**
     * Each of the guard methods below delegates here, so they differ only in name; what the check
     * enforces is decided by the engine that EngineLocator.main() returns.
     */
    public static void checkThread() {
        EngineLocator.main().checkThread();
    }

    public static void assertMainThread() {
        checkThread();
    }

    public static void ensureMainThread() {
        checkThread();
    }

    public static void verifyThread() {
        checkThread();
    }

    public static void ensureInitialized() {
        checkThread();
    }

    public static void flush() {
        checkThread();
    }

    public static void reset() {
        checkThread();
    }

    /**
     * Blocking work must not run on the Android main thread.
     */
    public static void checkWorkerThread() {
        // Looper.myLooper() is null on a thread without a looper, which never equals the main
        // looper, so such threads pass.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread");
        }
    }

    public static List asList(Object[] array) {
        // Arrays.asList returns a fixed-size view over the same array: set writes through to the
        // array, while add and remove throw UnsupportedOperationException.
        return Arrays.asList(array);
    }

    public static List toList(Object[] array) {
        // Copying into an ArrayList gives a list that can grow and is detached from the array.
        return new ArrayList(Arrays.asList(array));
    }

    public static Set toSet(Object[] array) {
        // LinkedHashSet keeps first-occurrence order and drops repeats: {b, a, b} yields [b, a].
        LinkedHashSet set = new LinkedHashSet();
        Collections.addAll(set, array);
        return set;
    }

    public static String[] copyArray(String[] array) {
        // A shallow copy: the new array holds the same String references.
        return Arrays.copyOf(array, array.length);
    }

    public static int[] concat(int[] first, int[] second) {
        // Example: first [1, 2] and second [3]: copyOf yields [1, 2, 0], then arraycopy writes 3
        // into index 2, giving [1, 2, 3].
        int[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static void clear(float[] array) {
        Arrays.fill(array, 0.0f);
    }

    public static void fill(long[] array, long value) {
        Arrays.fill(array, value);
    }

    public static void fill(Object[] array, Object value) {
        Arrays.fill(array, value);
    }

    public static int getLastIndex(long[] array) {
        // Returns -1 for an empty array, so a loop up to and including this index runs zero times.
        return array.length - 1;
    }

    public static boolean contains(Object[] array, Object element) {
        // indexOf compares with Objects.equals, so null is found when the array holds null.
        return indexOf(array, element) >= 0;
    }

    public static boolean contains(int[] array, int element) {
        for (int value : array) {
            if (value == element) {
                return true;
            }
        }
        return false;
    }

    public static int indexOf(Object[] array, Object element) {
        for (int i = 0; i < array.length; i++) {
            if (Objects.equals(array[i], element)) {
                return i;
            }
        }
        return -1;
    }

    public static Object first(Object[] array) {
        if (array.length == 0) {
            // Throws rather than returning null, so a null result here can only mean the first
            // element itself is null, unlike firstOrNull.
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    public static Object firstOrNull(Object[] array) {
        // null is returned both for an empty array and for an array whose first element is null,
        // so callers cannot tell these apart.
        return array.length == 0 ? null : array[0];
    }

    /**
     * Copies src[startIndex, endIndex) into dest from destOffset; the arrays may be the same.
     */
    public static void copyInto(Object[] src, int destOffset, Object[] dest, int startIndex, int endIndex) {
        // The count is endIndex - startIndex: startIndex 2 and endIndex 5 copy three elements to
        // dest[destOffset..destOffset+2]. System.arraycopy copies overlapping ranges of one array
        // as if through a temporary copy, and a negative count throws IndexOutOfBoundsException.
        System.arraycopy(src, startIndex, dest, destOffset, endIndex - startIndex);
    }

    public static void copyInto(byte[] src, int destOffset, byte[] dest, int startIndex, int endIndex) {
        System.arraycopy(src, startIndex, dest, destOffset, endIndex - startIndex);
    }

    /**
     * The int forms take their arguments in a different order (destOffset, startIndex, src, dest,
     * endIndex) from the Object and byte forms, so check the order when switching overloads.
     */
    public static void copyInto(int destOffset, int startIndex, int[] src, int[] dest, int endIndex) {
        System.arraycopy(src, startIndex, dest, destOffset, endIndex - startIndex);
    }

    public static void copyIntRange(int destOffset, int startIndex, int[] src, int[] dest, int endIndex) {
        System.arraycopy(src, startIndex, dest, destOffset, endIndex - startIndex);
    }

    public static void copyObjectRange(Object[] src, int destOffset, Object[] dest, int startIndex, int endIndex) {
        System.arraycopy(src, startIndex, dest, destOffset, endIndex - startIndex);
    }

    public static void copyRange(int destOffset, int startIndex, int[] src, int[] dest, int endIndex) {
        System.arraycopy(src, startIndex, dest, destOffset, endIndex - startIndex);
    }

    public static void copyRange(Object src, Object dest, int destOffset, int startIndex, int endIndex) {
        // Takes the arrays as Object so any array type works; System.arraycopy throws
        // ArrayStoreException if either is not an array or the two types cannot be copied between.
        System.arraycopy(src, startIndex, dest, destOffset, endIndex - startIndex);
    }

    /**
     * Copies src[0, endIndex) to the start of dest; the last argument is unused.
     */
    public static void copyInts(int destOffset, int endIndex, int[] src, int[] dest, int unused) {
        // Always copies from index 0, with endIndex as the element count: endIndex 4 copies
        // src[0..3] to dest starting at destOffset.
        System.arraycopy(src, 0, dest, destOffset, endIndex);
    }

    public static void copyObjects(Object[] src, int destOffset, Object[] dest, int endIndex, int unused) {
        System.arraycopy(src, 0, dest, destOffset, endIndex);
    }

    public static Object[] copyOfRange(Object[] array, int from, int to) {
        // When to exceeds the array length, the extra slots are filled with null; from greater
        // than to throws IllegalArgumentException.
        return Arrays.copyOfRange(array, from, to);
    }

    /**
     * Joins the elements with the separator (", " when null), each mapped by transform when one is
     * given; the last argument is unused.
     */
    public static String joinToString(Object[] array, CharSequence separator, ScopeInitializer transform, int unused) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            // The separator goes before every element but the first: [1, 2, 3] with "-" gives
            // "1-2-3", and an empty array gives "".
            if (i > 0) {
                sb.append(separator == null ? ", " : separator);
            }
            // A null element with no transform appends "null", as StringBuilder.append does for
            // null objects.
            sb.append(transform == null ? array[i] : transform.invoke(array[i]));
        }
        return sb.toString();
    }

    /**
     * Joins with the separator and a prefix (none when null); the last argument is unused.
     */
    public static String join(Object[] array, CharSequence separator, CharSequence prefix, int unused) {
        // No suffix is added: prefix "[" and elements a, b with a null separator give "[a, b".
        return (prefix == null ? "" : prefix) + joinToString(array, separator, (ScopeInitializer) null, unused);
    }

    public static String joinInts(CharSequence separator, int[] array) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            // The ints are appended as decimal text: [10, 20] with "," gives "10,20".
            sb.append(array[i]);
        }
        return sb.toString();
    }

    public static String join(CharSequence separator, int[] array) {
        return joinInts(separator, array);
    }

    public static Object random(Object[] array) {
        // Checked here so an empty array fails with this message before any index is drawn.
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // RandomPicks chooses the index from the array; only its use as an index into this same
        // array is relied on here.
        return array[RandomPicks.randomIndexOfArray(array)];
    }

    public static Object randomElement(Object[] array) {
        return random(array);
    }

    public static Object randomItem(Object[] array) {
        return random(array);
    }

    public static Object pick(Object[] array) {
        return random(array);
    }

    public static Object pickElement(Object[] array) {
        return random(array);
    }

    public static Object pickRandom(Object[] array) {
        return random(array);
    }

    public static int randomItem(int[] array) {
        return RandomPicks.randomElementOf(array);
    }

    public static int pick(int[] array) {
        return RandomPicks.randomElementOf(array);
    }

    public static int pickRandom(int[] array) {
        return RandomPicks.randomElementOf(array);
    }

    public static Object randomOrNull(Object[] array) {
        return RandomPicks.randomElementOfVarargs(array);
    }

    public static Object randomElementOfVarargs(Object... array) {
        return RandomPicks.randomElementOfVarargs(array);
    }

    public static int weightedIndex(float[] weights) {
        return RandomPicks.weightedIndex(weights);
    }

    public static int pickWeightedIndex(float[] weights) {
        return RandomPicks.weightedIndex(weights);
    }

    /**
     * A value from min up to max; a NaN fraction draws a random one, any other is used as given.
     */
    public static float lerpRandom(float min, float max, float fraction) {
        return RandomPicks.lerpRandom(min, max, fraction);
    }

    public static float randomFloat(float min, float max, float fraction) {
        return RandomPicks.lerpRandom(min, max, fraction);
    }

    public static float randomInRange(float min, float max, float fraction) {
        return RandomPicks.lerpRandom(min, max, fraction);
    }

    public static float randomRange(float min, float max, float fraction) {
        return RandomPicks.lerpRandom(min, max, fraction);
    }

    /**
     * Like lerpRandom, but with a normally distributed draw, so values near the middle are likelier.
     */
    public static float nextGaussianRange(float min, float max, float fraction) {
        // Only a NaN fraction is replaced, by a RandomPicks.nextGaussian draw; any other fraction
        // goes to lerpRandom unchanged, so the result then matches lerpRandom.
        return RandomPicks.lerpRandom(min, max, Float.isNaN(fraction) ? RandomPicks.nextGaussian() : fraction);
    }

    public static float randomInRange(FloatRange range) {
        return RandomPicks.randomInRange(range);
    }

    public static float randomValue(FloatRange range) {
        return RandomPicks.randomInRange(range);
    }

    public static float randomDelay(FloatRange range) {
        return RandomPicks.randomInRange(range);
    }

    /**
     * A random delay in milliseconds from the range, both ends included, drawn from the default
     * random source.
     */
    public static long randomDelay(DelayRange range) {
        // randomIn hands the draw to range.random, with RandomGenerator.DEFAULT as the source.
        return ArrayUtil2.randomIn(RandomGenerator.DEFAULT, range);
    }

    public static float pickHeight(FloatRange range) {
        return RandomPicks.randomInRange(range);
    }

    /**
     * A random int from min to max, both included.
     */
    public static int randomIntBetween(int min, int max) {
        return RandomPicks.randomIntBetween(min, max);
    }

    public static int randomInt(int min, int max) {
        return RandomPicks.randomIntBetween(min, max);
    }

    public static int randomIndex(int min, int max) {
        return RandomPicks.randomIntBetween(min, max);
    }

    public static Object pickOne(Object[] array) {
        return random(array);
    }

    public static Object pickFrom(Object[] array) {
        return random(array);
    }

    /**
     * A random element of the arguments, null when there is none.
     */
    public static Object pickOrNull(Object... array) {
        return RandomPicks.randomElementOfVarargs(array);
    }

    public static int pickInt(int[] array) {
        return RandomPicks.randomElementOf(array);
    }

    public static float nextFloat(float min, float max, float fraction) {
        return RandomPicks.lerpRandom(min, max, fraction);
    }

    public static float between(float min, float max, float fraction) {
        return RandomPicks.lerpRandom(min, max, fraction);
    }

    public static float randomBetween(float min, float max, float fraction) {
        return RandomPicks.lerpRandom(min, max, fraction);
    }

    public static float range(float min, float max, float fraction) {
        return RandomPicks.lerpRandom(min, max, fraction);
    }

    /**
     * A value from the given random between from and to.
     */
    public static float nextFloat(RandomSource2 random, float from, float to) {
        // For a draw d the result is from + (to - from) * d: from 2, to 6 and d 0.25 give 3. A to
        // below from also works and gives values between to and from.
        return from + (to - from) * random.nextFloat();
    }

    /**
     * A value from the given random within spread of center: spread(r, 0.4, 0.2) lies in
     * 0.2..0.6.
     */
    public static float spread(RandomSource2 random, float center, float spread) {
        // The draw d is mapped to 2d - 1, so d 0.5 gives exactly center, and d 0.75 gives center +
        // spread / 2, for example 0.4 + 0.1 = 0.5.
        return center + spread * (2.0f * random.nextFloat() - 1.0f);
    }
}
