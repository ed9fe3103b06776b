package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Holds the constant ZERO and the cosine of 45 degrees (about 0.70711), both computed once when
 * the class loads.
 */
public abstract class DrawableConstants extends Drawable {
    public static final int ZERO;
    public static final double COS_45_DEGREES;

    static {
        ZERO = 0;
        COS_45_DEGREES = Math.cos(Math.toRadians(45.));
    }
}
