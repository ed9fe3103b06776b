/*
 * Forwards the owner's loaded signal to AppOpenAdLoadTask.onAdLoaded on its receiver and returns
 * the unit value, which lets doFinish disconnect the task's listener.
 */
package yo.lib.mp.model.ad;

import unnamed.ClassFunctionReference;
import unnamed.NoArgAction;
import unnamed.UnitValue;

final class DoFinishLoadedFunction extends ClassFunctionReference implements NoArgAction {
   public DoFinishLoadedFunction(Object target) {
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
