package unnamed;

import android.graphics.Canvas;

/**
 * The canvas ViewLayer swaps in while it has its container draw the layer view (Compose's
 * GraphicsViewLayer PlaceholderCanvas): it reports itself hardware-accelerated so that drawing the
 * child rebuilds the view's display list instead of skipping it.
 */
public final class PlaceholderCanvas extends Canvas {
    @Override
    public boolean isHardwareAccelerated() {
        return true;
    }
}
