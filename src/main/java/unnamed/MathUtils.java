package unnamed;

import androidx.compose.runtime.Composer;

import com.google.android.gms.measurement.internal.zzhw;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.ArrayList;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;

import rs.core.MpLoggerKt;

public abstract class MathUtils implements ConfigResultListener {
    /**
     * Writes the colour's hue, saturation and lightness into hsl (moved here from AnimatableOps, which delegates).
     */
    public static void colorToVector(int color, MixedVector hsl) {
        float r = ((color >> 16) & 255) / 255.0f;
        float g = ((color >> 8) & 255) / 255.0f;
        float b = (color & 255) / 255.0f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float lightness = (max + min) / 2.0f;
        float hue = 0.0f;
        float saturation = 0.0f;
        float delta = max - min;
        if (delta != 0.0f) {
            saturation = lightness > 0.5f ? delta / (2.0f - max - min) : delta / (max + min);
            if (max == r) {
                hue = (g - b) / delta + (g < b ? 6.0f : 0.0f);
            } else if (max == g) {
                hue = (b - r) / delta + 2.0f;
            } else {
                hue = (r - g) / delta + 4.0f;
            }
            hue /= 6.0f;
        }
        hsl.x = hue;
        hsl.y = saturation;
        hsl.z = lightness;
    }

    public static int vectorToColor(MixedVector hsl) {
        float h = hsl.x;
        float s = hsl.y;
        float l = hsl.z;
        float r;
        float g;
        float b;
        if (s == 0.0f) {
            r = l;
            g = l;
            b = l;
        } else {
            float q = l < 0.5f ? l * (1.0f + s) : l + s - l * s;
            float p = 2.0f * l - q;
            r = hueToChannel(p, q, h + 1.0f / 3.0f);
            g = hueToChannel(p, q, h);
            b = hueToChannel(p, q, h - 1.0f / 3.0f);
        }
        return (Math.round(r * 255.0f) << 16) | (Math.round(g * 255.0f) << 8) | Math.round(b * 255.0f);
    }

    private static float hueToChannel(float p, float q, float t) {
        if (t < 0.0f) {
            t += 1.0f;
        }
        if (t > 1.0f) {
            t -= 1.0f;
        }
        if (t < 1.0f / 6.0f) {
            return p + (q - p) * 6.0f * t;
        }
        if (t < 0.5f) {
            return q;
        }
        if (t < 2.0f / 3.0f) {
            return p + (q - p) * (2.0f / 3.0f - t) * 6.0f;
        }
        return p;
    }

    /**
     * The active empty state of a job (kotlinx JobSupport's EMPTY_ACTIVE): a job takes it when its
     * only completion handler is removed.
     */
    public static final EmptyState emptyState = new EmptyState(true);

    /**
     * The integers 1 to 48 in order.
     */
    public static final int[] sequence = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48};

    /**
     * Turns a 1-based value into 0-based; 0 is rejected by throwing null, i.e. a
     * NullPointerException.
     */
    /**
     * The stereo pan of a sound at x across a view of the given width (scaleThenShift: scale 2 and
     * shift 1 give -1 at the left edge, 0 in the middle, 1 at the right edge).
     */
    public static float computePan(float x, float width, float scale, float shift) {
        return scaleThenShift(x, width, scale, shift);
    }

    public static int toZeroBased(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static boolean isAtLeastMin(MinValueProvider mvp, long value) {
        return value >= mvp.getMinValue();
    }

    /**
     * Divides by b, scales by a, then subtracts q: v=10, b=2, a=3, q=1 gives 14.
     */
    public static float scaleThenShift(float v, float b, float a, float q) {
        float qw = v / b;
        return (qw * a) - q;
    }

    public static int addStringLength(int base, String extra) {
        // String.valueOf makes a null extra count as "null", 4 characters.
        return String.valueOf(extra).length() + base;
    }

    public static FieldDescriptor withTag(int value, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(value).build()).build();
    }

    public static Object listFromEnd(int index, ArrayList<?> list) {
        // Index counts from the end with 1 as the last element: size 5 and index 1 give element 4.
        return list.get(list.size() - index);
    }

    /**
     * approxSize only sets the starting capacity; the result does not depend on it.
     */
    public static String concatFour(int approxSize, String a, String b, String q, String p) {
        return new StringBuilder(approxSize).append(a).append(b).append(q).append(p).toString();
    }

    public static String appendFloatAndChar(StringBuilder sb, float value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendIntAndChar(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String prependToBuilder(StringBuilder sb, String q) {
        return new StringBuilder(q).append((Object) sb).toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String q) {
        sb.append(a);
        sb.append(b);
        sb.append(q);
        return sb.toString();
    }

    public static String appendBooleanAndString(StringBuilder sb, boolean b, String q) {
        sb.append(b);
        sb.append(q);
        return sb.toString();
    }

    public static StringBuilder newSizedBuilder(int approxSize, String a, String b, String q, String p) {
        return new StringBuilder(approxSize).append(a).append(b).append(q).append(p);
    }

    public static StringBuilder newBuilderThree(String a, String b, String q) {
        return new StringBuilder(a).append(b).append(q);
    }

    public static StringBuilder newBuilderWithInt(String a, String b, String c, int i, String q) {
        return new StringBuilder(a).append(b).append(c).append(i).append(q);
    }

    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Check.fail is expected to throw; the returned exception lets callers write "throw" so the
     * compiler sees the path end.
     */
    public static KotlinNothingValueException throwUnreachable(String s) {
        Check.fail(s);
        return new KotlinNothingValueException();
    }

    public static void bindTo(int key, Composer composer, int flags, Function2 scope) {
        composer.updateRememberedValue(key);
        composer.apply(flags, scope);
    }

    /**
     * Remembers the composite key hash and applies it to the current node (bindTo's other name).
     */
    public static void applyCompositeKeyHash(int key, Composer composer, int flags, Function2 setter) {
        bindTo(key, composer, flags, setter);
    }

    public static void logIntSuffix(int value, String q) {
        MpLoggerKt.p(new StringBuilder(q).append(value).toString());
    }

    public static void logInfo(zzhw ctx, String q) {
        ctx.zzj().zzn().zza(q);
    }

    public static void logConcat(String a, String q) {
        MpLoggerKt.p(new StringBuilder(a).append(q).toString());
    }

    public static void logWithTag(String a, String q, String info) {
        MpLoggerKt.p(info, new StringBuilder(a).append(q).toString());
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    // The free space (total minus used) divided by parts, moved by offset: parts = 2 centres.
    public static float centerOffset(float total, float used, float parts, float offset) {
        return (total - used) / parts + offset;
    }

    /**
     * Divides by inRange and adds outMin with no output scale: x=5, inMin=1, inRange=2, outMin=10
     * gives 12.
     */
    public static float remapLinear(float x, float inMin, float inRange, float outMin) {
        return outMin + ((x - inMin) / inRange);
    }

    public static void logError(zzhw ctx, String q) {
        ctx.zzj().zzg().zza(q);
    }

    /**
     * Scales v by b/q and adds lower: v=4, b=3, q=2, lower=1 gives 7.
     */
    public static float scaleInverse(float v, float b, float q, float lower) {
        return lower + ((v * b) / q);
    }

    /**
     * Installs the thread-local values of the context's elements on this thread; the returned
     * state gives the old ones back to restoreThreadContext (kotlinx's updateThreadContext).
     */
    public static Object updateThreadContext(kotlin.coroutines.CoroutineContext context, Object countOrElement) {
        return kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(kotlin.coroutines.CoroutineContext context, Object oldState) {
        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, oldState);
    }

    /**
     * The thread-context elements of the context, counted or the one element (kotlinx's
     * threadContextElements).
     */
    public static Object threadContextOf(kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.internal.ThreadContextKt.threadContextElements(context);
    }

    /**
     * Whether the block is a compiled suspend lambda (a served BaseContinuationImpl), which makes
     * its own continuation.
     */
    public static boolean isCompiledCoroutine(Object block) {
        return block instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl;
    }

    /**
     * A job's final state as a continuation's result: its failure where it completed exceptionally,
     * else the value (kotlinx's recoverResult; moved here from AnimatableOps, which delegates).
     */
    public static Object recoverResult(Object state) {
        return state instanceof kotlinx.coroutines.CompletedExceptionally ? kotlin.ResultKt.createFailure(((kotlinx.coroutines.CompletedExceptionally) state).cause) : state;
    }

    public static int roundToInt(float value) {
        return CollectionUtils2.roundToInt(value);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Logs prefix + value.
     */
    public static void logValue(Object value, String prefix) {
        rs.core.MpLoggerKt.p(prefix + value);
    }

    public static void logValue(String prefix, String value) {
        rs.core.MpLoggerKt.p(prefix + value);
    }

    /**
     * The element index places from the end, 1 being the last (listFromEnd for any list).
     */
    public static Object fromEnd(int index, java.util.List<?> list) {
        return list.get(list.size() - index);
    }

    /** CAM16 colour math (androidx CamUtils): XYZ to the CAM16 cone space (the M16 matrix). */
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /** The inverse of XYZ_TO_CAM16RGB. */
    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.86206786f, -1.01125463f, 0.14918677f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.01584150f, -0.03412294f, 1.04996444f}};

    /** Linear sRGB (0..100) to XYZ. */
    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    /** The D65 white point in XYZ (Y = 100). */
    public static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    /**
     * The grey sRGB colour of a CIE L* lightness (androidx CamUtils.intFromLStar): black below
     * L* 1, white above 99, else the D65 white point scaled by the L* curve.
     */
    public static int labToArgb(float lStar) {
        if (lStar < 1.0f) {
            return 0xFF000000;
        }
        if (lStar > 99.0f) {
            return 0xFFFFFFFF;
        }
        float fy = (lStar + 16.0f) / 116.0f;
        float kappa = 903.2963f;
        float epsilon = 0.008856452f;
        float yT = lStar > 8.0f ? fy * fy * fy : lStar / kappa;
        boolean cubeExceedsEpsilon = fy * fy * fy > epsilon;
        float xT = cubeExceedsEpsilon ? fy * fy * fy : (116.0f * fy - 16.0f) / kappa;
        float zT = cubeExceedsEpsilon ? fy * fy * fy : (116.0f * fy - 16.0f) / kappa;
        return androidx.core.graphics.ColorUtils.XYZToColor(xT * WHITE_POINT_D65[0], yT * WHITE_POINT_D65[1], zT * WHITE_POINT_D65[2]);
    }

    /** Relative luminance Y (0..100) of a CIE L* lightness. */
    public static float yFromLStar(float lStar) {
        if (lStar > 8.0f) {
            return (float) Math.pow((lStar + 16.0) / 116.0, 3) * 100.0f;
        }
        return lStar / (24389.0f / 27.0f) * 100.0f;
    }

    /**
     * One sRGB channel (0..255) to linear light on a 0..100 scale (the sRGB transfer function),
     * as the CAM16 colour code reads it.
     */
    public static float linearizeChannel(int channel) {
        float normalized = channel / 255.0f;
        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100.0f;
        }
        return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /** prefix + middle + suffix + end + lastPart as a builder (moved here from CommonHelpers, which delegates). */
    public static StringBuilder buildMixedString(String prefix, float middle, String suffix, float end, String lastPart) {
        return new StringBuilder(prefix).append(middle).append(suffix).append(end).append(lastPart);
    }
}
