/*
 * Holds one shared Canvas and unwraps the Android Canvas behind a RenderCanvas.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtil {
    public static final Canvas sharedCanvas = new Canvas();

    /**
     * Throws ClassCastException for anything but an AndroidRenderCanvas.
     */
    public static final Canvas canvasOf(RenderCanvas renderCanvas) {
        renderCanvas.getClass();
        return ((AndroidRenderCanvas) renderCanvas).internalCanvas;
    }
}
