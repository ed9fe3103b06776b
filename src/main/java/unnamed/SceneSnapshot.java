/*
 * Plain mutable holder grouping a scene's render objects with a dirty flag and a version number.
 * It has no behavior of its own.
 */
package unnamed;

public final class SceneSnapshot {
    public ShaderProgram renderer;
    public Metrics inputFilter;
    public Metrics outputFilter;
    public TextureHolder[] layers;
    public QuadRenderer stateHolder;
    public FrameBuffer camera;
    public Renderer2 transform;
    public boolean dirty;
    public int version;
}
