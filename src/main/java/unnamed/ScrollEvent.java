/*
 * Event named "RsScrollEvent" that carries a touch position and horizontal and vertical scroll
 * deltas; the TouchEvent argument is not stored.
 */
package unnamed;

public final class ScrollEvent extends EventWrapper {
   public final MotionEventTouch position;
   public final float deltaX;
   public final float deltaY;

   public ScrollEvent(TouchEvent event, MotionEventTouch position, float deltaX, float deltaY) {
      super("RsScrollEvent");
      this.position = position;
      this.deltaX = deltaX;
      this.deltaY = deltaY;
   }
}
