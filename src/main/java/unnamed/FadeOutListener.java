/*
 * Reacts to a view animation's start and end for three uses picked by kind. Kinds 0 and 1 drive an
 * EditorSession's signals, and any other kind updates a TransientNotification. Kinds 0 and 1 read
 * the target as an EditorSession. For other kinds the end handler treats the view as the
 * notification, while the start handler treats the target as the notification.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import java.util.WeakHashMap;

import yo.skyeraser.ui.view.TransientNotification;

public final class FadeOutListener implements Animation.AnimationListener {

    public final int kind;

    public final Object target;

    public final View view;

    public FadeOutListener(int kind, View view, Object target) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    private final void noOp(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Kind 0 dispatches the counts signal unconditionally. Kind 1 hides the view and
        // dispatches only when the session is closed. Any other kind shows the notification view.
        switch (this.kind) {
            case 0: {
                ((Signal) ((EditorSession) this.target).counts).dispatch(null);
                return;
            }
            case 1: {
                EditorSession session = (EditorSession) this.target;
                if (session.closed) {
                    // INVISIBLE rather than GONE keeps the view's layout space.
                    this.view.setVisibility(View.INVISIBLE);
                    ((Signal) session.counts).dispatch(null);
                }
                return;
            }
        }
        TransientNotification transientNotification = (TransientNotification)this.view;
        transientNotification.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Kind 1 does nothing on start. Kind 0 shows the view and dispatches the flags signal, but
        // only for a closed session.
        switch (this.kind) {
            case 1: {
                return;
            }
            case 0: {
                EditorSession session = (EditorSession) this.target;
                if (session.closed) {
                    this.view.setVisibility(View.VISIBLE);
                    ((Signal) session.flags).dispatch(null);
                }
                return;
            }
        }
        // The target's stored background drawable is set back onto itself as the animation begins.
        TransientNotification transientNotification = (TransientNotification)this.target;
        Drawable background = transientNotification.backgroundDrawable;
        transientNotification.setBackground(background);
    }

}
