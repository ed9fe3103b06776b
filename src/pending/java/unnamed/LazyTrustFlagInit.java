package unnamed;

/**
 * The lazy content type of a stored response (WidgetState, coil's CacheResponse.contentType):
 * the Content-Type header parsed as a media type on first use; null without one or when it does
 * not parse.
 */
public final class LazyTrustFlagInit implements NoArgAction {
    public final WidgetState state;

    public LazyTrustFlagInit(WidgetState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        String contentType = this.state.headers.get("Content-Type");
        return contentType != null ? okhttp3.MediaType.parse(contentType) : null;
    }
}
