/*
 * Two-argument callback that draws one weather-type item. invoke casts the first argument to the
 * Composer, only checks that the second is an Integer, and calls state.WeatherTypeItem with the
 * stored view model, enabled flag and action.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ContentLambda3 implements BinaryFunction {
    public final WeatherTypeDialog state;
    public final TextCursor viewModel;
    public final boolean enabled;
    public final NoArgAction onAction;

    public ContentLambda3(WeatherTypeDialog state, TextCursor viewModel, boolean enabled, NoArgAction onAction, int v) {
        this.state = state;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        Composer composer = (Composer)object0;
        ((Integer)object1).getClass();
        // The changed mask is always updateChangedFlags(1), built from a constant, because the
        // caller's integer is not used.
        int v = EasingBase.updateChangedFlags(1);
        this.state.WeatherTypeItem(this.viewModel, this.enabled, this.onAction, composer, v);
        return UnitValue.INSTANCE;
    }
}
