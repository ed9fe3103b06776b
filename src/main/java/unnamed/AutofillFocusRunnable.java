package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

import kotlin.Unit;

/**
 * Tells the autofill manager that the focused node was entered, with the node's bounds
 * (Compose's AndroidAutofillManager onFocusChanged lambda). AutofillFocusListener hands it to the
 * rect cache's visitSpan, which calls it with the left, top, right and bottom of the node's
 * rectangle, and not at all when the cache holds no rectangle for the node.
 */
public final class AutofillFocusRunnable implements Factory2 {
    public final AutofillFocusListener listener;
    public final int semanticsId;

    public AutofillFocusRunnable(AutofillFocusListener listener, int semanticsId) {
        this.listener = listener;
        this.semanticsId = semanticsId;
    }

    @Override
    public Object apply(Object left, Object top, Object right, Object bottom) {
        Rect bounds = new Rect(((Number) left).intValue(), ((Number) top).intValue(),
                ((Number) right).intValue(), ((Number) bottom).intValue());
        AutofillFocusListener listener = this.listener;
        ((AutofillManager) listener.owner.target).notifyViewEntered(listener.view, this.semanticsId, bounds);
        return Unit.INSTANCE;
    }
}
