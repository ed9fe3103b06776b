package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Lifecycle handler for the host activity that acts only on ON_DESTROY. It reads the input method
 * manager's internal state through the lazily created InputMethodHelper and inspects the served
 * view. It stops when the state or served view is missing, or when the view is still attached.
 * Otherwise it reads whether text is being accepted and, if so, calls isActive.
 */
public final class InputMethodCleaner implements EventHandler8 {
    public static final LazyValue managerLazy = new LazyValue(CompositionLocalFactory.inputMethodHook);
    public final android.app.Activity owner;

    public InputMethodCleaner(android.app.Activity host) {
        this.owner = host;
    }

    @Override
    public final void handle(DialogContent lifecycleOwner, androidx.lifecycle.Lifecycle.Event event) {
        View view;
        if (event != androidx.lifecycle.Lifecycle.Event.ON_DESTROY) return;
        Object svc = this.owner.getSystemService("input_method");
        InputMethodManager imm = (InputMethodManager) svc;
        InputMethodHelper helper = (InputMethodHelper) managerLazy.getValue();
        Object state = helper.getInputState(imm);
        if (state == null) {
            return;
        }
        boolean openNow;
        // The served view and the accepting-text flag are read while holding the state object's
        // lock.
        synchronized (state) {
            view = helper.getServedView(imm);
            if (view == null) {
                return;
            }
            if (view.isAttachedToWindow()) {
                return;
            }
            openNow = helper.isAcceptingText(imm);
        }
        if (openNow) {
            imm.isActive();
        }
    }
}
