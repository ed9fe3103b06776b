/*
 * Stateless singleton that builds android.window.BackEvent objects and reads their touch position,
 * progress and swipe edge.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventHelper {
   /**
    * Created once in the static initializer, so every caller shares this one object.
    */
   public static final BackEventHelper instance;

   static {
      BackEventHelper theObject = new BackEventHelper();
      instance = theObject ;
   }

   public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
      return new BackEvent(touchX, touchY, progress, swipeEdge);
   }

   public final float getProgress(BackEvent backEvent) {
      // getClass() acts as a null check: a null event throws NullPointerException here, before the
      // getter runs. The getters below do the same.
      backEvent.getClass();
      return backEvent.getProgress();
   }

   public final int getSwipeEdge(BackEvent backEvent) {
      backEvent.getClass();
      return backEvent.getSwipeEdge();
   }

   public final float getTouchX(BackEvent backEvent) {
      backEvent.getClass();
      return backEvent.getTouchX();
   }

   public final float getTouchY(BackEvent backEvent) {
      backEvent.getClass();
      return backEvent.getTouchY();
   }
}
