/*
 * Exposes a Compose local carrying the landscape style key, plus a composable helper that turns
 * its current value into a remembered StyleState, or null when the local holds none.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class LandscapeStyleLocal {
    public static final LazyValueProvider2 LocalStyle = new LazyValueProvider2(new ComposeValueConverter(7));

    public static final StyleState rememberStyle(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(282942128);
        // Read as the tree's other readers of this local read it (AnimatableOps.currentValueOf).
        CacheKey2 cacheKey2 = (CacheKey2) AnimatableOps.currentValueOf(composerImpl, LocalStyle);
        if (cacheKey2 == null) {
            composerImpl.endReplaceGroup();
            return null;
        }
        // A new StyleState is built only when the key changed or the slot holds
        // SharedConstants.instance, so recompositions with the same key reuse one instance; both
        // return paths close the replace group opened above.
        boolean changed = composerImpl.changed(cacheKey2);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == SharedConstants.instance) {
            remembered = new StyleState(cacheKey2.context, cacheKey2.store, cacheKey2.timestamp, cacheKey2.settings);
            composerImpl.updateRememberedValue(remembered);
        }
        StyleState styleState = (StyleState) remembered;
        composerImpl.endReplaceGroup();
        return styleState;
    }
}
