/*
 * A view model that holds loader infos in a sparse array by key and tears every loader down when
 * the model is cleared.
 */
package unnamed;

public class LoaderViewModel extends ViewModel {
    public static final ViewModelFactory3 DEFAULT_FACTORY = new ViewModelFactory3(1);
    public final SparseObjectArray loaderMap = new SparseObjectArray(0);
    public boolean initialized = false;

    @Override
    public final void onCleared() {
        SparseObjectArray loaders = this.loaderMap;
        int size = loaders.size;

        LoaderInfo info;
        int index;
        for (index = 0; index < size; ++index) {
            info = (LoaderInfo) loaders.valueAt(index);
            // Each loader is handled in order: cancel, abandon, detach its observer (reporting a
            // reset only if that observer had delivered data), unregister this info, and finally
            // reset.
            info.loader.cancelLoad();
            info.loader.abandon();
            LoaderObserver observer = info.observer;
            if (observer != null) {
                info.detachObserver(observer);
                if (observer.deliveredData) {
                    observer.callback.onLoaderReset(observer.loader);
                }
            }

            info.loader.unregisterListener(info);
            if (observer != null) {
                boolean delivered = observer.deliveredData;
            }

            info.loader.reset();
        }

        // The values are nulled and the size is zeroed, so the array keeps no references to the
        // torn-down loaders.
        size = loaders.size;
        Object[] values = loaders.values;

        for (index = 0; index < size; ++index) {
            values[index] = null;
        }

        loaders.size = 0;
    }
}
