package unnamed;

/**
 * A WeatherInspector job posted to its thread controller; kind 2 (StageEventListener's reaction
 * to a temperature unit change, TemperatureFormatter.onChange) refreshes the inspector, so its
 * temperature item and placed parts show their values in the new unit (ForecastPanelAction's
 * twin for the forecast panel).
 */
public final class InspectorAction implements NoArgAction {
    public final WeatherInspector owner;
    public final int kind;

    public InspectorAction(WeatherInspector owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.owner.refresh();
        return UnitValue.INSTANCE;
    }
}
