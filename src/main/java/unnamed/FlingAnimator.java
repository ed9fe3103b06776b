/*
 * Maps a fling delta through the scrolling logic. The float becomes an offset, goes through the
 * edge-stretch handler with mode 2, and the returned offset is turned back into a float.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingCancellationException;

public final class FlingAnimator implements FloatMapper {
    public final ScrollingLogic state;
    public final EdgeStretchHandler decayAnimation;

    public FlingAnimator(ScrollingLogic state, EdgeStretchHandler edgeStretchHandler) {
        this.state = state;
        this.decayAnimation = edgeStretchHandler;
    }

    @Override
    public float map(float f) {
        float v = Math.abs(f);
        ScrollingLogic decayAnimation = this.state;
        // A zero delta passes even when the fling is over. Any non-zero delta while the fling is
        // inactive aborts the fling by throwing.
        if (v != 0.0f && !decayAnimation.isFlingActive.invoke()) {
            throw new FlingCancellationException(); // the served class takes no message ("The fling animation was cancelled")
        }
        long offset = decayAnimation.floatToOffset(decayAnimation.reverseIfNeeded(f));
        // reverseIfNeeded wraps both the incoming delta and the returned value.
        return decayAnimation.reverseIfNeeded(decayAnimation.offsetToFloat(this.decayAnimation.applyStretchScroll(2, offset)));
    }
}
