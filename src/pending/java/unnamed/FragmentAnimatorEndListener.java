/*
 * When a fragment animator ends, finishes the container's pending transition for the view,
 * optionally applies the operation's state to the view, notifies the listener, and logs the end at
 * verbose level when FragmentManager logging allows it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentAnimatorEndListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean applyState;
    public final androidx.fragment.app.z operation;
    public final androidx.fragment.app.d listener;

    public FragmentAnimatorEndListener(ViewGroup viewGroup, View view, boolean applyState, androidx.fragment.app.z z2, androidx.fragment.app.d d2) {
        this.container = viewGroup;
        this.view = view;
        this.applyState = applyState;
        this.operation = z2;
        this.listener = d2;
    }

    @Override
    public final void onAnimationEnd(Animator animator2) {
        // endViewTransition comes first: until it runs, the container keeps the view as a
        // transitioning child.
        this.container.endViewTransition(this.view);
        if (this.applyState) {
            Diagnostics.applyVisibility(this.operation.a, this.view);
        }
        this.listener.a();
        // Level 2 is Log.VERBOSE, so the message is built only when verbose fragment logging is
        // on.
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            StringBuilder stringBuilder = new StringBuilder();
            String string = "Animator from operation ";
            stringBuilder.append(string);
            androidx.fragment.app.z z3 = this.operation;
            stringBuilder.append(z3);
            stringBuilder.append(" has ended.");
            String message = stringBuilder.toString();
            Log.v("FragmentManager", message);
        }
    }
}
