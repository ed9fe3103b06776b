package unnamed;

/**
 * Mode 0 stops the node's progress indicator; any other mode moves the task listeners from the
 * previous load task to the current one.
 */
public final class ListenerBinder implements ScopeInitializer {

    public final int mode;
    public final IconNode node;

    public ListenerBinder(IconNode iconNode, int n) {
        mode = n;
        node = iconNode;
    }

    @Override
    public final Object invoke(Object object) {
        Unit result = Unit.INSTANCE;
        IconNode node = this.node;
        switch (mode) {
            case 0: {
                ProgressTracker progress = node.progress;
                ProgressIndicator indicator = progress.indicator;
                boolean running = indicator.running;
                if (running && running) {
                    // The active count drops only for an indicator that was running, so the count
                    // stays matched to running indicators.
                    progress.activeCount--;
                    indicator.stop();
                }
                node.refresh();
                return result;
            }
            default: {
                ContentEventHandler finishListener = node.finishListener;
                ContentEventHandler errorListener = node.errorListener;
                ContentEventHandler progressListener = node.progressListener;
                ListenerBinder startListener = node.startListener;
                TaskChange change = (TaskChange) object;
                LandscapeLoadTask previous = change.previous;
                // Listeners come off the old task first, so its signals no longer reach this node.
                if (previous != null) {
                    Task4 task = previous.task;
                    task.onStartSignal.removeListener(startListener);
                    task.onProgressSignal.remove(progressListener);
                    task.onErrorSignal.remove(errorListener);
                    task.onFinishSignal.remove(finishListener);
                    // The previous task is cancelled only while it still has pending items.
                    if (previous.pendingItems.size() != 0) {
                        previous.cancel(false, true);
                    }
                }
                LandscapeLoadTask current = change.current;
                // A change with no current task is reported as an illegal state.
                if (current != null) {
                    Task4 task = current.task;
                    task.onStartSignal.addListener(startListener);
                    task.onProgressSignal.add(progressListener);
                    task.onErrorSignal.add(errorListener);
                    task.onFinishSignal.add(finishListener);
                    LandscapeLoadTask current2 = change.current;
                    if (current2 != null) {
                        node.loadTask = current2;
                        // Progress restarts for the new task.
                        node.progress.reset();
                        // A task that has already failed is cancelled at once.
                        if (task.getError() != null) {
                            node.loadTask.cancel(true, true);
                            node.refresh();
                        }
                        node.refresh();
                        return result;
                    }
                    Checks.illegalState("Required value was null.");
                } else {
                    Checks.illegalState("Required value was null.");
                }
                return null;
            }
        }
    }
}
