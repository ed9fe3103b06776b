/*
 * Exposes touch values from Android ViewConfiguration through the Timeline interface: maximum
 * fling velocity as progress and touch slop as speed.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class ViewConfigAdapter implements Timeline {
   public final ViewConfiguration viewConfig;

   public ViewConfigAdapter(ViewConfiguration viewConfig) {
      this.viewConfig = viewConfig;
   }

   @Override
   public final long getTime() {
      // Returns a constant packed from two 48 values and ignores viewConfig.
      return InlineDensity.pack(48.0F, 48.0F);
   }

   @Override
   public final float getProgress() {
      return (float)this.viewConfig.getScaledMaximumFlingVelocity();
   }

   @Override
   public final float getSpeed() {
      return (float)this.viewConfig.getScaledTouchSlop();
   }
}
