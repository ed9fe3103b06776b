/*
 * Jetpack Compose lambda of arity 2 that holds all arguments of a Panel call and the caller's
 * changed flags. Each invocation calls MathUtils.Panel again with the same state, callback,
 * modifier, style, padding, content and options on the given composer. The integer second argument
 * is read and discarded.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PanelContentLambda extends ComposableLambdaBase implements BinaryFunction {
    public final PanelState state;
    public final Callback2 onEvent;
    public final Modifier modifier;
    public final PanelStyle style;
    public final ContentPadding contentPadding;
    public final BinaryFunction content;
    public final PanelOptions options;
    public final int changed;

    public PanelContentLambda(PanelState panelState, Callback2 callback2, Modifier modifier, PanelStyle panelStyle, ContentPadding contentPadding, BinaryFunction binaryFunction, PanelOptions panelOptions, int i) {
        super(2);
        this.state = panelState;
        this.onEvent = callback2;
        this.modifier = modifier;
        this.style = panelStyle;
        this.contentPadding = contentPadding;
        this.content = binaryFunction;
        this.options = panelOptions;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags are ORed with 1 and passed through ComposeFlags.updateChangedFlags
        // before the call.
        int $changed = ComposeFlags.updateChangedFlags(this.changed | 1);
        MathUtils.Panel(this.state, this.onEvent, this.modifier, this.style, this.contentPadding, this.content, this.options, $composer, $changed);
        return UnitValue.INSTANCE;
    }
}
