package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.semantics.Role;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The Compose modifiers and helpers that the app's Java composables (ButtonStyles,
 * WeatherTypeDialog, ExpandingMenu) call: background, clip, clickable, padding, size, height,
 * shadow, a colour resource, a tint filter and a Canvas. Sizes are in dp and colours are packed
 * Compose colours (long). The served functions that take a Dp, Color or Role carry a value-class
 * suffix in their JVM names that javac cannot write, so those are called by that name.
 */
public final class ComposeHelpers {
    /** Compose's default shadow colour, opaque black (Color.Black packed). */
    public static final long DEFAULT_SHADOW_COLOR = 0xFF000000L << 32;

    private static final Method BACKGROUND = find(BackgroundKt.class, "background-bw27NRU", Modifier.class, long.class, Shape.class);
    private static final Method CLICKABLE = find(ClickableKt.class, "clickable-XHw0xAI", Modifier.class, boolean.class, String.class, Role.class, Function0.class);
    private static final Method PADDING_ALL = find(PaddingKt.class, "padding-3ABfNKs", Modifier.class, float.class);
    private static final Method PADDING_HV = find(PaddingKt.class, "padding-VpY3zN4", Modifier.class, float.class, float.class);
    private static final Method PADDING_SIDES = find(PaddingKt.class, "padding-qDBjuR0", Modifier.class, float.class, float.class, float.class, float.class);
    private static final Method HEIGHT = find(SizeKt.class, "height-3ABfNKs", Modifier.class, float.class);
    private static final Method SIZE = find(SizeKt.class, "size-3ABfNKs", Modifier.class, float.class);
    private static final Method SHADOW = find(ShadowKt.class, "shadow-s4CzXII", Modifier.class, float.class, Shape.class, boolean.class, long.class, long.class);
    private static final Method TINT = find(ColorFilter.Companion.class, "tint-xETnrds", long.class, int.class);

    /** Compose's BlendMode.SrcIn, the blend mode of a tint. */
    private static final int BLEND_MODE_SRC_IN = 5;

    private ComposeHelpers() {
    }

    /** Fills the area behind the content with the colour, in the given shape. */
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return (Modifier) call(BACKGROUND, null, modifier, color, shape);
    }

    /** Fills the area behind the content with the colour, as a rectangle. */
    public static Modifier background(Modifier modifier, long color) {
        return background(modifier, color, RectangleShapeKt.getRectangleShape());
    }

    /** Clips the content to the shape. */
    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** Makes the element clickable (enabled, no label or role); a click runs onClick. */
    public static Modifier clickable(Modifier modifier, NoArgAction onClick) {
        Function0<Unit> action = () -> {
            onClick.invoke();
            return Unit.INSTANCE;
        };
        return (Modifier) call(CLICKABLE, null, modifier, true, null, null, action);
    }

    /** The same padding on all four sides. */
    public static Modifier paddingAll(Modifier modifier, float all) {
        return (Modifier) call(PADDING_ALL, null, modifier, all);
    }

    /** Horizontal padding on start and end, vertical padding on top and bottom. */
    public static Modifier paddingValues(Modifier modifier, float horizontal, float vertical) {
        return (Modifier) call(PADDING_HV, null, modifier, horizontal, vertical);
    }

    /**
     * Horizontal and vertical padding where the bits of mask mark the arguments left at their
     * default of 0 dp: 1 horizontal, 2 vertical.
     */
    public static Modifier paddingWithFlags(Modifier modifier, float horizontal, float vertical, int mask) {
        return paddingValues(modifier, (mask & 1) != 0 ? 0.0f : horizontal, (mask & 2) != 0 ? 0.0f : vertical);
    }

    /**
     * Padding per side; the bits of mask mark the sides left at their default of 0 dp: 1 start,
     * 2 top, 4 end, 8 bottom.
     */
    public static Modifier paddingSides(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return (Modifier) call(PADDING_SIDES, null, modifier,
                (mask & 1) != 0 ? 0.0f : start, (mask & 2) != 0 ? 0.0f : top,
                (mask & 4) != 0 ? 0.0f : end, (mask & 8) != 0 ? 0.0f : bottom);
    }

    public static Modifier height(Modifier modifier, float height) {
        return (Modifier) call(HEIGHT, null, modifier, height);
    }

    /** The same width and height. */
    public static Modifier size(Modifier modifier, float size) {
        return (Modifier) call(SIZE, null, modifier, size);
    }

    /**
     * A shadow of the elevation in the shape, with Compose's defaults: the content is clipped when
     * the elevation is above 0, and both shadow colours are black.
     */
    public static Modifier shadow(Modifier modifier, float elevation, Shape shape) {
        return (Modifier) call(SHADOW, null, modifier, elevation, shape, elevation > 0.0f, DEFAULT_SHADOW_COLOR, DEFAULT_SHADOW_COLOR);
    }

    /** The packed colour of a colour resource, read in the composition (colorResource). */
    public static long colorOf(Composer composer, int colorRes) {
        return ColorResources_androidKt.colorResource(colorRes, composer, 0);
    }

    /** A filter that paints the image in the colour (ColorFilter.tint with SrcIn). */
    public static ColorFilter tint(long color) {
        return (ColorFilter) call(TINT, ColorFilter.Companion, color, BLEND_MODE_SRC_IN);
    }

    /** A Canvas that fills the modifier's area and draws with onDraw, which gets the DrawScope. */
    public static void drawCanvas(Modifier modifier, Callback2 onDraw, Composer composer, int changed) {
        Function1<DrawScope, Unit> draw = scope -> {
            onDraw.invoke(scope);
            return Unit.INSTANCE;
        };
        CanvasKt.Canvas(modifier, draw, composer, changed & 0xe);
    }

    static Method find(Class<?> owner, String name, Class<?>... parameterTypes) {
        try {
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Compose has no " + owner.getName() + "." + name, e);
        }
    }

    static Object call(Method method, Object receiver, Object... args) {
        try {
            return method.invoke(receiver, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
