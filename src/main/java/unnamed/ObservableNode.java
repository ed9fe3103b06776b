/*
 * Tracks whether one observer is enabled and keeps the group's activeCount in step, calling the
 * group's onActive and onInactive as the count crosses zero, then asking the group to dispatch to
 * this node once enabled.
 */
package unnamed;

public abstract class ObservableNode {
    public final ObservableData group;
    public final androidx.lifecycle.Observer owner;
    public int count;
    public boolean enabled;

    public ObservableNode(ObservableData nodeGroup, androidx.lifecycle.Observer observer) {
        this.group = nodeGroup;
        this.count = -1;
        this.owner = observer;
    }

    public final void setEnabled(boolean enabled) {
        // Setting the same value returns early, so the count moves by one per real transition.
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        int delta = enabled ? 1 : -1;
        ObservableData nodeGroup = this.group;
        int previous = nodeGroup.activeCount;
        nodeGroup.activeCount = delta + previous;
        // A call made during dispatch only adjusts the count and the outer loop picks it up: 0 to
        // 1 calls onActive, and if onActive disables another node, the count drops to 0 and the
        // next pass calls onInactive.
        if (!nodeGroup.dispatching) {
            nodeGroup.dispatching = true;
            // Replays active/inactive transitions until the count stops changing
            while (true) {
                try {
                    int current = nodeGroup.activeCount;
                    if (previous == current) {
                        break;
                    }
                    boolean becameInactive = previous > 0 && current == 0;
                    boolean becameActive = previous == 0 && current > 0;
                    if (becameActive) {
                        nodeGroup.onActive();
                    } else if (becameInactive) {
                        nodeGroup.onInactive();
                    }
                    previous = current;
                } catch (Throwable e) {
                    nodeGroup.dispatching = false;
                    throw e;
                }
            }
            nodeGroup.dispatching = false;
        }
        if (this.enabled) {
            nodeGroup.dispatchChange(this);
        }
    }

    public void onChanged() {
    }

    public boolean handleEvent(androidx.lifecycle.LifecycleOwner stateEvent) {
        return false;
    }

    public abstract boolean isActive();
}
