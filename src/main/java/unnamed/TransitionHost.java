package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view that counts its children's running property animations: each one that ends lowers the
 * count (AnimatorCallbackListener kind 1).
 */
public class TransitionHost extends FrameLayout {
    /** The running animations' count. */
    public static final class State {
        public int activeCount;
    }

    public final State transitionState = new State();

    public TransitionHost(Context context) {
        super(context);
    }
}
