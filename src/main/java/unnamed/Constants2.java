/*
 * Gathers shared constants and a family of small helper objects told apart by an int kind. The
 * static fields hold Compose alignment biases, coroutine context keys, a default layout direction
 * and density, and many aliases that point at one and the same instance. Each Constants2 instance
 * serves several provider interfaces at once. Only getWindowRect reads kind, choosing among
 * display-size, navigation-bar and reflective window-configuration strategies; the other overrides
 * answer the same for every kind. The static helpers work on eight-float colour transforms, with
 * multipliers for red, green, blue and alpha in slots 0 to 3 and matching offsets in slots 4 to 7,
 * and on cubic-bezier easing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import androidx.compose.ui.Modifier;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;

public final class Constants2 implements WindowRectProvider, Transformer, DisplayScaleProvider, TimedLayoutContext, LayoutDirectionProvider, ContextKey {
    public static DefaultProvider sDefaultProvider;
    /**
     * The preset (skin) an arena actor is built with and goes back to after a scene (PigJudgeScene):
     * none of its own, null, as SpineGaitActor.skinState starts.
     */
    public static final String DEFAULT_PRESET = null;
    /** The default of a composition local that provides none (SwitchSupplier case 15, Defaults2's renderer). */
    public static final Object DEFAULT_VALUE = null;
    /**
     * Biases run from -1 (start or top) through 0 (centre) to 1 (end or bottom). The first
     * argument is horizontal and the second vertical, as ALIGN_TOP_CENTER (0, -1) shows.
     */
    public static final BiasAlignment ALIGN_TOP_START = new BiasAlignment(-1.0F, -1.0F);
    public static final BiasAlignment ALIGN_TOP_CENTER = new BiasAlignment(0.0F, -1.0F);
    public static final BiasAlignment ALIGN_TOP_END = new BiasAlignment(1.0F, -1.0F);
    public static final BiasAlignment ALIGN_CENTER_START = new BiasAlignment(-1.0F, 0.0F);
    public static final BiasAlignment ALIGN_CENTER = new BiasAlignment(0.0F, 0.0F);
    public static final BiasAlignment ALIGN_CENTER_END = new BiasAlignment(1.0F, 0.0F);
    public static final BiasAlignment ALIGN_BOTTOM_START = new BiasAlignment(-1.0F, 1.0F);
    public static final BiasAlignment ALIGN_BOTTOM_CENTER = new BiasAlignment(0.0F, 1.0F);
    public static final BiasAlignment ALIGN_BOTTOM_END = new BiasAlignment(1.0F, 1.0F);
    /**
     * The single-axis biases use the same -1 to 1 scale: VerticalBias for top, centre and bottom,
     * HorizontalBias for start and centre.
     */
    public static final VerticalBias ALIGN_TOP = new VerticalBias(-1.0F);
    public static final VerticalBias ALIGN_CENTER_VERTICALLY = new VerticalBias(0.0F);
    public static final VerticalBias ALIGN_BOTTOM = new VerticalBias(1.0F);
    public static final HorizontalBias ALIGN_START = new HorizontalBias(-1.0F);
    public static final HorizontalBias ALIGN_CENTER_HORIZONTALLY = new HorizontalBias(0.0F);
    /**
     * Each alias holds the very same object as its source, so START_BIAS == ALIGN_START is true.
     * Pointing one declaration at another object leaves the others unchanged.
     */
    public static final HorizontalBias HORIZONTAL_START = ALIGN_START, START_ALIGN = ALIGN_START, DEFAULT_ALIGN = ALIGN_START, START_BIAS = ALIGN_START;
    public static final HorizontalBias HORIZONTAL_CENTER = ALIGN_CENTER_HORIZONTALLY, CENTER_HORIZONTAL_BIAS = ALIGN_CENTER_HORIZONTALLY;
    public static final VerticalBias VERTICAL_CENTER = ALIGN_CENTER_VERTICALLY, centerVertically = ALIGN_CENTER_VERTICALLY;
    public static final VerticalBias VERTICAL_END = ALIGN_BOTTOM;
    public static final BiasAlignment TOP_START = ALIGN_TOP_START;

    static {
        new HorizontalBias(1.0F);
    }

    /** The density helper below API 34 (getScale reads the display metrics). */
    public static final Constants2 defaultBackend = new Constants2(0);
    /**
     * Kind 1: getWindowRect returns the display's real size anchored at 0,0. It falls back to
     * getRectSize when the real size reports 0 in either dimension.
     */
    public static final Constants2 UNBOUNDED = new Constants2(1);
    /** The autofill data types of text and toggle elements (View.AUTOFILL_TYPE_TEXT, AUTOFILL_TYPE_TOGGLE). */
    public static final AndroidContentDataType DATA_TYPE_TEXT = new AndroidContentDataType(android.view.View.AUTOFILL_TYPE_TEXT);
    public static final AndroidContentDataType DATA_TYPE_TOGGLE = new AndroidContentDataType(android.view.View.AUTOFILL_TYPE_TOGGLE);
    /**
     * Kind 2: getWindowRect takes the default display's rect and, outside multi-window mode, grows
     * it over a navigation bar found at the bottom or right edge.
     */
    public static final Constants2 FIXED = new Constants2(2);
    /**
     * Kind 3: getWindowRect reads the window configuration by reflection, then grows the rect over
     * the navigation bar and the display cutout's safe insets. It is also what the default branch
     * falls back to.
     */
    public static final Constants2 WRAP = new Constants2(3);
    /**
     * Kind 4 and every kind not listed as 1, 2 or 3 take getWindowRect's default branch.
     */
    public static final Constants2 EXPAND = new Constants2(4);
    public static final Constants2 MIN = new Constants2(5);
    public static final ThrowHelpers INTRINSIC = new ThrowHelpers(12);
    public static final Constants2 FILL = new Constants2(7);
    public static final AndroidContentDataType HORIZONTAL = new AndroidContentDataType(1);
    public static final AndroidContentDataType VERTICAL = new AndroidContentDataType(2);
    public static final ContinuationInterceptor.Key LEFT = ContinuationInterceptor.Key;
    /**
     * LEFT is the key of a coroutine context's dispatcher (kotlin's ContinuationInterceptor.Key);
     * JOB_KEY (IMAGE) is the key of its job (kotlinx Job.Key).
     */
    public static final ContinuationInterceptor.Key KEY = LEFT, INTERCEPTOR_KEY = LEFT;
    public static final Job.Key JOB_KEY = Job.Key, jobKey = Job.Key, JOB = Job.Key;
    /**
     * The key of a context's coroutine exception handler (kotlinx CoroutineExceptionHandler.Key).
     */
    public static final CoroutineExceptionHandler.Key EXCEPTION_HANDLER_KEY = CoroutineExceptionHandler.Key, ERROR_HANDLER_KEY = CoroutineExceptionHandler.Key;
    /**
     * Kinds 10 and up, like 0, 4, 5 and 7, reach getWindowRect's default branch, so all of them
     * give the same window bounds.
     */
    public static final Constants2 RIGHT = new Constants2(10);
    public static final Constants2 TOP = new Constants2(12);
    public static final Constants2 BOTTOM = new Constants2(13);
    public static final Constants2 BASELINE = new Constants2(14);
    /**
     * getLayoutDirection returns this for every instance, whatever its kind.
     */
    public static final LayoutDirection DEFAULT_LAYOUT_DIRECTION = LayoutDirection.Ltr;
    /**
     * Returned by getRenderContext for every instance, so every kind reports one and the same
     * density object.
     */
    public static final DensityImpl DEFAULT_DENSITY = new DensityImpl(1.0F, 1.0F);
    public static final Constants2 ALPHA = new Constants2(15);
    public static final Constants2 COLOR = new Constants2(16);
    /**
     * NaN never equals itself, so any comparison of these sides with == is false. Detect this rect
     * by identity or with isNaN.
     */
    public static final Rect2 UNSPECIFIED_RECT = new Rect2(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final Constants2 BRUSH = new Constants2(18);
    public static final Constants2 PATH = new Constants2(19);
    public static final Constants2 SHADOW = new Constants2(20);
    public static final Constants2 PAINT = new Constants2(22);
    public static final Job.Key IMAGE = Job.Key;
    public static final Constants2 SIZE = new Constants2(24);
    public static final Constants2 OFFSET = new Constants2(25);
    public static final UndefinedValueProvider DEFAULT_SHAPE = new UndefinedValueProvider();
    // The undefined arena level: an actor or target on no level, whose depth is free. It is the
    // level id that DEFAULT_SHAPE holds (SkiScript and the dog's actions set it to leave their
    // level; ArenaPropertyCallback leaves depth alone for it), declared after it so that it is set.
    public static final UndefinedValueProvider UNDEFINED = DEFAULT_SHAPE;
    public static final UndefinedValueProvider NO_LEVEL = UNDEFINED;
    /** The same "no level", under the name the skating cow takes it by (its depth is left alone). */
    public static final UndefinedValueProvider DEFAULT_STYLE = NO_LEVEL;
    public static final Constants2 CONSTRAINTS = new Constants2(29);
    /**
     * Read only by the switch in getWindowRect; every other instance method ignores it.
     */
    public final int kind;

    public Constants2(int kind) {
        this.kind = kind;
    }

    /**
     * The result goes into out, or over color itself when out is null. Multipliers are copied, the
     * alpha multiplier is replaced by alpha, and the alpha offset is scaled by alpha. Example:
     * alpha 0.5 on an alpha offset of 0.2 gives slot 3 = 0.5 and slot 7 = 0.1. When out is color,
     * each slot reads only its own source index, so overwriting slot 3 first does not affect slot
     * 7.
     */
    public static final float[] copyWithAlpha(float alpha, float[] color, float[] out) {
        float[] result = out != null ? out : color;
        result[0] = color[0] * 1.0F;
        result[1] = color[1] * 1.0F;
        result[2] = color[2] * 1.0F;
        result[3] = alpha;
        result[4] = color[4] * 1.0F;
        result[5] = color[5] * 1.0F;
        result[6] = color[6] * 1.0F;
        result[7] = color[7] * alpha;
        return result;
    }

    /**
     * Computes the activity's window bounds in pixels by the strategy its kind picks. Several
     * branches reach hidden platform members through reflection and turn a failed lookup into a
     * logged warning plus a simpler measurement.
     */
    @Override
    public Rect getWindowRect(Activity activity) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        int kind = this.kind;
        // Only the kind-3 branch fills this; it stays null when the reflective lookup fails or
        // finds no cutout.
        DisplayCutout cutout = null;
        int navigationBarHeight = 0;
        switch (kind) {
            case 1: {
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                Rect rect = new Rect();
                // A zero dimension is taken as an unknown real size, so getRectSize supplies the
                // answer instead.
                if (point.x != 0 && point.y != 0) {
                    rect.right = point.x;
                    rect.bottom = point.y;
                    return rect;
                }
                defaultDisplay.getRectSize(rect);
                return rect;
            }
            case 2: {
                Rect rect = new Rect();
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                defaultDisplay.getRectSize(rect);
                // In multi-window mode the rect is returned exactly as getRectSize gave it.
                if (!activity.isInMultiWindowMode()) {
                    Point point = new Point();
                    defaultDisplay.getRealSize(point);
                    Resources resources = activity.getResources();
                    // The platform dimension is looked up by name. getIdentifier returns 0 when it
                    // is absent, so the bar height then stays 0 and neither edge test can add
                    // anything.
                    int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    if (identifier > 0) {
                        navigationBarHeight = resources.getDimensionPixelSize(identifier);
                    }
                    // Extend the rect over the navigation bar when it sits at the bottom or right edge
                    if (rect.bottom + navigationBarHeight == point.y) {
                        // Example: app area bottom 2280, bar 120, real height 2400. Since 2280 +
                        // 120 matches, bottom becomes 2400. The right edge is tried only when the
                        // bottom does not match.
                        rect.bottom = rect.bottom + navigationBarHeight;
                    } else if (rect.right + navigationBarHeight == point.x) {
                        rect.right = rect.right + navigationBarHeight;
                    }
                }
                return rect;
            }
            case 3: {
                Rect rect = new Rect();
                Configuration configuration = activity.getResources().getConfiguration();
                try {
                    // Reads Configuration's hidden windowConfiguration field. The same reflective
                    // path is used again in the default branch.
                    Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                    declaredField.setAccessible(true);
                    Object windowConfiguration = declaredField.get(configuration);
                    if (activity.isInMultiWindowMode()) {
                        // Multi-window mode takes getBounds; otherwise getAppBounds is taken.
                        // Either result is copied into rect, so the object read through reflection
                        // is not changed by the later edits.
                        Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds")
                                .invoke(windowConfiguration);
                        rect.set((Rect) bounds);
                    } else {
                        Object bounds = windowConfiguration.getClass().getDeclaredMethod("getAppBounds")
                                .invoke(windowConfiguration);
                        rect.set((Rect) bounds);
                    }
                } catch (Exception e) {
                    // Only the four reflection exceptions are logged and answered with
                    // getRectSize; any other exception is rethrown to the caller.
                    if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                            && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                        throw e;
                    }
                    Log.w(NameHolder.simpleName, e);
                    activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                }
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                // Same bar test as kind 2, with one more case: a left edge exactly equal to the
                // bar height is taken as a bar on the left and moved to 0.
                if (!activity.isInMultiWindowMode()) {
                    Resources resources = activity.getResources();
                    int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    int dimensionPixelSize;
                    if (identifier > 0) {
                        dimensionPixelSize = resources.getDimensionPixelSize(identifier);
                    } else {
                        dimensionPixelSize = 0;
                    }
                    if (rect.bottom + dimensionPixelSize == point.y) {
                        rect.bottom = rect.bottom + dimensionPixelSize;
                    } else if (rect.right + dimensionPixelSize == point.x) {
                        rect.right = rect.right + dimensionPixelSize;
                    } else if (rect.left == dimensionPixelSize) {
                        rect.left = 0;
                    }
                }
                // The cutout is looked up only when the rect is still smaller than the real
                // display in width or height and the activity is not in multi-window mode.
                if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode()) {
                    try {
                        // Builds a DisplayInfo through reflection, has Display.getDisplayInfo fill
                        // it, and reads its displayCutout field.
                        Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor();
                        constructor.setAccessible(true);
                        Object displayInfo = constructor.newInstance();
                        Method declaredMethod = defaultDisplay.getClass()
                                .getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                        declaredMethod.setAccessible(true);
                        declaredMethod.invoke(defaultDisplay, displayInfo);
                        Field declaredField = displayInfo.getClass().getDeclaredField("displayCutout");
                        declaredField.setAccessible(true);
                        Object cutoutValue = declaredField.get(displayInfo);
                        // instanceof also rejects null, so a display without a cutout leaves
                        // cutout null and the rect unchanged.
                        if (cutoutValue instanceof DisplayCutout) {
                            cutout = (DisplayCutout) cutoutValue;
                        }
                    } catch (Exception e) {
                        // The six listed reflection exceptions are logged and the rect is kept as
                        // it is; any other exception is rethrown.
                        if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException)
                                && !(e instanceof NoSuchFieldException) && !(e instanceof IllegalAccessException)
                                && !(e instanceof InvocationTargetException)
                                && !(e instanceof InstantiationException)) {
                            throw e;
                        }
                        Log.w(NameHolder.simpleName, e);
                    }
                    // Extend the rect over the display cutout's safe insets
                    if (cutout != null) {
                        // Each edge is tested on its own: a gap that equals that side's safe inset
                        // is closed. Example: real width 1080, rect.right 1000 and a right inset
                        // of 80 give right 1080.
                        if (rect.left == cutout.getSafeInsetLeft()) {
                            rect.left = 0;
                        }
                        if (point.x - rect.right == cutout.getSafeInsetRight()) {
                            rect.right = cutout.getSafeInsetRight() + rect.right;
                        }
                        if (rect.top == cutout.getSafeInsetTop()) {
                            rect.top = 0;
                        }
                        if (point.y - rect.bottom == cutout.getSafeInsetBottom()) {
                            rect.bottom = cutout.getSafeInsetBottom() + rect.bottom;
                        }
                    }
                }
                return rect;
            }
            default: {
                Configuration configuration = activity.getResources().getConfiguration();
                Rect rect;
                try {
                    Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                    declaredField.setAccessible(true);
                    Object windowConfiguration = declaredField.get(configuration);
                    // Unlike kind 3, this branch takes getBounds whether or not the activity is in
                    // multi-window mode, and it applies no navigation-bar or cutout adjustment.
                    Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds")
                            .invoke(windowConfiguration);
                    rect = new Rect((Rect) bounds);
                } catch (Exception e) {
                    if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                            && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                        throw e;
                    }
                    Log.w(NameHolder.simpleName, e);
                    // Falls back to WRAP, the kind-3 strategy, for the same activity. Kind 3
                    // handles its own reflection failures, so this fallback does not recurse.
                    rect = WRAP.getWindowRect(activity);
                }
                return rect;
            }
        }
    }

    @Override
    public long getTimeMillis() {
        // Returns the same fixed value on every call and for every kind; no clock is read.
        return 9205357640488583168L;
    }

    /**
     * Allocates a new array and leaves both inputs untouched. Only the four multipliers are
     * scaled, channel by channel, by scale's four values; the offsets are copied as they are.
     */
    public static float[] scaleByTransform(float[] color, Vector4 scale) {
        return new float[]{color[0] * scale.values[0], color[1] * scale.values[1], color[2] * scale.values[2], color[3] * scale.values[3], color[4], color[5], color[6], color[7]};
    }

    /**
     * Combines two transforms, applying first and then second. A null on either side acts as the
     * identity, and the other array itself is returned, not a copy. With both present the result
     * goes into out, or over first when out is null. Per channel the multiplier is m1*m2 and the
     * offset is o1*m2 + o2. Example: red 0.5 with offset 0.1, then 2 with offset 0.2, gives
     * multiplier 1.0 and offset 0.4.
     */
    public static final float[] multiplyRgba(float[] first, float[] second, float[] out) {
        if (second == null) {
            return first;
        } else if (first == null) {
            return second;
        } else {
            float[] result = out != null ? out : first;
            result[0] = first[0] * second[0];
            result[1] = first[1] * second[1];
            result[2] = first[2] * second[2];
            result[3] = first[3] * second[3];
            result[4] = first[4] * second[0] + second[4];
            result[5] = first[5] * second[1] + second[5];
            result[6] = first[6] * second[2] + second[6];
            result[7] = first[7] * second[3] + second[7];
            return result;
        }
    }

    /** multiplyRgba under the name the composite colour transforms use. */
    public static float[] concatColorTransform(float[] first, float[] second, float[] out) {
        return multiplyRgba(first, second, out);
    }

    /**
     * Dims a colour transform: out gets source with its red, green and blue scaled by brightness
     * (multipliers and offsets alike; alpha kept), so 1 leaves it as it is and 0 gives black.
     * HueRotator dims its front sprite by the cosine of its angle so.
     */
    public static float[] applyBrightness(float brightness, float[] source, float[] out) {
        // All eight slots are copied first so that the alpha multiplier and alpha offset (3 and 7)
        // carry over unchanged. out must be a non-null array of at least eight floats.
        for (int i = 0; i < 8; i++) {
            out[i] = source[i];
        }
        for (int i = 0; i < 3; i++) {
            out[i] = source[i] * brightness;
            out[i + 4] = source[i + 4] * brightness;
        }
        return out;
    }

    /** createColorArray under the name some callers use. */
    public static float[] newColorTransform(float value, int flags) {
        return createColorArray(value, flags);
    }

    public static float[] createColorArray(float value, int flags) {
        // Only bit 1 of flags is read: it forces value to 1, which yields the identity transform.
        // Example: (0.5, 0) halves every channel, alpha included, while (0.5, 3) changes nothing.
        if ((flags & 1) != 0) {
            value = 1.0F;
        }
        return new float[]{value, value, value, value, 0.0F, 0.0F, 0.0F, 0.0F};
    }

    @Override
    public float getScale(Context context) {
        // Gives the same answer for every kind: the display's density, e.g. 2.0 on a 320 dpi
        // screen.
        return context.getResources().getDisplayMetrics().density;
    }

    public static float[] copyColor(float[] source, float[] target) {
        // A null target gets a fresh identity array that is then fully overwritten. Callers
        // passing null must use the returned array.
        if (target == null) {
            target = createColorArray(0.0F, 3);
        }
        target[0] = source[0];
        target[1] = source[1];
        target[2] = source[2];
        target[3] = source[3];
        target[4] = source[4];
        target[5] = source[5];
        target[6] = source[6];
        target[7] = source[7];
        return target;
    }

    /**
     * Fills a PreferenceStore with four entries, the item stored as its JSON string. Only flag bit
     * 8 is read, and it turns scrollToComments off. Example: flags 0 gives true and flags 8 gives
     * false.
     */
    public static PreferenceStore buildLocationArgs(String locationId, boolean isGeoLocation, LandscapeViewItem item, int flags) {
        boolean scrollToComments = (flags & 8) == 0;
        PreferenceStore arguments = new PreferenceStore();
        Map values = arguments.values;
        values.put("locationId", locationId);
        values.put("isGeoLocation", isGeoLocation);
        values.put("item", item.toJsonString());
        values.put("scrollToComments", scrollToComments);
        return arguments;
    }

    public static float solveBezierProgress(Vector2 p1, Vector2 p2, float progress) {
        // Progress within 0.001 of either end snaps to 0 or 1 without searching. Between those
        // bounds the curve runs from (0,0) to (1,1), with control points p1 and p2 holding x in
        // values[0] and y in values[1].
        if (progress > 0.999F) {
            return 1.0F;
        } else if (progress < 0.001F) {
            return 0.0F;
        } else {
            float left = 0.0F;
            float right = 1.0F;
            float midT = 0.0F;

            // Bisect for the curve parameter whose x matches progress
            for (int iter = 0; iter < 12; ++iter) {
                midT = MathUtil.blend(right, left, 0.5F, left);
                float midX = cubicBezier(p1.values[0], p2.values[0], midT);
                // Moving left up when midX is too small relies on x growing with t, which holds
                // when both control x values lie in 0..1.
                if (midX < progress) {
                    left = midT;
                } else {
                    right = midT;
                }
            }
            return cubicBezier(p1.values[1], p2.values[1], midT);
        }
    }

    // cubic bezier function
    public static float cubicBezier(float p1, float p2, float t) {
        // One coordinate of a cubic bezier whose end points are fixed at 0 and 1, so the first
        // term is always 0. Example: p1 0.25, p2 0.75 at t 0.5 gives 0.09375 + 0.28125 + 0.125 =
        // 0.5.
        return 0.0F * (1 - t) * (1 - t) * (1 - t) +
            3.0F * p1 * t * (1 - t) * (1 - t) +
            3.0F * p2 * t * t * (1 - t) +
            1.0F * t * t * t;
    }

    public Modifier alignModifier(Modifier modifier, BiasAlignment alignment) {
        // then appends the StateBinding after everything already in modifier; the receiver's kind
        // plays no part.
        return modifier.then(new StateBinding(alignment));
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return DEFAULT_LAYOUT_DIRECTION;
    }

    /**
     * Area of the trapezoid under the segment from p1 to p2 down to y = 0: a rectangle of minY by
     * dx plus a triangle, which equals dx*(y1+y2)/2. Example: (0,1) to (2,3) gives 2 + 2 = 4. A p2
     * left of p1 makes the area negative.
     */
    public static float areaBetween(Vector2 p1, Vector2 p2) {
        float dx = (p2.values[0] - p1.values[0]) * 1F;
        float minY = Math.min(p1.values[1], p2.values[1]);
        float maxY = Math.max(p1.values[1], p2.values[1]);
        float avgY = (minY * dx) + (0.5F * dx * (maxY - minY));
        return avgY;
    }

    public static float smoothStep(
        float val1,
        float val2,
        float val3
    ) {
        // Clamps val3's position between the edges val1 and val2 to 0..1, then eases it with 3p^2
        // - 2p^3. Example: edges 0 and 10 with val3 2.5 give p 0.25 and a result of 0.15625. Equal
        // edges make the division infinite, which clamps to 0 or 1, or NaN when val3 also equals
        // them, and a NaN passes through the clamp unchanged.
        float progress = Math.min(Math.max((val3 - val1) / (val2 - val1), 0), 1);
        float smoothStep = (progress * progress) * (3 - 2 * progress);
        return smoothStep;
    }

    @Override
    public UnitConverter getRenderContext() {
        return DEFAULT_DENSITY;
    }

    /**
     * The content is encoded with CharsetHolder.UTF_8 (Kotlin's Charsets.UTF_8), not the platform default.
     */
    public static ByteSource createByteSource(String name, String content) {
        Charset charset = CharsetHolder.UTF_8;
        return new ByteSource(name, content.getBytes(charset));
    }

    public static void setColorFromArgb(int rgb, float[] color) {
        // Alpha is fixed at 1, and any top byte of rgb is not read.
        setColorRgb(color, 1.0F, rgb);
    }

    public static final void setColorRgb(float[] arr, float alpha, int color) {
        // Sets the colour as multipliers with zero offsets, so white content takes the colour
        // exactly. Example: 0xFF8000 gives 1.0, about 0.502 and 0.
        arr[0] = (float)(color >> 16 & 255) / (float)255;
        arr[1] = (float)(color >> 8 & 255) / (float)255;
        arr[2] = (float)(color & 255) / (float)255;
        arr[3] = alpha;
        arr[4] = 0.0F;
        arr[5] = 0.0F;
        arr[6] = 0.0F;
        arr[7] = 0.0F;
    }

    public static void setColorFromArgbOffset(int rgb, float[] color) {
        setColorRgbWithAlpha(color, 1.0F, rgb);
    }

    public static final void setColorRgbWithAlpha(float[] arr, float alpha, int color) {
        // Zeroes the red, green and blue multipliers and puts the colour in the offsets, so every
        // pixel's colour is replaced by it while alpha is only scaled. The alpha offset stays 0.
        arr[0] = 0.0F;
        arr[1] = 0.0F;
        arr[2] = 0.0F;
        arr[3] = alpha;
        arr[4] = (float)(color >> 16 & 255) / (float)255;
        arr[5] = (float)(color >> 8 & 255) / (float)255;
        arr[6] = (float)(color & 255) / (float)255;
        arr[7] = (float)0;
    }

    public static void setScaledColor(float[] color, float alpha, int rgbColor) {
        // Alpha is clamped to 0..1 and mixes each channel linearly toward the colour: c*(1-a) +
        // rgb*a. Example: a 0.25 with pure red leaves multipliers of 0.75 and a red offset of
        // 0.25, so white stays fully red-saturated at 1.
        float clampedAlpha = Math.max(0.0F, Math.min(1.0F, alpha));
        float red = (float)(rgbColor >> 16 & 255) / (float)255;
        float green = (float)(rgbColor >> 8 & 255) / (float)255;
        float blue = (float)(rgbColor & 255) / (float)255;
        float oneMinusAlpha = 1.0F - clampedAlpha;

        color[0] = oneMinusAlpha;
        color[1] = oneMinusAlpha;
        color[2] = oneMinusAlpha;
        color[3] = 1.0F;
        color[4] = red * clampedAlpha;
        color[5] = green * clampedAlpha;
        color[6] = blue * clampedAlpha;
        color[7] = 0;
    }

    public static final void setBlendedColor(float[] color, float alpha, int base, int overlay) {
        // The overlay's own top byte is its weight. Base channels become multipliers scaled by 1
        // minus that weight, and the overlay's channels become offsets scaled by it; base's top
        // byte is not read. Example: overlay weight 128 gives about 0.502, so a white base leaves
        // multipliers of about 0.498.
        float overlayAlpha = (float)(overlay >> 24 & 255) / 255.0F;
        float invAlpha = (float)1 - overlayAlpha;
        float red = (float)(base >> 16 & 255) / 255.0F;
        float green = (float)(base >> 8 & 255) / 255.0F;
        float blue = (float)(base & 255) / 255.0F;

        color[0] = red * invAlpha;
        color[1] = green * invAlpha;
        color[2] = blue * invAlpha;
        color[3] = alpha;
        color[4] = (float)(overlay >> 16 & 255) / 255.0F * overlayAlpha;
        color[5] = (float)(overlay >> 8 & 255) / 255.0F * overlayAlpha;
        color[6] = (float)(overlay & 255) / 255.0F * overlayAlpha;
        color[7] = (float)0;
    }

    public static void setBlendedColorPair(float[] color, int base, int overlay) {
        // The same blend with the alpha multiplier fixed at 1.
        setBlendedColor(color, (float)1, base, overlay);
    }

    /** Compose's Box default content alignment (top start), which the Box measure policies are built with. */
    public static final androidx.compose.ui.Alignment defaultAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();

    /**
     * Marks a slot of a JSON reader's path that holds no element (kotlinx.serialization's JsonPath
     * tombstone): LayoutTextHolder.describePath writes nothing for it.
     */
    public static final Object SKIPPED_ENTRY = new Object();

    /**
     * Marks a JSON reader's path slot whose element was not recorded: LayoutTextHolder.describePath
     * writes "[<debug info disabled>]" for it.
     */
    public static final Object DEBUG_INFO_DISABLED = new Object();
}
