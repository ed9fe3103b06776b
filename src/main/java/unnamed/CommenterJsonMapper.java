package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.internal.Symbol;

/**
 * Helpers of Kotlin's standard library and of kotlinx (coroutines flows, serialization) that the
 * compiled code reaches through one facade: the function-type casts of TypeIntrinsics, the flow
 * symbols, the shared-flow buffer slot, a descriptor's element names, compareValues and the
 * error-text shortening of Instant parsing.
 */
public class CommenterJsonMapper {
    /**
     * The stand-in for null in a state flow (kotlinx.coroutines.flow.internal.NULL); a distinct
     * flow also starts from it, so its first value always differs.
     */
    public static final Symbol NULL = new Symbol("NULL");
    public static final Symbol UNSET = NULL;

    /**
     * An emptied slot of a shared flow's buffer (NO_VALUE).
     */
    public static final Symbol EMPTY = new Symbol("NO_VALUE");

    /**
     * The mark of a closed segment list in a node's next field (kotlinx.coroutines.internal
     * ConcurrentLinkedList's CLOSED); ConcurrentNode reads it as "no successor".
     */
    public static final Symbol CLOSED = new Symbol("CLOSED");

    protected CommenterJsonMapper() {
    }

    /**
     * Compose's spring() with its defaults (spring$default): mask bits 1 and 2 stand for the
     * damping ratio and the stiffness, which are never passed here and take the defaults (damping
     * 1, stiffness 1500 = StiffnessMedium); bit 4 drops the threshold for null.
     */
    public static ScaledValueFactory createSpring(int mask, Object threshold) {
        return new ScaledValueFactory((mask & 4) != 0 ? null : threshold, 1500.0F);
    }

    /**
     * The springs of the enter/exit transitions (Compose's EnterExitTransition defaults
     * spring(stiffness = StiffnessMediumLow, visibilityThreshold = ..)): the same spring$default
     * with the stiffness fixed at 400 (StiffnessMediumLow); mask bit 4 drops the threshold for
     * null (the alpha/scale spring), bit 1 leaves the damping at its default.
     */
    public static ScaledValueFactory createFlow(int mask, Object threshold) {
        return new ScaledValueFactory((mask & 4) != 0 ? null : threshold, 400.0F);
    }

    /**
     * Compose's Animatable(initialValue) for a float (Animatable$default): the Float converter and
     * the spring's default visibility threshold, 0.01 (Spring.DefaultDisplacementThreshold).
     */
    public static AnimatedValueState createAnimatedValue(float initialValue) {
        return new AnimatedValueState(initialValue, FloatVectorConverter.defaultConverter, 0.01F);
    }

    /**
     * Whether the developer option that shows layout bounds is on (Compose's
     * getIsShowingLayoutBounds): the system property debug.layout, false when it cannot be read.
     */
    public static boolean shouldShowLayoutBounds() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Object value = systemProperties.getDeclaredMethod("getBoolean", String.class, boolean.class).invoke(null, "debug.layout", false);
            return value instanceof Boolean && (Boolean) value;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Fails unless obj is a function of that arity (a cast to FunctionN).
     */
    public static void checkArity(int arity, Object obj) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, arity);
    }

    public static void checkFunctionArity(int arity, Object obj) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, arity);
    }

    public static Map asMutableMap(Object map) {
        return TypeIntrinsics.asMutableMap(map);
    }

    /**
     * Whether value is a function of that arity (KClass.isInstance for a FunctionN class).
     */
    public static boolean matchesInt(int arity, Object value) {
        return TypeIntrinsics.isFunctionOfArity(value, arity);
    }

    public static int compareNullable(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /**
     * The slot of a ring buffer whose size is a power of two that holds the element at index.
     */
    public static void setSlot(Object[] buffer, long index, Object item) {
        buffer[((int) index) & (buffer.length - 1)] = item;
    }

    /**
     * The element names of a descriptor, as a set.
     */
    public static Set cachedElementNames(TypeDescriptor descriptor) {
        int count = descriptor.getElementsCount();
        HashSet names = new HashSet(count);
        for (int i = 0; i < count; i++) {
            names.add(descriptor.getElementName(i));
        }
        return names;
    }

    /**
     * The text cut to maxLength characters, with "..." after a cut.
     */
    public static String truncate(int maxLength, String text) {
        return text.length() <= maxLength ? text : text.substring(0, maxLength) + "...";
    }

    /**
     * Copies an android.graphics.Matrix into a 4x4 matrix held as 16 floats (Compose's
     * Matrix.setFrom): the 2-D scale, skew and translation go to their 4x4 places, perspective to
     * the last column, and the z axis stays identity.
     */
    public static void mapPoints(float[] matrix4, android.graphics.Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        matrix4[0] = v[android.graphics.Matrix.MSCALE_X];
        matrix4[1] = v[android.graphics.Matrix.MSKEW_Y];
        matrix4[2] = 0f;
        matrix4[3] = v[android.graphics.Matrix.MPERSP_0];
        matrix4[4] = v[android.graphics.Matrix.MSKEW_X];
        matrix4[5] = v[android.graphics.Matrix.MSCALE_Y];
        matrix4[6] = 0f;
        matrix4[7] = v[android.graphics.Matrix.MPERSP_1];
        matrix4[8] = 0f;
        matrix4[9] = 0f;
        matrix4[10] = 1f;
        matrix4[11] = 0f;
        matrix4[12] = v[android.graphics.Matrix.MTRANS_X];
        matrix4[13] = v[android.graphics.Matrix.MTRANS_Y];
        matrix4[14] = 0f;
        matrix4[15] = v[android.graphics.Matrix.MPERSP_2];
    }

    /**
     * The autofill content type of one Android autofill hint (Compose's ContentType(hint)).
     */
    public static AutofillContentType fromHint(String contentHint) {
        return new AutofillContentType(java.util.Collections.singleton(contentHint));
    }

    /**
     * Whether two packed color models are the same model (Compose's ColorModel equality).
     */
    public static boolean equalsPacked(long model, long other) {
        return model == other;
    }

    /**
     * The name of a packed color model (Compose's ColorModel.toString): the component count in the
     * high 32 bits and the model's index in the low ones.
     */
    public static String modelName(long model) {
        if (model == ((3L << 32) | 0L)) {
            return "Rgb";
        }
        if (model == ((3L << 32) | 1L)) {
            return "Xyz";
        }
        if (model == ((3L << 32) | 2L)) {
            return "Lab";
        }
        if (model == ((4L << 32) | 3L)) {
            return "Cmyk";
        }
        return "Unknown";
    }

    /**
     * Where key sits in an ArraySet (androidx ArraySet's indexOf(key, hash)): a binary search of
     * the sorted hashes, then a scan of the run of equal hashes on both sides for an equal key.
     * A miss returns the bitwise complement of the index where the key would be inserted.
     */
    public static int indexOf(ArraySet set, Object key, int hash) {
        int n = set.size;
        if (n == 0) {
            return -1;
        }
        int index = EmptyContainers.binarySearch(set.hashes, n, hash);
        if (index < 0) {
            return index;
        }
        if (java.util.Objects.equals(key, set.values[index])) {
            return index;
        }
        int end = index + 1;
        while (end < n && set.hashes[end] == hash) {
            if (java.util.Objects.equals(key, set.values[end])) {
                return end;
            }
            end++;
        }
        for (int i = index - 1; i >= 0 && set.hashes[i] == hash; i--) {
            if (java.util.Objects.equals(key, set.values[i])) {
                return i;
            }
        }
        return ~end;
    }

    /**
     * Reads one float of path data from s[start, end) (Compose's vector PathParser nextFloat): an
     * optional '-', digits with an optional '.', and an optional exponent. Returns the index after
     * the number in the high 32 bits and the float's bits in the low 32 bits; NaN when no digit
     * was read.
     */
    public static long parseFloatAt(int start, int end, String s) {
        int index = start;
        if (index < end && s.charAt(index) == '-') {
            index++;
        }
        int digits = 0;
        while (index < end && Character.isDigit(s.charAt(index))) {
            index++;
            digits++;
        }
        if (index < end && s.charAt(index) == '.') {
            index++;
            while (index < end && Character.isDigit(s.charAt(index))) {
                index++;
                digits++;
            }
        }
        float value = Float.NaN;
        if (digits > 0) {
            if (index < end && (s.charAt(index) | 0x20) == 'e') {
                int exponentStart = index;
                index++;
                if (index < end && (s.charAt(index) == '-' || s.charAt(index) == '+')) {
                    index++;
                }
                int exponentDigits = 0;
                while (index < end && Character.isDigit(s.charAt(index))) {
                    index++;
                    exponentDigits++;
                }
                // An 'e' without exponent digits is not part of the number.
                if (exponentDigits == 0) {
                    index = exponentStart;
                }
            }
            value = Float.parseFloat(s.substring(start, index));
        }
        return ((long) index << 32) | (Float.floatToRawIntBits(value) & 4294967295L);
    }

    /**
     * The commenters that the user has blocked, read from the comment server's answer: its success
     * flag and its bannedCommenters list (CommentoWebClient.getBlockedCommenters hands its answer here); a
     * missing name or hex becomes an empty string and a missing moderator flag false.
     */
    public static BannedCommentersResult toBlockedCommenters(kotlinx.serialization.json.JsonObject json) {
        BannedCommentersResult result = new BannedCommentersResult();
        result.success = JsonUtils.getJsonBoolean(json, "success", false);
        java.util.ArrayList<BlockedCommenter> list = new java.util.ArrayList<>();
        kotlinx.serialization.json.JsonArray array = JsonUtils.getJsonArray(json, "bannedCommenters");
        if (array != null) {
            for (kotlinx.serialization.json.JsonElement item : array) {
                BlockedCommenter commenter = new BlockedCommenter();
                String name = JsonUtils.getJsonString(item, "name");
                commenter.name = name != null ? name : "";
                String hex = JsonUtils.getJsonString(item, "commenterHex");
                commenter.commenterHex = hex != null ? hex : "";
                commenter.isModerator = JsonUtils.getJsonBoolean(item, "isModerator", false);
                list.add(commenter);
            }
        }
        result.commenters = list;
        return result;
    }

    /**
     * Fails when a scrollable container is measured with an unbounded maximum on its scroll axis
     * (Compose's checkScrollableContainerConstraints), as happens when it is nested in another
     * container scrolling the same way.
     */
    public static void checkScrollable(long constraints, Orientation orientation) {
        if (orientation == Orientation.Vertical) {
            if (PackedConstraints.maxHeight(constraints) == Integer.MAX_VALUE) {
                throw new IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed.");
            }
        } else if (PackedConstraints.maxWidth(constraints) == Integer.MAX_VALUE) {
            throw new IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed.");
        }
    }
}
