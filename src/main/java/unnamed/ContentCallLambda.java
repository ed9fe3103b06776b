/*
 * Captures every argument of an ExpandingMenu.MenuContainer call so that the same call can be
 * replayed later. invoke takes a Composer as its first argument and calls MenuContainer with the
 * stored values, that composer and freshly derived change flags, then returns the unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentCallLambda extends ComposableLambdaBase implements BinaryFunction {
    public final NoArgAction sourceState;

    public final Modifier modifier;

    public final SheetController shape;

    public final float elevation;

    public final EventSource textStyle;

    public final long backgroundColor;

    public final long contentColor;

    public final long borderColor;

    public final BinaryFunction content;

    public final BinaryFunction trailingContent;

    public final InheritFlag config;

    public final ComposableContent extras;

    /**
     * Change flags captured along with the other arguments; they are only used to derive the flags
     * passed on each replay.
     */
    public final int changedFlags;

    public ContentCallLambda(NoArgAction noArgAction, Modifier modifier, SheetController shape, float f, EventSource eventSource, long j, long j2, long j3, BinaryFunction binaryFunction, BinaryFunction binaryFunction2, InheritFlag inheritFlag, ComposableContent extraParams, int i) {
        // Arity 2 matches invoke's two arguments, the composer and an int.
        super(2);
        this.sourceState = noArgAction;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = f;
        this.textStyle = eventSource;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.borderColor = j3;
        this.content = binaryFunction;
        this.trailingContent = binaryFunction2;
        this.config = inheritFlag;
        this.extras = extraParams;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the lowest bit of the captured flags before EasingBase.updateChangedFlags derives
        // the final value; for example, captured 6 becomes 7 before that call.
        int updateChangedFlags = EasingBase.updateChangedFlags(this.changedFlags | 1);
        ExpandingMenu.MenuContainer(this.sourceState, this.modifier, this.shape, this.elevation, this.textStyle, this.backgroundColor, this.contentColor, this.borderColor, this.content, this.trailingContent, this.config, this.extras, composer, updateChangedFlags);
        // The result of MenuContainer is discarded, and callers get the unit value.
        return UnitValue.INSTANCE;
    }
}
