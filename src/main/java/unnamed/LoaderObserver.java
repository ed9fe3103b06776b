package unnamed;

/**
 * Hands a loader's data to its callbacks (the loader library's LoaderManagerImpl.LoaderObserver)
 * and remembers that it did, so a reset is only reported after data was delivered.
 */
public final class LoaderObserver implements androidx.lifecycle.Observer {
    public final androidx.loader.content.Loader loader;
    public final androidx.loader.app.LoaderManager.LoaderCallbacks callback;
    public boolean deliveredData;

    public LoaderObserver(androidx.loader.content.Loader loader, androidx.loader.app.LoaderManager.LoaderCallbacks callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object data) {
        this.callback.onLoadFinished(this.loader, data);
        this.deliveredData = true;
    }
}
