package unnamed;

/**
 * The renderer's counts for the last drawn frame, read by the debug GL view's monitor
 * (SimpleYoGlView: "Draw count", "Quad count"). Renderer2 counts the GL nodes it draws in
 * drawCount; the batched sprite quads are the GL device's part, which the stand-in renderer does
 * not rebuild, so nothing counts quadCount yet.
 */
public final class RenderStats {
    public int drawCount;
    public int quadCount;
}
