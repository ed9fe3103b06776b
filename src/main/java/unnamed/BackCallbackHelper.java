/*
 * Shared singleton that builds back callbacks from a NoArgAction and registers or unregisters them
 * on an OnBackInvokedDispatcher.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHelper {
   public static final BackCallbackHelper INSTANCE = new BackCallbackHelper();

   public final OnBackInvokedCallback createBackCallback(NoArgAction onBack) {
      return new BackInvokedCallbackImpl(1, onBack);
   }

   /**
    * Dispatcher and callback are typed Object and cast here, so passing any other type throws
    * ClassCastException at the cast.
    */
   public final void registerCallback(Object dispatcher, int priority, Object callback) {
      ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
   }

   public final void unregisterCallback(Object dispatcher, Object callback) {
      ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
   }
}
