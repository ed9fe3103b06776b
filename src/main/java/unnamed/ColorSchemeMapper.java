/*
 * One Function class serving three Material color lookups chosen by kind. Kind 0 ignores its input
 * and returns the stored tonal palette. Kind 1 returns the stored Hct color's tone, and any other
 * kind returns the raw temperature of the Hct passed in.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class ColorSchemeMapper implements Function {
    public final Object argument;
    public final int kind;

    public ColorSchemeMapper(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return (TonalPalette) this.argument;
            case 1:
                return Double.valueOf(((Hct) this.argument).getTone());
            default:
                // Only this branch reads the input; the stored argument is not used here.
                return Double.valueOf(TemperatureCache.rawTemperature((Hct) obj));
        }
    }
}
