package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsetsAnimation;

/**
 * Builds the platform's WindowInsetsAnimation.Bounds from the listener's result
 * (WindowInsetsAnimationCompat.Impl30.createPlatformBounds in the copy).
 */
public final class BoundsHelper {
    private BoundsHelper() {
    }

    /** Platform bounds exist only from API 30, so building them earlier fails here. */
    public static void prepare() {
        if (Build.VERSION.SDK_INT < 30) {
            throw new IllegalStateException("WindowInsetsAnimation.Bounds needs API 30, running on " + Build.VERSION.SDK_INT);
        }
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
