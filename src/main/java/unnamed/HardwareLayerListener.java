/*
 * Keeps a view looking right while its animation runs. On start it puts a hardware layer on a view
 * that has overlapping rendering and no layer yet, and on end it removes that layer only if it
 * added it. A forward end or a cancel sets the transition alpha back to 1. A pause stores the
 * current transition alpha, or 0 when the view is not visible, in a view tag, and a resume clears
 * that tag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HardwareLayerListener extends AnimatorListenerAdapter implements Sink {
    // Target view
    public final View view;

    // Track whether we've put a hardware layer in place
    public boolean layerApplied = false;

    public HardwareLayerListener(View view) {
        this.view = view;
    }

    @Override
    public void onTransitionStart(Source transition, boolean resuming) {
    }

    @Override
    public void onTransitionEnd(Source transition, boolean resuming) {
    }

    @Override
    public void onTransitionCancel(Source transition) {
    }

    @Override
    public void onTransitionPause(Source transition) {
        // Remember the current transition alpha while the transition is paused
        int visibility = view.getVisibility();
        Float valueObj = (visibility == View.VISIBLE) ? ViewAnimationUtils2.impl.getTransitionAlphaCompat(view) : 0f;
        view.setTag(2131363055, valueObj);
    }

    @Override
    public void onTransitionResume(Source transition) {
        // Clear the saved alpha
        view.setTag(2131363055, null);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // layerApplied is set only by onAnimationStart, so a layer type the view already had
        // before the animation is left alone here.
        if (layerApplied) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        // A reversed end leaves the transition alpha where the animation put it.
        if (!isReverse) {
            ViewAnimationUtils2.impl.setTransitionAlphaCompat(view, 1.0f);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        ViewAnimationUtils2.impl.setTransitionAlphaCompat(view, 1.0f);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Apply a hardware layer if the view has overlapping rendering and no layer yet

        if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
            // The flag must be set so that onAnimationEnd knows the layer belongs to this
            // listener.
            layerApplied = true;
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The one-argument end counts as a forward end, so the transition alpha goes back to 1.
        onAnimationEnd(animation, false);
    }

    @Override
    public void onTransitionEnd(Source transition) {
        throw null;
    }

    @Override
    public void onTransitionStart(Source transition) {
        throw null;
    }
}
