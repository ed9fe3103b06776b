/*
 * Wraps an Android Paint and applies this code's opacity, blend mode, color, color filter and
 * style values to it.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

public final class PaintWrapper implements DrawTarget {
    public ColorFilterHolder colorFilterHolder;

    public final Paint paint;
    public Shader shader;
    public int blendMode;

    public PaintWrapper(Paint paint) {
        this.paint = paint;
        this.blendMode = 3;
    }

    public final void setOpacity(float opacity) {
        // Opacity in 0..1 maps to alpha 0..255, rounded half to even: 0.5 gives 127.5, which
        // rounds to 128.
        int alpha = (int) (float) Math.rint(opacity * 255.0F);
        paint.setAlpha(alpha);
    }

    public final void setBlendModeValue(int blendMode) {
        // An unchanged mode is skipped. Because blendMode starts at 3, a first call with 3 leaves
        // the Paint's own mode as it was.
        if (this.blendMode == blendMode) {
            return;
        }

        this.blendMode = blendMode;
        // Paint.setBlendMode exists from API 29. Older versions get the matching PorterDuff
        // transfer mode instead.
        if (Build.VERSION.SDK_INT >= 29) {
            this.paint.setBlendMode(ViewModelScope.toBlendMode(blendMode));
        } else {
            this.paint.setXfermode(new PorterDuffXfermode(ViewModelScope.toPorterDuffMode(blendMode)));
        }
    }

    public final void setColorValue(long color) {
        paint.setColor(ViewModelScope.toColorInt(color));
    }

    public final void setColorFilterHolder(ColorFilterHolder colorFilter) {
        this.colorFilterHolder = colorFilter;
        // A null holder clears the Paint's color filter.
        this.paint.setColorFilter(this.colorFilterHolder != null ? this.colorFilterHolder.colorFilter : null);
    }

    public final void setPaintStyle(int style) {
        // A style of 1 selects STROKE; every other value gives FILL.
        this.paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
