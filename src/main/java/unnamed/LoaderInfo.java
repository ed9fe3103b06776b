package unnamed;

import android.os.Looper;

/**
 * One loader kept by LoaderViewModel (the loader library's LoaderManagerImpl.LoaderInfo): the
 * loader, the observer that hands its data to the callbacks, and the data itself as live data
 * that the loader's completion sets.
 */
public final class LoaderInfo extends androidx.lifecycle.MutableLiveData implements androidx.loader.content.Loader.OnLoadCompleteListener {
    public final int id;
    public final androidx.loader.content.Loader loader;
    public LoaderObserver observer;

    public LoaderInfo(int id, androidx.loader.content.Loader loader) {
        this.id = id;
        this.loader = loader;
        loader.registerListener(id, this);
    }

    /** Removes the observer from the data; the stored observer is dropped as well. */
    public final void detachObserver(LoaderObserver observer) {
        removeObserver(observer);
        if (this.observer == observer) {
            this.observer = null;
        }
    }

    /** The loader's result: set on the main thread, posted from any other. */
    @Override
    public final void onLoadComplete(androidx.loader.content.Loader loader, Object data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(data);
        } else {
            postValue(data);
        }
    }
}
