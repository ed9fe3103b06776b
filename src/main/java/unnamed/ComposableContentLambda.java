/*
 * Captures every argument for one ExpandingMenu.MenuButton call and replays it when invoked with a
 * Composer, so the button can be recomposed through a two-argument function. All fields are final,
 * so each invocation draws the button from the same inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposableContentLambda extends FunctionBase2 implements BinaryFunction {
    public final AnimatedValueState horizontalArrangement;
    public final NpSource verticalArrangement;
    public final NoArgAction measurePolicy;
    public final Callback2 content;
    public final Modifier modifier;
    public final SheetController shape;
    public final float elevation;
    public final EventSource border;
    public final long backgroundColor;
    public final long contentColor;
    public final float borderWidth;
    public final BinaryFunction headerContent;
    public final BinaryFunction footerContent;
    public final ComposableContent textStyle;

    public ComposableContentLambda(AnimatedValueState w1, NpSource u1, NoArgAction v1, Callback2 function1, Modifier modifier, SheetController shape, float f, EventSource k2, long j, long j2, float f2, BinaryFunction binaryFunction, BinaryFunction binaryFunction2, ComposableContent style, int flags) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2);
        this.horizontalArrangement = w1;
        this.verticalArrangement = u1;
        this.measurePolicy = v1;
        this.content = function1;
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = f;
        this.border = k2;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.borderWidth = f2;
        this.headerContent = binaryFunction;
        this.footerContent = binaryFunction2;
        this.textStyle = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj6) {
        Composer composer = (Composer) obj;
        ((Number) obj6).intValue();
        ExpandingMenu.MenuButton(this.horizontalArrangement, this.verticalArrangement, this.measurePolicy, this.content, this.modifier, this.shape, this.elevation, this.border, this.backgroundColor, this.contentColor, this.borderWidth, this.headerContent, this.footerContent, this.textStyle, composer, EasingBase.changedFlags(71));
        return UnitValue.INSTANCE;
    }
}
