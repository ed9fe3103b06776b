package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Compose's GlobalSnapshotManager flag: set by the global write observer when it sends an apply
 * request into the manager's channel, cleared by the manager's consumer before it sends the apply
 * notifications, so at most one request waits at a time.
 */
public final class DispatchState {
    public static final AtomicBoolean dispatched = new AtomicBoolean(false);

    private DispatchState() {
    }
}
