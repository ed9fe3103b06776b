/*
 * View model for the weather alerts panel. It starts collapsed, with a translated title, an alerts
 * list that holds null until it is filled, and a disposed flag that is set on disposal.
 */
package unnamed;

public final class WeatherAlertsModel extends ViewModelBase {
    public final Signal expanded = new Signal(false);
    public final String title = LocaleManager.translate("Weather Alerts");

    public final ObservableValue2 alertsList = new ObservableValue2(null);
    public boolean disposed;

    @Override
    public final void onDispose() {
        this.disposed = true;
    }
}
