package unnamed;

import androidx.compose.runtime.Composer;

/**
 * One class with two composable bodies picked by variant, which each constructor fixes: 0 always
 * renders, 1 may skip.
 */
public final class ComposeLambda3 extends FunctionBase2 implements BinaryFunction {
    public final int variant;
    public final StateContainer stateContainer;
    public final BinaryFunction leadingLayout;
    public final BinaryFunction centerLayout;
    public final BackgroundSpec bgColor;
    public final long contentColor;
    public final long accentColor;

    public ComposeLambda3(StateContainer stateContainer, BinaryFunction leadingLayout, BinaryFunction centerLayout, BackgroundSpec bgColor, long contentColor, long accentColor, int flags) {
        super(2);
        this.variant = 0;
        this.stateContainer = stateContainer;
        this.leadingLayout = leadingLayout;
        this.centerLayout = centerLayout;
        this.bgColor = bgColor;
        this.contentColor = contentColor;
        this.accentColor = accentColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                // Variant 0 ignores the passed change flags and renders with flags from
                // changedFlags(1).
                int changedFlags = ComposeFlags.changedFlags(1);
                StripLayout.render(this.stateContainer, this.leadingLayout, this.centerLayout, this.bgColor, this.contentColor, this.accentColor, composer, changedFlags);
                return UnitValue.INSTANCE;
            default:
                // Low two bits equal to 2 mean no input changed; if the composer can also skip,
                // the whole group is skipped and nothing is re-rendered.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    Composer groupComposer = (Composer) composer;
                    // The group key must stay the same between recompositions so the composer can
                    // match this group.
                    groupComposer.startReplaceGroup(-810701708);
                    StripLayout.render(this.stateContainer, this.leadingLayout, this.centerLayout, this.bgColor, this.contentColor, this.accentColor, groupComposer, 0);
                    groupComposer.endReplaceGroup();
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Same fields as the other constructor, with the first two parameters in swapped order; it
     * selects variant 1.
     */
    public ComposeLambda3(BinaryFunction leadingLayout, StateContainer stateContainer, BinaryFunction centerLayout, BackgroundSpec bgColor, long contentColor, long accentColor) {
        super(2);
        this.variant = 1;
        this.leadingLayout = leadingLayout;
        this.stateContainer = stateContainer;
        this.centerLayout = centerLayout;
        this.bgColor = bgColor;
        this.contentColor = contentColor;
        this.accentColor = accentColor;
    }
}
