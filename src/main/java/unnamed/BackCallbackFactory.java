/*
 * Builds a platform back-gesture callback from four handlers.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createCallback(ScopeInitializer onBackStarted, ScopeInitializer onBackProgressed, NoArgAction onBackInvoked, NoArgAction onBackCancelled) {
        // Each getClass call throws NullPointerException on a null handler before any callback is
        // built.
        onBackStarted.getClass();
        onBackProgressed.getClass();
        onBackInvoked.getClass();
        onBackCancelled.getClass();
        return new BackEventCallback(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
