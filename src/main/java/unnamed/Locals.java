package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * The composition locals the tree's lazy list reads: the graphics context, and whether a scroll
 * capture is in progress (sticky items are off then).
 */
public final class Locals {
    public static final CompositionLocal<GraphicsContext> graphics = CompositionLocalsKt.getLocalGraphicsContext();
    public static final CompositionLocal<Boolean> inspectionMode = CompositionLocalsKt.getLocalScrollCaptureInProgress();

    private Locals() {
    }
}
