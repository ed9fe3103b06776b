/*
 * Forwards the owner's loaded signal to AppOpenAdLoadTask.onAdLoaded on its receiver and returns
 * the unit value; doStart connects it so the task completes.
 */
package yo.lib.mp.model.ad;

import unnamed.ClassFunctionReference;
import unnamed.NoArgAction;
import unnamed.UnitValue;

final class DoStartLoadedFunction extends ClassFunctionReference implements NoArgAction {
   public DoStartLoadedFunction(Object target) {
      super(0, 0, AppOpenAdLoadTask.class, target, "onAdLoaded", "onAdLoaded()V");
   }

   public final void callOnAdLoaded() {
      ((AppOpenAdLoadTask)this.receiver).onAdLoaded();
   }

   @Override
   public Object invoke() {
      this.callOnAdLoaded();
      return UnitValue.INSTANCE;
   }
}
