package unnamed;

/**
 * The node of one awaited job in an await-all: disposable is the handle of the completion
 * listener installed on that job, set once the listener is installed; disposing it removes the
 * listener again.
 */
public class DisposeHandle {
    public Disposable2 disposable;
}
