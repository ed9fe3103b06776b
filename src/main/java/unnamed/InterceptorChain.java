package unnamed;

/**
 * The chain of interceptors that an image request passes through; isPlaceholderCached tells that
 * the request's placeholder came from the memory cache.
 */
public final class InterceptorChain {
    public final boolean isPlaceholderCached;

    public InterceptorChain(boolean isPlaceholderCached) {
        this.isPlaceholderCached = isPlaceholderCached;
    }
}
