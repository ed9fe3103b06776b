/*
 * Creates an HttpImageFetcher for a Uri model whose scheme is http or https, passing it the URI's
 * string form, the options and the two lazies held since construction. For any other scheme,
 * including a Uri with none, it returns null.
 */
package unnamed;

import android.net.Uri;

public final class HttpUriLoaderFactory implements Creator {

    public final Lazy clientFactory;
    public final Lazy cacheFactory;

    public HttpUriLoaderFactory(Lazy clientFactory, Lazy cacheFactory) {
        this.clientFactory = clientFactory;
        this.cacheFactory = cacheFactory;
    }

    @Override
    public final ImageFetcher create(Object obj, ImageOptions2 options) {
        Uri uri = (Uri) obj;
        if (AppUtilsKt.equalsNullSafe(uri.getScheme(), "http") || AppUtilsKt.equalsNullSafe(uri.getScheme(), "https")) {
            String url = uri.toString();
            Lazy client = this.clientFactory;
            Lazy cache = this.cacheFactory;

            return new HttpImageFetcher(url, options, client, cache);
        }
        return null;
    }
}
