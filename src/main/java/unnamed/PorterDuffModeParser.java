package unnamed;

import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.DrawableUtilsAccess;

/**
 * The tree's copy of appcompat's DrawableUtils: the drawable fix its image helper applies.
 */
public final class PorterDuffModeParser {
    private PorterDuffModeParser() {
    }

    /** Forces the state change that vector drawables on API 29-30 miss. */
    public static void fixDrawable(Drawable drawable) {
        DrawableUtilsAccess.fixDrawable(drawable);
    }
}
