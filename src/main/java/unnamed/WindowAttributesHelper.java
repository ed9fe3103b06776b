package unnamed;

import android.view.WindowManager;

/**
 * Window attribute calls of API 28.
 */
public abstract class WindowAttributesHelper {
    /**
     * Lets the window lay out into the display cutout on the short edges, so the edge-to-edge
     * landscape also fills the notch area.
     */
    public static void setCutoutMode(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
