package unnamed;

/**
 * LocationInfoLoadFragment's listener on its LocationInfoLoadTask finishing: a cancelled load is
 * left alone; otherwise the loaded info (null after an error) is kept in the fragment's listener
 * field for its loadingState observers, and the fragment closes (cancelLoad fires loadingState
 * and removes it).
 */
public final class FinishObserver implements ScopeInitializer {
    public final LocationInfoLoadFragment fragment;

    public FinishObserver(LocationInfoLoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object event) {
        LocationInfoLoadFragment fragment = this.fragment;
        LocationInfoLoadTask task = fragment.infoLoadTask;
        if (task == null || fragment.loadCancelled || task.isCancelled()) {
            return null;
        }
        task.onFinishSignal.removeListener(this);
        fragment.listener = task.getError() == null ? task.locationInfo : null;
        fragment.cancelLoad();
        return null;
    }
}
