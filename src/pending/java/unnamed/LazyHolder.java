package unnamed;

/**
 * Holds the host together with a lazily built value from it.
 */
public final class LazyHolder {
    public final Lazy lazy;
    public final ActivityHost host;

    public LazyHolder(ActivityHost host) {
        this.host = host;
        this.lazy = new Lazy(new SwitchTask(this, 6));
    }
}
