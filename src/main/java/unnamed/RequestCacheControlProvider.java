/*
 * Returns the cache-control directives parsed by OkHttp from the request's headers, parsing them
 * again on each call.
 */
package unnamed;

import okhttp3.CacheControl;

public final class RequestCacheControlProvider extends ComposableLambdaBase implements NoArgAction {
    public final WidgetState request;

    public RequestCacheControlProvider(WidgetState widgetState) {
        super(0);
        this.request = widgetState;
    }

    @Override
    public final Object invoke() {
        return CacheControl.Companion.parse(this.request.headers);
    }
}
