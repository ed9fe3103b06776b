/*
 * Static helpers around the platform back-dispatch API: get an activity's OnBackInvokedDispatcher,
 * wrap a NoArgAction in a BackInvokedCallback and register it, and unregister a callback later.
 * Dispatchers are passed as Object and cast, so callers must pass a real dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackHelper2 {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Returns the wrapper so that the caller can later pass it, with the same dispatcher, to
     * unregisterBackCallback.
     */
    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, NoArgAction action) {
        BackInvokedCallback action2 = new BackInvokedCallback(0, action);
        PlatformCompat4.registerBackCallback((OnBackInvokedDispatcher) dispatcher, action2);
        return action2;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback backCallback = PlatformCompat4.toBackCallback(callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }
}
