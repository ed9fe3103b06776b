/*
 * Forwards one event to a WidgetController, with the kind chosen at construction deciding what
 * happens. Kind 0 only asks the controller to update. Any other kind reads the event as a
 * NamedTask. If its label equals the weather model's home name or its current name, the task's
 * payload is assigned to the live moment, which then refreshes its state and notifies its
 * listeners. The controller is asked to update in both cases.
 */
package unnamed;

public final class EventForwarder3 implements EventHandler5 {
    public final int kind;
    public final WidgetController owner;

    public EventForwarder3(WidgetController inspectorWidgetController, int i) {
        this.kind = i;
        this.owner = inspectorWidgetController;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.requestUpdate();
                break;
            default:
                // Any kind other than 0 assumes the event is a NamedTask, so a different object
                // type fails at this cast.
                NamedTask wallpaperUpdateOptionInvoke = (NamedTask) obj;
                WidgetController inspectorWidgetController = this.owner;
                Scene scene = inspectorWidgetController.presenterHolder;
                String str = wallpaperUpdateOptionInvoke.label;
                WeatherModel weatherModel = (WeatherModel) scene.target;
                if (AppContainer.areEqual(weatherModel.getHomeName(), str) || AppContainer.areEqual(weatherModel.getCurrentName(), str)) {
                    LiveMomentModel liveMomentModel2 = (LiveMomentModel) scene.source;
                    liveMomentModel2.moment.assign(wallpaperUpdateOptionInvoke.payload);
                    liveMomentModel2.updateState();
                    liveMomentModel2.notifyListeners();
                }
                inspectorWidgetController.requestUpdate();
                break;
        }
    }
}
