package unnamed;

/**
 * An image fetcher of the image-loading library copy (Coil's Fetcher): a Creator (Fetcher.Factory)
 * makes one for a data value it can handle, e.g. HttpUriLoaderFactory for http(s) URIs, and an
 * ImageRequest may carry one. load is Coil's suspend Fetcher.fetch: it gives the fetch result
 * (e.g. FileMediaFetcher's disk source with its MIME type), or the suspension marker.
 */
public interface ImageFetcher {
    Object load(Continuation2 continuation);
}
