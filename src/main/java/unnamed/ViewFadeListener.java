/*
 * Animator listener that drives one float property of a view towards endValue and sets the view's
 * final visibility: the constructor shows the view, the end callback applies endValue and
 * endVisibility, and pause and resume swap pauseValue in and back out. On cancel, the view's
 * translation is stored in a view tag and the property snapped to endValue; the cancelled flag
 * then keeps onAnimationEnd, which Android calls after a cancel, from setting it again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Property;
import android.view.View;

public final class ViewFadeListener extends AnimatorListenerAdapter {
   public final float endValue;
   public final int endVisibility;
   public float savedValue;
   public final float pauseValue;
   public final Property property;
   public final View view;
   public boolean cancelled;

   public ViewFadeListener(View view, Property property, float endValue, float pauseValue, int endVisibility) {
      this.property = property;
      this.view = view;
      this.endValue = endValue;
      this.pauseValue = pauseValue;
      this.endVisibility = endVisibility;
      this.cancelled = false;
      view.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      this.view.setTag(2131362479, new float[]{this.view.getTranslationX(), this.view.getTranslationY()});
      this.property.set(this.view, this.endValue);
      this.cancelled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      if (!this.cancelled) {
         this.property.set(this.view, this.endValue);
      }

      this.view.setVisibility(this.endVisibility);
   }

   @Override
   public final void onAnimationPause(Animator animator) {
      // The property must hold Float values; the current one is kept so resume can restore it.
      this.savedValue = (Float) this.property.get(this.view);
      this.property.set(this.view, this.pauseValue);
      this.view.setVisibility(this.endVisibility);
   }

   @Override
   public final void onAnimationResume(Animator animator) {
      this.property.set(this.view, this.savedValue);
      this.view.setVisibility(View.VISIBLE);
   }
}
