package unnamed;

/**
 * A ForecastPanel job posted to its thread controller; kind 4 (ArenaEventHandler's reaction to a
 * temperature unit change, TemperatureFormatter.onChange) lays the panel out again, so every day
 * tile is updated and shows its temperature in the new unit.
 */
public final class ForecastPanelAction implements NoArgAction {
    public final ForecastPanel owner;
    public final int kind;

    public ForecastPanelAction(ForecastPanel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.owner.invalidate();
        return UnitValue.INSTANCE;
    }
}
