package unnamed;

/**
 * Builds one WeatherInspector part, selected by kind (ServiceFactory builds the inspector's other
 * parts): 0 the weather provider and 4 the forecast provider (the provider button), 1 sunrise and
 * sunset, 2 day length (the label built from the host's info holder), 3 the moon phase, 5 wind,
 * 6 the weather description, 7 "feels like".
 */
public final class InspectorPartFactory implements NoArgAction {
    public final int kind;

    public InspectorPartFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 4:
                return new TextWidgetItem(9);
            case 1:
                return new SunMoonPanel(1);
            case 2:
                return new TextWidgetItem(0);
            case 3:
                return new SunMoonPanel(0);
            case 5:
                return new WindWidget();
            case 6:
                return new TextWidgetItem(1);
            default:
                return new TextWidgetItem(3);
        }
    }
}
