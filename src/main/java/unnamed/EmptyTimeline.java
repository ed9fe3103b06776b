/*
 * Implements Timeline3 with no frames: frameCount returns 0, frameDuration returns 0 for any
 * index, and setting frame times, attaching a callback and disposing all do nothing.
 */
package unnamed;

public final class EmptyTimeline implements Timeline3 {
   @Override
   public final long frameDuration(int index) {
      return 0L;
   }

   @Override
   public final int frameCount() {
      return 0;
   }

   @Override
   public final void setFrameTime(int index, long time) {
   }

   @Override
   public final void attach(ConfigCallback callback) {
   }

   @Override
   public final void dispose() {
   }
}
