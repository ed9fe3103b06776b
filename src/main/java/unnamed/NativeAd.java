package unnamed;

/**
 * A loaded native ad (a stand-in: no ad SDK is present, so none is ever loaded); destroy()
 * releases it.
 */
public final class NativeAd {
    public boolean destroyed;

    public final void destroy() {
        this.destroyed = true;
    }
}
