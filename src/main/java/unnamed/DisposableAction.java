/*
 * An undo handle whose dispose chooses its work by kind. Kind 0 removes a posted TimeoutWaiter
 * from a MainDispatcher's handler. Every other kind detaches a listener from the shared
 * FileChangeObserver registered for a path.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class DisposableAction implements Disposable2 {
    public final int kind;
    public final Object callback;
    public final Object target;

    public DisposableAction(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.callback = obj2;
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        switch (this.kind) {
            case 0:
                MainDispatcher dispatcher = (MainDispatcher) target;
                dispatcher.handler.removeCallbacks((TimeoutWaiter) callback);
                return;
            default:
                String path = (String) target;
                MultiCaseCallback listener = (MultiCaseCallback) callback;
                // The lock covers the lookup, the listener removal, the empty check and the map
                // removal, so they happen as one step.
                synchronized (FileChangeObserver.lock) {
                    LinkedHashMap instances = FileChangeObserver.instances;
                    FileChangeObserver observer = (FileChangeObserver) instances.get(path);
                    if (observer != null) {
                        observer.listeners.remove(listener);
                        // When the last listener is gone, the observer is removed from the map and
                        // stopped. A path with no observer is ignored.
                        if (observer.listeners.isEmpty()) {
                            instances.remove(path);
                            observer.stopWatching();
                        }
                    }
                }
                return;
        }
    }
}
