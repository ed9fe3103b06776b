/*
 * Callback on an icon node, with the behaviour chosen by mode. Mode 0 stops the node's running
 * debug timer, lowers its active count and refreshes the view. The other mode handles a change of
 * watched content. It detaches the node's start, progress, error and finish listeners from the
 * previous content's task, flushing any callbacks still pending there. It then attaches the same
 * listeners to the new content's task, stores that content on the node, resets the timer binding
 * and refreshes the view.
 */
package unnamed;

public final class ListenerBinder implements ScopeInitializer {

    public final int mode;
    public final IconNode node;

    public ListenerBinder(IconNode iconNode, int n) {
        mode = n;
        node = iconNode;
    }

    @Override
    public final Object invoke(Object object) {
        UnitValue result = UnitValue.INSTANCE;
        IconNode node = this.node;
        switch (mode) {
            case 0: {
                TimerBinding progress = node.debugLabel;
                RsTimer indicator = progress.timer;
                boolean running = indicator.running;
                if (running && running) {
                    progress.activeCount--;
                    indicator.stop();
                }
                node.updateView();
                return result;
            }
            default: {
                ContentEventHandler finishListener = node.finishListener;
                ContentEventHandler errorListener = node.errorListener;
                ContentEventHandler progressListener = node.progressListener;
                ListenerBinder startListener = node.startListener;
                MessageEvent change = (MessageEvent) object;
                ActionCategories previous = change.anchor;
                if (previous != null) {
                    Task4 task = previous.contentWatcher;
                    // The start listener is itself a ListenerBinder and is registered through
                    // addListener and removeListener, while the other three use add and remove.
                    task.onStartSignal.removeListener(startListener);
                    task.onProgressSignal.remove(progressListener);
                    task.onErrorSignal.remove(errorListener);
                    task.onFinishSignal.remove(finishListener);
                    if (previous.pendingCallbacks.size() != 0) {
                        previous.flushPending(false, true);
                    }
                }
                ActionCategories current = change.target;
                if (current != null) {
                    Task4 task = current.contentWatcher;
                    task.onStartSignal.addListener(startListener);
                    task.onProgressSignal.add(progressListener);
                    task.onErrorSignal.add(errorListener);
                    task.onFinishSignal.add(finishListener);
                    ActionCategories current2 = change.target;
                    if (current2 != null) {
                        node.landscape = current2;
                        node.debugLabel.reset();
                        // If the new task already holds an error, its pending callbacks are
                        // flushed with the first flag true and the view is refreshed, and it is
                        // then refreshed a second time below.
                        if (task.getError() != null) {
                            node.landscape.flushPending(true, true);
                            node.updateView();
                        }
                        node.updateView();
                        return result;
                    }
                    // A null target on either check ends in an illegal-state error call; null is
                    // returned only if that call comes back.
                    Errors.illegalState("Required value was null.");
                } else {
                    Errors.illegalState("Required value was null.");
                }
                return null;
            }
        }
    }
}
