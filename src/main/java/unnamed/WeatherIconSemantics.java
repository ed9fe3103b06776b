/*
 * Gives a weather icon its accessibility semantics: invoke receives a semantics property receiver,
 * sets the stored content description on it, gives it the image role and returns the unit value.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * The semantics of a weather icon (WeatherIconKt.WeatherIcon, kind 0): its content description,
 * with the image role.
 */
public final class WeatherIconSemantics implements ScopeInitializer {
    public final String contentDescription;
    public final int kind;

    public WeatherIconSemantics(String contentDescription, int kind) {
        this.contentDescription = contentDescription;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver arrives as an Object through ScopeInitializer, so it is cast here; any
        // other type throws ClassCastException.
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) receiver;
        SemanticsPropertiesKt.setContentDescription(semantics, this.contentDescription);
        SemanticsModifiers.setRole(semantics, SemanticsModifiers.imageRole());
        return UnitValue.INSTANCE;
    }
}
