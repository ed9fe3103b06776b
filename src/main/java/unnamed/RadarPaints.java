package unnamed;

import android.graphics.Paint;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The paints the radar draws its downloaded tiles with.
 */
public final class RadarPaints {
    /**
     * The paint a recoloured radar tile is drawn into its new bitmap with (SwitchTask kind 27).
     * No recolouring filter is applied: tiles are redrawn as they are.
     */
    public static final Lazy<Paint> tilePaint = LazyKt.lazy(() -> new Paint(Paint.FILTER_BITMAP_FLAG));

    private RadarPaints() {
    }
}
