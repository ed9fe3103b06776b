package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Composition local holding the landscape style source; its default comes from the mapper given to
 * the provider.
 */
public abstract class LandscapeStyleLocal {
    public static final LazyValueProvider2 LocalStyle = new LazyValueProvider2(new ValueMapper(7));

    public static final StyleState rememberStyle(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.W(282942128);
        CacheKey2 cacheKey2 = (CacheKey2) composerImpl.j(LocalStyle);
        // No provided value means no style; the group opened above is still closed before
        // returning.
        if (cacheKey2 == null) {
            composerImpl.p(false);
            return null;
        }
        boolean changed = composerImpl.f(cacheKey2);
        Object remembered = composerImpl.L();
        // StyleState is rebuilt only when the key changes or nothing was remembered yet, so
        // recompositions reuse the same instance.
        if (changed || remembered == SharedConstants.instance) {
            remembered = new StyleState(cacheKey2.context, cacheKey2.store, cacheKey2.timestamp, cacheKey2.settings);
            composerImpl.h0(remembered);
        }
        StyleState styleState = (StyleState) remembered;
        composerImpl.p(false);
        return styleState;
    }
}
