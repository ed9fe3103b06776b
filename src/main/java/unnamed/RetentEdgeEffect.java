package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * A glow edge effect (the one used before Android 12) that does not release at the first scroll
 * back: a scroll away from a pulled edge adds up in pullDistance, and the edge is released only once
 * that sum passes releaseThreshold (one density-independent pixel). Any new pull, release or absorb
 * starts the sum again.
 */
public final class RetentEdgeEffect extends EdgeEffect {
    /** The scroll back from the edge summed since the last pull, in pixels (signed). */
    public float pullDistance;
    /** How far the scroll back must go before the edge is released, in pixels. */
    public final float releaseThreshold;

    public RetentEdgeEffect(Context context) {
        super(context);
        this.releaseThreshold = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public void onPull(float deltaDistance) {
        this.pullDistance = 0.0f;
        super.onPull(deltaDistance);
    }

    @Override
    public void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override
    public void onAbsorb(int velocity) {
        this.pullDistance = 0.0f;
        super.onAbsorb(velocity);
    }
}
