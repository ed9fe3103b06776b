/*
 * Android interpolator with quintic easing: easeType 0 eases in as t^5, and any other value eases
 * out as (t-1)^5+1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseInterpolator implements Interpolator {
    public final int easeType;

    public EaseInterpolator(int easeType) {
        this.easeType = easeType;
    }

    @Override
    public final float getInterpolation(float input) {
        switch (easeType) {
            case 0: {
                float t = input;
                return t * t * t * t * t;
            }
            default: {
                // Ease-out example: input 0.5 gives (-0.5)^5+1 = 0.96875, while inputs 0 and 1 map
                // to 0 and 1.
                float t = input - 1.0F;
                return t * t * t * t * t + 1.0F;
            }
        }
    }
}
