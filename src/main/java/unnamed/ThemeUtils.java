/*
 * Resolves theme colors for widgets. resolveColor and resolveColorStateList read one attribute
 * through a shared one-slot array. resolveDisabledColor prefers a stateful list's disabled color
 * and otherwise fades the plain color by the theme's disabledAlpha. checkAppCompatTheme only logs
 * an error when the theme lacks windowActionBar.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    /**
     * One TypedValue per thread, created on first use in resolveDisabledColor and reused after
     * that.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();
    public static final int[] EMPTY_STATE = new int[0];
    /**
     * Each resolve call writes the requested attribute into slot 0 just before obtaining the
     * reader.
     */
    public static final int[] SCRATCH_STATE = new int[1];
    public static final int[] STATE_CHECKED = new int[]{android.R.attr.state_checked};
    /**
     * The negated attribute matches any state where enabled is absent.
     */
    public static final int[] STATE_DISABLED = new int[]{-android.R.attr.state_enabled};
    public static final int[] STATE_FOCUSED = new int[]{android.R.attr.state_focused};
    public static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};

    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray taArr = context.obtainStyledAttributes(Styleables.APP_COMPAT_THEME);
        try {
            if (!taArr.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            // The finally block recycles the TypedArray whether or not the check passes.
            taArr.recycle();
        }
    }

    public static int resolveDisabledColor(Context context, int colorResId) {
        ColorStateList csl = resolveColorStateList(context, colorResId);
        // A stateful list answers for the disabled state directly, falling back to its default
        // color.
        if (csl != null && csl.isStateful()) {
            return csl.getColorForState(STATE_DISABLED, csl.getDefaultColor());
        }

        ThreadLocal threadLocal = typedValueCache;
        TypedValue tv = (TypedValue) threadLocal.get();
        if (tv == null) {
            tv = new TypedValue();
            threadLocal.set(tv);
        }

        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);
        float disabledAlpha = tv.getFloat();

        int baseColor = resolveColor(context, colorResId);
        // Scales the color's own alpha, e.g. alpha 255 with disabledAlpha 0.5 gives round(127.5) =
        // 128.
        return ColorUtils.withAlpha(baseColor, Math.round((float) Color.alpha(baseColor) * disabledAlpha));
    }

    public static int resolveColor(Context context, int colorResId) {
        int[] scratch = SCRATCH_STATE;
        scratch[0] = colorResId;
        AttributeReader attrs = AttributeReader.obtain(context, null, scratch);
        try {
            // Index 0 is the single requested attribute; an absent value yields 0.
            return attrs.attributes.getColor(0, 0);
        } finally {
            attrs.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int colorResId) {
        int[] scratch = SCRATCH_STATE;
        scratch[0] = colorResId;
        AttributeReader attrs = AttributeReader.obtain(context, null, scratch);
        try {
            return attrs.getColorStateList(0);
        } finally {
            attrs.recycle();
        }
    }
}
