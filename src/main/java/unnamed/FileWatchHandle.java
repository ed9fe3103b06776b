package unnamed;

/**
 * A watched file's registration (the file-watch flow's close handle): dispose takes its listener off
 * the directory's shared observer, and the last listener out stops and drops the observer.
 */
public final class FileWatchHandle implements kotlinx.coroutines.DisposableHandle {
    public final String path;
    public final Object listener;

    public FileWatchHandle(int kind, String path, Object listener) {
        this.path = path;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        synchronized (FileChangeObserver.lock) {
            FileChangeObserver observer = (FileChangeObserver) FileChangeObserver.instances.get(this.path);
            if (observer != null) {
                observer.listeners.remove(this.listener);
                if (observer.listeners.isEmpty()) {
                    observer.stopWatching();
                    FileChangeObserver.instances.remove(this.path);
                }
            }
        }
    }
}
