/*
 * Detaches a listener holder from the back-press handler it was registered with. cancel removes
 * the holder from the handler's callback deque and clears the handler's current callback if it is
 * this holder. It then drops this handle from the holder's listeners and runs the holder's
 * optional action. The action is set to null after it runs, so a repeated cancel finds nothing to
 * run.
 */
package unnamed;

public final class CancelHandle implements Cancelable, Cancellable {
    public final BackPressHandler handler;
    public final ListenerHolder holder;

    public CancelHandle(BackPressHandler handler, ListenerHolder listener) {
        this.handler = handler;
        this.holder = listener;
    }

    @Override
    public final void cancel() {
        BackPressHandler handler = this.handler;
        TaskDeque taskDeque = handler.callbacks;
        ListenerHolder listener = this.holder;
        taskDeque.remove(listener);
        if (AppUtilsKt.equalsNullSafe(handler.currentCallback, listener)) {

            handler.currentCallback = null;
        }

        listener.listeners.remove(this);

        NoArgAction noArgAction2 = listener.handler;

        if (noArgAction2 != null) {
            noArgAction2.invoke();
        }

        listener.handler = null;
    }
}
