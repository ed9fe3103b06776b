/*
 * Routes callbacks to an IconNode, with the behaviour fixed by the kind given at construction.
 * Kinds 0 and 1 react to a pending response from the owner's content watcher task. Kind 2 copies
 * that task's progress to the progress bar, and any other kind handles a button press. The
 * branches share the owner's contentWatcher task and its debugLabel timer, and three of the four
 * end by calling updateView so the node redraws after its state changes.
 */
package unnamed;

import rs.core.RsError;

public final class ContentEventHandler implements EventHandler5 {
    public final int kind;
    public final IconNode owner;

    public ContentEventHandler(IconNode item, int kind) {
        super();
        this.kind = kind;
        this.owner = item;
    }

    @Override
    public final void onEvent(Object event) {
        switch (this.kind) {
            // Each branch first casts the event and calls getClass, so a null event or one of the
            // wrong type fails before any state is touched.
            case 0: {
                ((PendingResponse) event).getClass();
                this.owner.updateConnectionListener();
                Task4 contentTask = this.owner.landscape.contentWatcher;
                // A task that reports an error must also carry an error event; an error with no
                // event is treated as an inconsistent state and thrown, together with the task's
                // finished flag.
                if (contentTask.getError() != null) {
                    if (contentTask.getErrorEvent() == null) {
                        RsError rsError = contentTask.getError();
                        String message = "contentTask.getErrorEvent() is null, error=" + rsError + ", contentTask.isFinished()=" + contentTask.isFinished();
                        throw new IllegalStateException(message.toString());
                    }
                    // The retry timer starts only while the network is available and the timer has
                    // not already finished.
                    if (NetworkConnectivity.isNetworkAvailable()) {
                        TimerBinding retry = this.owner.debugLabel;
                        if (!retry.state.done) {
                            retry.start();
                        }
                    }
                }
                this.owner.updateView();
                break;
            }
            case 1: {
                ((PendingResponse) event).getClass();
                IconNode item = this.owner;
                item.updateConnectionListener();
                Task4 contentTask = item.landscape.contentWatcher;
                item.getThreadController().checkThread();
                item.debugLabel.reset();
                // Clearing listening before the removal means a repeated call skips it; the
                // invoker passed to remove is a newly built ReceiverInvoker for
                // onConnectionChange, not a stored reference.
                if (item.listening) {
                    item.listening = false;
                    ActionDispatcher signal = NetworkConnectivity.connectivityState;
                    ReceiverInvoker fn = new ReceiverInvoker(0, item, IconNode.class, "onConnectionChange", "onConnectionChange()V", 0, 14);
                    signal.getClass();
                    signal.remove(fn);
                }
                // A cancelled task ends here without a view update.
                if (contentTask.isCancelled()) break;
                item.updateView();
                break;
            }
            case 2: {
                ((EventWrapper) event).getClass();
                Task4 contentTask = this.owner.landscape.contentWatcher;
                // Example: 30 of 120 units gives 0.25 and a progress of 25; with both counts 0 the
                // 0/0 division is NaN, which is mapped to 0.
                float f = (float) contentTask.getUnits() / (float) contentTask.getTotalUnits();
                if (Float.isNaN(f)) {
                    f = 0.0f;
                }
                float progress = f * 100.0f;
                this.owner.progressBar.setProgress(progress);
                break;
            }
            // Any kind other than 0 to 2 treats the event as a button tap: it resets the timer,
            // flushes pending landscape work with both flags set, redraws, then forwards the same
            // event to onTap.
            default: {
                ((LabeledButton) event).getClass();
                this.owner.debugLabel.reset();
                this.owner.landscape.flushPending(true, true);
                this.owner.updateView();
                this.owner.onTap.dispatch(event);
            }
        }
    }
}
