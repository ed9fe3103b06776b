package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * The platform back callback that runs one action (androidx.activity's
 * OnBackPressedDispatcher.Api33Impl.createOnBackInvokedCallback). kind is kept as the caller
 * passes it; the only caller passes 1 and every kind runs the action (no other kind is
 * constructed in the tree).
 */
public final class BackInvokedCallbackImpl implements OnBackInvokedCallback {
    public final int kind;
    public final NoArgAction onBack;

    public BackInvokedCallbackImpl(int kind, NoArgAction onBack) {
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public void onBackInvoked() {
        this.onBack.invoke();
    }
}
