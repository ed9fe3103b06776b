/*
 * Stores every argument of one ImageContent call so that the call can be repeated later with a
 * fresh Composer. invoke receives the composer and an unused integer. It passes the stored cache
 * key, modifier, initializer, alignment and scale straight back into ImageContent, together with
 * the adjusted changed flags and the stored default flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Deferred recomposition call that replays ImageContent with the captured arguments and composer.
 */
public final class ModifiedContentLambda extends Lambda2 implements BinaryFunction {
    public final WeatherCacheKey cacheKey;
    public final Modifier modifier;
    public final ScopeInitializer scopeInitializer;
    public final BiasAlignment alignment;
    public final ImageScale content;
    /**
     * The changed bitmask from the original call. Its lowest bit is set again on each replay.
     */
    public final int changed;
    /**
     * The default-argument mask, passed through unchanged.
     */
    public final int defaults;

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Number) obj2).intValue();
        // In Compose, bit 1 of the changed mask forces the call to recompose. OR-ing it in before
        // updateChangedFlags keeps a replay from being skipped.
        int changedFlags = EasingBase.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.defaults;
        InputStreamSource.ImageContent(this.cacheKey, this.modifier, this.scopeInitializer, this.alignment, this.content, composer, changedFlags, defaultFlags);
        return UnitValue.INSTANCE;
    }

    public ModifiedContentLambda(WeatherCacheKey cacheKey, Modifier modifier, ScopeInitializer scopeInitializer, BiasAlignment biasAlignment, ImageScale contentSlot, int i, int i2) {
        super(2);
        this.cacheKey = cacheKey;
        this.modifier = modifier;
        this.scopeInitializer = scopeInitializer;
        this.alignment = biasAlignment;
        this.content = contentSlot;
        this.changed = i;
        this.defaults = i2;
    }
}
