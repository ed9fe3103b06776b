/*
 * Passes a ValueAnimator's progress to a leanback SearchOrbView through LibraryLambdas.call. The
 * type code fixed at construction chooses whether the orb's colour or its z value is driven.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.leanback.widget.SearchOrbView;

public final class SearchOrbAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final SearchOrbView view;

    public SearchOrbAnimatorListener(SearchOrbView searchOrbView, int i) {
        this.type = i;
        this.view = searchOrbView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        SearchOrbView searchOrbView = this.view;
        switch (i) {
            case 0:
                // With type 0, the animator must produce Integer values, which are used as the orb
                // colour.
                LibraryLambdas.call(SearchOrbView.class, "setOrbViewColor", searchOrbView, ((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            default:
                // Any other type uses the animated fraction, not the animated value, for the orb's
                // z.
                LibraryLambdas.call(SearchOrbView.class, "setSearchOrbZ", searchOrbView, valueAnimator.getAnimatedFraction());
                return;
        }
    }
}
