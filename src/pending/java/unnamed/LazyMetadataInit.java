package unnamed;

/**
 * The lazy cache-control of a stored response (WidgetState, coil's CacheResponse.cacheControl):
 * parsed from the response headers on first use.
 */
public final class LazyMetadataInit implements NoArgAction {
    public final WidgetState state;

    public LazyMetadataInit(WidgetState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return okhttp3.CacheControl.parse(this.state.headers);
    }
}
