package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A drawable resource tinted with one colour, as a fresh drawable (moved here from the
 * CrashReporter grab bag, whose getTintedDrawable/tintedDrawable/tintedIcon/loadIcon delegate).
 */
public final class DrawableTints {
    private DrawableTints() {
    }

    public static final Drawable getTintedDrawable(Context context, int drawableResId, int color) {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, drawableResId).mutate();
        drawable.setTint(color);
        return drawable.getConstantState().newDrawable();
    }
}
