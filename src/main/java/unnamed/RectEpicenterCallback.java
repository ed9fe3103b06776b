package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

/**
 * Epicenter callback that answers a fixed rectangle. Kind 0 (a view's bounds) always answers it;
 * kind 1 (a rectangle given by the caller) answers null for a null or empty rectangle.
 */
public final class RectEpicenterCallback extends Transition.EpicenterCallback {
   public final Rect rect;
   public final int kind;

   public RectEpicenterCallback(Rect rect, int kind) {
      this.rect = rect;
      this.kind = kind;
   }

   @Override
   public final Rect onGetEpicenter(Transition transition) {
      if (this.kind == 0) {
         return this.rect;
      }
      if (this.rect == null || this.rect.isEmpty()) {
         return null;
      }
      return this.rect;
   }
}
