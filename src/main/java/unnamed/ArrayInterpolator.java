/*
 * Maps an input fraction onto a curve given as evenly spaced samples. Inputs at or beyond 1 return
 * 1, and inputs at or below 0 return 0. Any input in between is worked out from the two samples on
 * either side of it.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class ArrayInterpolator implements Interpolator {

    public final float[] values;
    public final float step;

    public ArrayInterpolator(float[] fArr) {
        this.values = fArr;
        this.step = 1.0f / (fArr.length - 1);
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] fArr = this.values;
        // The index is capped at length - 2 so that min + 1 stays in range. Example with 5 values
        // (step 0.25) and f = 0.6: min = (int) 2.4 = 2, and the fraction within that segment is
        // (0.6 - 0.5) / 0.25 = 0.4.
        int min = Math.min((int) ((fArr.length - 1) * f), fArr.length - 2);
        float f2 = this.step;
        return FloatMath.scaleOffset(fArr[min + 1], fArr[min], (f - min * f2) / f2, fArr[min]);
    }
}
