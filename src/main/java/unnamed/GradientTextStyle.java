/*
 * CharacterStyle that, on each draw-state update, applies the stored alpha to the TextPaint and
 * then installs the shader held in a derived state. The derived state wraps Initializer mode 7
 * through ObjectPools.wrapSupplier, and gradientState holds a PackedSize that starts from a fixed
 * packed long.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Text style that applies a shader to the drawn text.
 */
public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {

    public final androidx.compose.ui.graphics.ShaderBrush colors;
    public final MutableState gradientState;
    public final float alpha;
    public final DerivedSnapshotState shader;

    public GradientTextStyle(androidx.compose.ui.graphics.ShaderBrush gradientColors_, float alpha_) {
        colors = gradientColors_;
        alpha = alpha_;
        gradientState = Platform.mutableStateOf(new PackedSize(9205357640488583168L));
        shader = ObjectPools.wrapSupplier(new Initializer(this, 7));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        AppUtilsKt.setAlphaFraction(textPaint, alpha);
        // getValue is read on every draw, so the paint gets whatever shader the derived state
        // gives at that moment.
        textPaint.setShader((Shader) shader.getValue());
    }
}
