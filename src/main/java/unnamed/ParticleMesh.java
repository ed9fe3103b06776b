package unnamed;

/**
 * A particle quad mesh that MethodCallback (action 24) fills row by row: width and height of the
 * covered area, the rows already filled, particle density and size, and the vertex (7 floats per
 * vertex) and index buffers built so far.
 */
public abstract class ParticleMesh {
    public boolean ready;
    public int width;
    public int height;
    public int filledHeight;
    public float density;
    public int particleSize;
    public float[] vertices;
    public short[] indices;

    public abstract boolean isEnabled();
}
