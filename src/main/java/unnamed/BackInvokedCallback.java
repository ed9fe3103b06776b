/*
 * Adapts an Android back-invoked callback to a NoArgAction, so a back gesture runs the stored
 * action.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallback implements OnBackInvokedCallback {
    public final int kind;
    public final NoArgAction callback;

    public BackInvokedCallback(int kind, NoArgAction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public final void onBackInvoked() {
        // Both branches invoke the stored action in the same way.
        switch (this.kind) {
            case 0:
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
