package unnamed;

import android.graphics.ColorFilter;

/**
 * A colour filter to draw with (Compose's ColorFilter), holding the platform filter.
 */
public class ColorFilterHolder {
    public final ColorFilter colorFilter;

    public ColorFilterHolder(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }
}
