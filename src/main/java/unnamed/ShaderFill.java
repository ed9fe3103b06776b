package unnamed;

import android.graphics.Shader;

/**
 * A shader brush over a shader made beforehand (Compose's ShaderBrush(shader)): it paints any
 * size with that one shader. ParagraphLines wraps its shifted gradient in one per paragraph.
 */
public final class ShaderFill extends BrushValue {
    public final Shader shader;

    public ShaderFill(Shader shader) {
        this.shader = shader;
    }

    @Override
    public Shader createShader(long size) {
        return this.shader;
    }
}
