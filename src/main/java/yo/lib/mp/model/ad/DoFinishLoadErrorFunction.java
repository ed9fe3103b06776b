/*
 * Forwards the owner's load-error signal to AppOpenAdLoadTask.onAdLoadError on its receiver. The
 * Object overload unboxes the Number to an int and returns the unit value. doFinish uses it to
 * disconnect.
 */
package yo.lib.mp.model.ad;

import unnamed.ClassFunctionReference;
import unnamed.ScopeInitializer;
import unnamed.UnitValue;

final class DoFinishLoadErrorFunction extends ClassFunctionReference implements ScopeInitializer {
   public DoFinishLoadErrorFunction(Object target) {
      super(1, 0, AppOpenAdLoadTask.class, target, "onAdLoadError", "onAdLoadError(I)V");
   }

   @Override
   public Object invoke(Object code) {
      this.invoke(((Number)code).intValue());
      return UnitValue.INSTANCE;
   }

   public final void invoke(int code) {
      ((AppOpenAdLoadTask)this.receiver).onAdLoadError(code);
   }
}
