package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.Log;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * The tree's copy of appcompat's ResourceManagerInternal.tintDrawable: applies a TintState to a
 * drawable for the given view state. In TintState, hasTintMode marks a set tint list and hasTint
 * a set mode (as its helpers fill it).
 */
public final class DrawableTintApplier {
    private static final String TAG = "ResourceManagerInternal";

    private DrawableTintApplier() {
    }

    public static void applyTint(Drawable drawable, TintState tint, int[] state) {
        int[] drawableState = drawable.getState();
        if (DrawableUtils.canSafelyMutateDrawable(drawable)) {
            boolean mutated = drawable.mutate() == drawable;
            if (!mutated) {
                Log.d(TAG, "Mutated drawable is not the same instance as the input.");
                return;
            }
        }
        // A stateful layer drawable keeps its state only after a reset.
        if (drawable instanceof LayerDrawable && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(drawableState);
        }
        if (tint.hasTintMode || tint.hasTint) {
            drawable.setColorFilter(createTintFilter(
                    tint.hasTintMode ? tint.tintList : null,
                    tint.hasTint ? tint.tintMode : TintManager.DEFAULT_MODE,
                    state));
        } else {
            drawable.clearColorFilter();
        }
        if (Build.VERSION.SDK_INT <= 23) {
            drawable.invalidateSelf();
        }
    }

    private static PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode, int[] state) {
        if (tint == null || tintMode == null) {
            return null;
        }
        int color = tint.getColorForState(state, Color.TRANSPARENT);
        return ResourceManagerInternal.getPorterDuffColorFilter(color, tintMode);
    }
}
