package unnamed;

/**
 * The flag of a landscape's flag pole (FlagPreloadNode): a cloth mesh over the flag's texture
 * (atlas), limitA wide and limitB high in pixels, that the native cloth code fills
 * (FlagSimulation.flagUpdateVertices with the limits, bufferA, bufferE and sampleBuffer).
 * This is a plain Java stand-in for that mesh, not a renderer: the flag is flat (unsimulated), one
 * quad. bufferA holds its four points at rest (x, y, in the unit square), bufferE its four vertices
 * (x, y, u, v; flat, they start as the unit square) and sampleBuffer the two triangles' indices.
 * scale is the landscape context's scale that the flag is shown at.
 */
public final class FlagRenderer extends DisplayObject {
    public final Metrics atlas;
    public float limitA;
    public float limitB;
    public float scale = 1.0f;
    public final float[] bufferA = {0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    public final float[] bufferE = {
            0.0f, 0.0f, 0.0f, 0.0f,
            1.0f, 0.0f, 1.0f, 0.0f,
            1.0f, 1.0f, 1.0f, 1.0f,
            0.0f, 1.0f, 0.0f, 1.0f};
    public final short[] sampleBuffer = {0, 1, 2, 0, 2, 3};

    public FlagRenderer(Metrics atlas) {
        this.atlas = atlas;
    }
}
