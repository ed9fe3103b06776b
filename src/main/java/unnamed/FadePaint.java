/*
 * Wraps a Paint whose opacity is interpolated between a minimum and a maximum, both clamped into
 * 0..1. The paint keeps the RGB of the given color and drops its own alpha.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public final class FadePaint {
    public final Paint paint;
    public final float maxAlpha;
    public final float minAlpha;

    public FadePaint(int color, float maxAlpha, float minAlpha) {
        float maxAlpha1 = maxAlpha;
        if (maxAlpha > 1.0F) {
            maxAlpha1 = 1.0F;
        }

        if (maxAlpha < 0.0F) {
            maxAlpha1 = 0.0F;
        }

        if (minAlpha > 1.0F) {
            minAlpha = 1.0F;
        }

        if (minAlpha < 0.0F) {
            minAlpha = 0.0F;
        }

        this.paint = new Paint();
        this.paint.setColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
        this.maxAlpha = maxAlpha1;
        this.minAlpha = minAlpha;
        this.applyAlpha(1.0F);
    }

    public final void applyAlpha(float alpha) {
        // Maps alpha linearly. With maxAlpha 0.8, minAlpha 0.2 and alpha 0.5, opacity is 0.5,
        // times 255 is 127.5, truncated to 127. An alpha of 1 gives maxAlpha and 0 gives minAlpha.
        this.paint.setAlpha((int) (((this.maxAlpha - this.minAlpha) * alpha + this.minAlpha) * 255.0F));
    }
}
