package unnamed;

/**
 * Makes a shader brush's shader for one size (the block of Compose AndroidTextPaint's
 * derivedStateOf { shaderBrush.createShader(size) }); StyledTextPaint keeps it as derived state
 * so the shader is rebuilt only when brush or size change.
 */
public final class ShaderFactory implements NoArgAction {
    public final BrushValue brush;
    public final long size;

    public ShaderFactory(BrushValue brush, long size) {
        this.brush = brush;
        this.size = size;
    }

    @Override
    public Object invoke() {
        return this.brush.createShader(this.size);
    }
}
