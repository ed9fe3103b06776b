/*
 * Plain mutable record pairing a view with its name, transition values, window id, transition and
 * animator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class ViewAnimationState {
    public View view;
    public String name;
    public TransitionValues2 values;
    public WindowId windowId;
    public Source transition;
    public Animator animator;
}
