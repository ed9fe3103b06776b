package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Colour conversions between packed RGB ints and HSL held in a MixedVector (x hue, y saturation,
 * z lightness, each 0 to 1), bundles built from pairs, the alarm's CPU wake lock, and the cached
 * device id.
 */
public abstract class AnimatableOps {
    /**
     * The CPU wake lock that keeps a ringing alarm running; null while none is held.
     */
    public static PowerManager.WakeLock wakeLock;
    public static String deviceId;
    public static final Object deviceIdLock = new Object();
    /**
     * The shared empty array of serializers, for classes without type parameters.
     */
    public static final ElementSerializer[] EMPTY_SERIALIZERS = new ElementSerializer[0];

    public static PowerManager.WakeLock newWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlarmAlertWakeLock");
    }

    public static String computeDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A bundle holding each pair's second under its first (a string key).
     */
    public static Bundle bundleOf(ObjectPair2... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (ObjectPair2 pair : pairs) {
            String key = (String) pair.first;
            Object value = pair.second;
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof android.os.Parcelable) {
                bundle.putParcelable(key, (android.os.Parcelable) value);
            } else if (value instanceof java.io.Serializable) {
                bundle.putSerializable(key, (java.io.Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }

    public static Bundle extrasOf(ObjectPair2... pairs) {
        return bundleOf(pairs);
    }

    /**
     * Writes the colour's hue, saturation and lightness into hsl.
     */
    public static void setFromColor(int color, MixedVector hsl) {
        MathUtils.colorToVector(color, hsl);
    }

    public static void setFromRgb(int color, MixedVector hsl) {
        setFromColor(color, hsl);
    }

    public static void colorToHsl(int color, MixedVector hsl) {
        setFromColor(color, hsl);
    }

    public static void setColor(int color, MixedVector hsl) {
        setFromColor(color, hsl);
    }

    public static void apply(int color, MixedVector hsl) {
        setFromColor(color, hsl);
    }

    /**
     * The packed RGB colour (no alpha) of the hue, saturation and lightness in hsl.
     */
    public static int toColor(MixedVector hsl) {
        return MathUtils.vectorToColor(hsl);
    }

    public static int hslToColor(MixedVector hsl) {
        return toColor(hsl);
    }


    /**
     * The mark updateThreadContext returns where the context has no thread-local elements
     * (kotlinx's NO_THREAD_ELEMENTS).
     */
    public static final Object UNDEFINED = kotlinx.coroutines.internal.ThreadContextKt.NO_THREAD_ELEMENTS;

    /**
     * Installs the thread-local values of the context's elements on this thread; the returned
     * state gives the old ones back to restoreThreadContext (kotlinx's updateThreadContext).
     */
    public static Object updateThreadContext(kotlin.coroutines.CoroutineContext context, Object countOrElement) {
        return kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static Object updateContext(kotlin.coroutines.CoroutineContext context, Object countOrElement) {
        return updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(kotlin.coroutines.CoroutineContext context, Object oldState) {
        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, oldState);
    }

    public static void restoreContext(kotlin.coroutines.CoroutineContext context, Object oldState) {
        restoreThreadContext(context, oldState);
    }

    /**
     * The value of a job's final state: the state itself, unwrapped where the job stored it boxed
     * (kotlinx's unboxState).
     */
    public static Object unboxState(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }

    public static Object unboxResult(Object state) {
        return unboxState(state);
    }

    /**
     * A job's final state as a continuation's result: its failure where it completed exceptionally,
     * else the value (kotlinx's recoverResult).
     */
    public static Object recoverResult(Object state) {
        return MathUtils.recoverResult(state);
    }

    public static Object unwrapResult(Object state) {
        return recoverResult(state);
    }

    /**
     * The value of a composition local where a modifier node sits (Compose's currentValueOf for a
     * CompositionLocalConsumerModifierNode). The layout nodes in the tree keep no map of provided
     * locals yet (nothing provides one), so this gives the local's default value: a local with a
     * computed default (LazyValueProvider2) computes it, passing the node as the context when it is
     * one; any other local gives its lazily made default.
     */
    public static Object currentValueOf(Object node, StateProvider local) {
        if (local instanceof LazyValueProvider2) {
            return ((LazyValueProvider2) local).provider.load(node instanceof LoadContext ? (LoadContext) node : null);
        }
        return local.state.load(null);
    }

    /**
     * Paints every paragraph of a multi-paragraph text with one brush, each below the previous
     * (Compose's MultiParagraph.drawParagraphs: the path for at most one paragraph or a solid
     * brush, where no shader needs shifting per paragraph). The caller saves and restores the
     * canvas around it.
     */
    public static void paintDefault(ParagraphLines text, RenderCanvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, AnalyticsHolder drawStyle) {
        java.util.ArrayList items = text.lines;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            TextLayoutHolder paragraph = ((ParagraphInfo) items.get(i)).paragraph;
            paragraph.paintWithBrush(canvas, brush, alpha, shadow, decoration, drawStyle);
            canvas.translate(0.0F, paragraph.getLayoutHeight());
        }
    }

    /**
     * Pads the content by the insets (Compose's Modifier.windowInsetsPadding): the modifier
     * followed by the insets padding element, whose node pads by the part of the insets not
     * already consumed higher up (ComposeContentBlock pads its full-width column so).
     */
    public static androidx.compose.ui.Modifier padding(androidx.compose.ui.Modifier modifier, LayoutMeasurer insets) {
        return modifier.then(new ValueModifierElement(insets));
    }

    /**
     * currentValueOf for a Compose runtime composition local (a ShapeAppearance key such as
     * SkyColorKeys.colorKey). As in the StateProvider form, no provided values are seen, so the
     * local is read against an empty map and gives its default value.
     */
    /** currentValueOf under the name the styled card's updater reads its config with. */
    public static Object readLocal(Object node, androidx.compose.runtime.CompositionLocal local) {
        return currentValueOf(node, local);
    }

    public static Object currentValueOf(Object node, androidx.compose.runtime.CompositionLocal local) {
        return local.getDefaultValueHolder$runtime_release().readValue(androidx.compose.runtime.internal.PersistentCompositionLocalMapKt.persistentCompositionLocalHashMapOf());
    }

    /**
     * The contextual lookup of a descriptor of contextual kind (ViewUtils2.unwrapInline): the
     * tree's serializers module holds no contextual serializers, so nothing is found and the
     * descriptor stands as it is; it must not be null.
     */
    public static void validate(TypeDescriptor descriptor) {
        descriptor.getClass();
    }
}
