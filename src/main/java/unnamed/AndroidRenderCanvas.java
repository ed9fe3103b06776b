package unnamed;

/**
 * The canvas over an Android canvas (CanvasWrapper) under the name the drag shadow, the layer views
 * and CanvasUtil.canvasOf use; CanvasUtil unwraps only this kind.
 */
public class AndroidRenderCanvas extends CanvasWrapper {
}
