package unnamed;

/**
 * An image fetcher of the image-loading library copy (Coil's Fetcher): a Creator (Fetcher.Factory)
 * makes one for a data value it can handle, e.g. HttpUriLoaderFactory for http(s) URIs, and an
 * ImageRequest may carry one. No caller in the tree invokes a member of it yet.
 */
public interface ImageFetcher {
}
