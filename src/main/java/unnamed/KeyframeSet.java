package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The keyframes of one animated property (android.animation.KeyframeSet): keyframes in time
 * order, their count, and the evaluator that mixes two values (null means the subclass's
 * default).
 */
public abstract class KeyframeSet {
    public final ArrayList keyframes;
    public final int count;
    public Interpolator2 evaluator;

    public KeyframeSet(Keyframe[] keyframes) {
        this.keyframes = new ArrayList(Arrays.asList(keyframes));
        this.count = keyframes.length;
    }
}
