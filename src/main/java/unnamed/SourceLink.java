package unnamed;

/**
 * One source of an ObserverMediator (MediatorLiveData.Source in the tree's copy of
 * androidx.lifecycle): observes the source and hands each value it has not seen yet, by the
 * source's version, to the observer it was added with.
 */
public final class SourceLink implements androidx.lifecycle.Observer {
    public final ObservableData source;
    public final androidx.lifecycle.Observer observer;
    public int version = ObservableData.START_VERSION;

    public SourceLink(ObservableData source, androidx.lifecycle.Observer observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object value) {
        int sourceVersion = this.source.getVersion();
        if (this.version != sourceVersion) {
            this.version = sourceVersion;
            this.observer.onChanged(value);
        }
    }
}
