package unnamed;

/**
 * A brush that paints through a shader (Compose's ShaderBrush).
 */
public abstract class BrushValue extends Brush {
    /** The shader that paints an area of the given packed size (Compose's ShaderBrush.createShader). */
    public abstract android.graphics.Shader createShader(long size);
}
