package unnamed;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * A framework ActionMode over a support ActionMode (the served SupportActionModeWrapper); wrapped
 * is the support mode, by which the callback finds the wrapper it made before.
 */
public final class ActionModeWrapper extends SupportActionModeWrapper {
    public final ActionMode wrapped;

    public ActionModeWrapper(Context context, ActionMode wrapped) {
        super(context, wrapped);
        this.wrapped = wrapped;
    }
}
