/*
 * Wraps one of two composable calls as a two-argument function. The constructor stores four
 * arguments, a changed-flags value and a kind. Each invoke takes a Composer and a flags number and
 * passes the stored arguments, cast to their types, to ImageBox when kind is 0 or to launchEffect
 * for any other kind. The Composer comes from invoke's first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeLambda5 extends ComposableLambdaBase implements BinaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    public ComposeLambda5(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // The flags number given to invoke is only unboxed. The call receives the stored
                // changed value with bit 0 set, passed through updateChangedFlags.
                InputStreamSource.ImageBox((Modifier) this.first, (DownloadFlowHolder) this.second, (BiasAlignment) this.third, (ImageScale) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                ExpandingMenuHelper.launchEffect((NoArgAction) this.first, (InheritFlag) this.second, (AnimatedValueState) this.third, (kotlin.jvm.functions.Function2) this.fourth, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return UnitValue.INSTANCE;
        }
    }
}
