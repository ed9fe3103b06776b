package unnamed;

import android.animation.ValueAnimator;

/**
 * The update listener of ItemRemoveAnimator's 0-to-1 animator (kind 1): each frame stores the
 * animator's fraction as the animation's progress, which drives the item's movement from its
 * start to its end coordinates.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ItemRemoveAnimator owner;
    public final int kind;

    public AnimationUpdateListener(ItemRemoveAnimator owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.owner.progress = animation.getAnimatedFraction();
    }
}
