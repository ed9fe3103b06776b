/*
 * Lifecycle observer with two roles chosen by kind, and owner and target are cast to match. Kind 0
 * takes the activity's OnBackInvokedDispatcher on ON_CREATE and gives it to a BackPressHandler,
 * while any other kind removes a MenuProvider from a MenuHostHelper on ON_DESTROY. Wrong argument
 * types fail with ClassCastException on the first event.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class LifecycleCallback implements EventHandler8 {
    public final int kind;
    public final Object owner;
    public final Object target;

    public LifecycleCallback(int i, Object owner, Object target) {
        this.kind = i;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void handle(DialogContent source, androidx.lifecycle.Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                BackPressHandler handler = (BackPressHandler) this.owner;
                android.app.Activity host = (android.app.Activity) this.target;
                handler.getClass();
                if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                    OnBackInvokedDispatcher dispatcher = host.getOnBackInvokedDispatcher();
                    dispatcher.getClass();
                    handler.dispatcher = dispatcher;
                    // Registration is re-evaluated at once from the handler's current enabled
                    // state, because the dispatcher did not exist before ON_CREATE.
                    handler.updateDispatcherRegistration(handler.hasEnabledCallbacks);
                }
                return;
            default:
                androidx.core.view.MenuHostHelper registry = (androidx.core.view.MenuHostHelper) this.owner;
                androidx.core.view.MenuProvider callback = (androidx.core.view.MenuProvider) this.target;
                registry.getClass();
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    // Other lifecycle events leave the provider registered.
                    registry.removeMenuProvider(callback);
                }
                return;
        }
    }
}
