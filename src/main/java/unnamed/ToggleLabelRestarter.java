package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Restart block of ExpandingMenu.ToggleLabel: captures its arguments so the scrim can recompose
 * on its own with the same values and the original $changed (as ContentCallLambda does for
 * MenuContainer).
 */
public final class ToggleLabelRestarter extends ComposableLambdaBase implements BinaryFunction {
    public final long scrimColor;

    public final NoArgAction onDismiss;

    public final boolean visible;

    public final int changedFlags;

    public ToggleLabelRestarter(long scrimColor, NoArgAction onDismiss, boolean visible, int changedFlags) {
        super(2);
        this.scrimColor = scrimColor;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 marks the defaults as already computed for the replayed call.
        ExpandingMenu.ToggleLabel(this.scrimColor, this.onDismiss, this.visible, composer, EasingBase.updateChangedFlags(this.changedFlags | 1));
        return UnitValue.INSTANCE;
    }
}
