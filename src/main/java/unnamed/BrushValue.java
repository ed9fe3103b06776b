package unnamed;

/**
 * A brush that paints through a shader (Compose's ShaderBrush).
 */
public abstract class BrushValue extends Brush {
}
