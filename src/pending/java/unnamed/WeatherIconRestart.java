/*
 * Holds the arguments of one WeatherIcon call so the composition can run it again. invoke takes
 * the composer and an int, ignores the int, and calls WeatherIcon with the stored painter,
 * description, modifier and tint.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Deferred recomposition call that replays WeatherIconKt.WeatherIcon with the captured arguments
 * and composer.
 */
public final class WeatherIconRestart extends Lambda2 implements BinaryFunction {
    public final IconPainter painter;
    public final String contentDescription;
    public final Modifier modifier;
    public final long tint;
    public final int changed;

    public WeatherIconRestart(IconPainter painter, String contentDescription, Modifier modifier, long tint, int changed) {
        super(2);
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        ((Number) obj2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags runs. For example, a stored 6
        // enters the helper as 7.
        int changedFlags = EasingBase.updateChangedFlags(this.changed | 1);
        WeatherIconKt.WeatherIcon(this.painter, this.contentDescription, this.modifier, this.tint, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
