package unnamed;

/**
 * The per-thread DelegatingCanvas that paragraph drawing reuses (Compose's shared
 * TextAndroidCanvas), so no wrapper is allocated per draw.
 */
public final class TextDrawCache {
    public static final ThreadLocal sharedCanvas = new ThreadLocal();

    private TextDrawCache() {
    }
}
