/*
 * Routes each ValueAnimator frame to a handler chosen by kind, which is fixed at construction
 * together with target and payload. Kinds 0 and 1 pass the target, payload and animator to an
 * AppBarLayout or ExpandCollapseAnimationHelper lambda through LibraryLambdas.call. Any other kind
 * redraws a view's parent, reached through target.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimatorDispatcher implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 0 and 1 select the library lambdas; every other value takes the redraw branch.
     */
    public final int kind;

    /**
     * Their runtime types must match the casts of the chosen kind, or the first frame throws a
     * ClassCastException.
     */
    public final Object target;
    public final Object payload;

    public AnimatorDispatcher(
            final int kind,
            final Object target,
            final Object payload
    ) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        final Object payload = this.payload;
        final Object target = this.target;
        final int kind = this.kind;

        final Object invoke;
        switch (kind) {
            case 0:
                LibraryLambdas.call(AppBarLayout.class, "lambda$initializeLiftOnScrollWithElevation$1", (AppBarLayout) target, (MaterialShapeDrawable) payload, animation);
                return;
            case 1:
                LibraryLambdas.call(ExpandCollapseAnimationHelper.class, "lambda$getExpandCollapseAnimator$0",
                        (ExpandCollapseAnimationHelper) target,
                        (Rect) payload,
                        animation
                );
                return;
            default:
                // Only target is read on this path and payload is ignored. The parent of the
                // referenced view is redrawn, not the view itself, so the view must have a parent
                // when a frame arrives.
                invoke = ((MultiTaskDispatcher) target).payload;
                ((View) ((ViewRef) invoke).view.getParent()).invalidate();
                return;
        }
    }
}
