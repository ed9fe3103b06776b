/*
 * A Compose host view callback with two behaviours picked by mode, each returning
 * UnitValue.INSTANCE. Mode 0 takes a FocusDirection and asks the view's focus controller to move
 * focus that way, starting from the embedded view's focus rectangle. Any other mode runs a
 * NoArgAction on the thread of the view's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class ComposeViewAction extends LambdaBase implements ScopeInitializer {
    public final int mode;
    public final ComposeHostView view;

    public ComposeViewAction(ComposeHostView composeHostView, int i) {
        super(1);
        this.mode = i;
        this.view = composeHostView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                int focusDirection = ((FocusDirection) obj).value;
                FocusController focusController = (FocusController) this.view.getFocusOwner();
                ComposeHostView ownerView = (ComposeHostView) focusController.owner;
                ValueHolder3 holder = new ValueHolder3();
                holder.value = Boolean.FALSE;
                FocusTarget before = focusController.getActiveTarget();
                Boolean f = focusController.moveFocus(focusDirection, ownerView.getEmbeddedViewFocusRect(), new FocusResultCallback(holder, focusDirection));
                // the callback's result is read but not used
                if ((!AppUtilsKt.areEqual(f, Boolean.TRUE) || before == focusController.getActiveTarget()) && f != null && holder.value != null && f) {
                    ((Boolean) holder.value).getClass();
                }
                break;
            default:
                NoArgAction command = (NoArgAction) obj;
                this.view.getUncaughtExceptionHandler$ui();
                Handler handler = this.view.getHandler();
                // The command runs at once when the caller is already on the handler's looper;
                // otherwise it is posted. With no handler, as for a detached view, the left side
                // is null, so the command still runs directly on a thread without a looper and is
                // dropped on any other.
                if ((handler == null ? null : handler.getLooper()) == Looper.myLooper()) {
                    command.invoke();
                } else {
                    Handler handler2 = this.view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new InvokeRunnable(1, command));
                    }
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
