/*
 * Builds a platform back-animation callback by wrapping the action, value state and source in
 * BackAnimationCallbackImpl.
 */
package unnamed;

import android.window.OnBackAnimationCallback;

public abstract class BackCallbacks {

    public static final OnBackAnimationCallback createBackCallback(
            NoArgAction action,
            AnimatedValueState valueState,
            NpSource source
    ) {
        return new BackAnimationCallbackImpl(action, valueState, source);
    }
}
