/*
 * A two-argument function that, given a Composer and an int, forwards its captured state,
 * callbacks, modifier, config, theme and scope to AnimatableOps.content. The flags it passes are
 * the captured changedFlags with bit 0 set, run through EasingBase.updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableCallLambda extends FunctionBase2 implements BinaryFunction {
    public final ProviderFactory3 state;
    public final ScopeInitializer callbacks;
    public final Modifier modifier;
    public final ContentConfig config;
    public final ContentTheme theme;
    public final ContentScope scope;
    public final int changedFlags;

    public ComposableCallLambda(ProviderFactory3 providerFactory3, ScopeInitializer scopeInitializer, Modifier modifier, ContentConfig contentConfig, ContentTheme contentTheme, ContentScope contentScope, int i) {
        super(2);
        this.state = providerFactory3;
        this.callbacks = scopeInitializer;
        this.modifier = modifier;
        this.config = contentConfig;
        this.theme = contentTheme;
        this.scope = contentScope;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest bit; for example, captured flags 4 become 5 before
        // updateChangedFlags.
        AnimatableOps.content(this.state, this.callbacks, this.modifier, this.config, this.theme, this.scope, composer, EasingBase.updateChangedFlags(this.changedFlags | 1));
        return UnitValue.INSTANCE;
    }
}
