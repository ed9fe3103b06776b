/*
 * Deferred call that, when invoked, applies the stored weather request to the owner forecast's
 * settings and returns the shared Unit instance.
 */
package unnamed;

public final class DeferredAction2
        implements NoArgAction {

    public final WeatherForecast owner;
    public final WeatherRequest action;

    public final int mode;

    public DeferredAction2(
            final WeatherForecast owner,
            final WeatherRequest action,
            final int mode
    ) {
        this.mode = mode;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final UnitValue unit = UnitValue.INSTANCE;
        final WeatherRequest action = this.action;
        final WeatherForecast owner = this.owner;

        // Mode 0 and every other mode do the same thing: the request goes through updateRequest on
        // the owner's current settings.
        switch (mode) {

            case 0:
                owner.getSettings().updateRequest(action);
                return unit;

            default:
                owner.getSettings().updateRequest(action);
                return unit;
        }
    }
}
