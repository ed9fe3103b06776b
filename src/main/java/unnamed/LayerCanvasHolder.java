package unnamed;

/**
 * Holds the one reusable canvas wrapper of a ViewLayer (Compose's CanvasHolder): ViewLayer.record
 * swaps the wrapper's internal canvas for the shared placeholder canvas while it draws its view
 * through the container, and restores it afterwards. The container's drawCanvasChild unwraps the
 * canvas through CanvasUtil.canvasOf, which accepts only an AndroidRenderCanvas, so that is what
 * this holder keeps.
 */
public final class LayerCanvasHolder {
    public final AndroidRenderCanvas androidCanvas = new AndroidRenderCanvas();
}
