package unnamed;

import android.graphics.Shader;

/**
 * The shader of a text gradient (GradientTextStyle's brush) for one size: the brush's shader for
 * an area of that packed size, as Compose's ShaderBrushSpan derives it when the size is known
 * (Initializer case 7).
 */
public final class GradientBrush {
    public final Shader shader;

    public GradientBrush(androidx.compose.ui.graphics.ShaderBrush brush, long packedSize) {
        this.shader = AppUtilsKt.createBrushShader(brush, packedSize);
    }
}
