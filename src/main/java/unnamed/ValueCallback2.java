package unnamed;

/**
 * A render-to-texture pass: the renderer hands itself to onResult before it draws the stage, so
 * the pass can draw its content into its own framebuffer (ScreenTextureObject).
 */
public interface ValueCallback2 {
    void onResult(AndroidPixiRenderer renderer);
}
