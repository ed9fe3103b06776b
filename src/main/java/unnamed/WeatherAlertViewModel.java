package unnamed;

/**
 * The single weather alert screen's model. The load of the location's current weather hands it
 * the alert report and the alert that was opened (PromiseLambdaTask kind 6); the headline goes to
 * areaNameSignal (the screen's subtitle) and changeSignal tells the screen to show the alert.
 */
public final class WeatherAlertViewModel extends ViewModelBase {
    public final String title = LocaleManager.translate("Weather Alerts");
    public final ObservableValue2 areaNameSignal = new ObservableValue2(null);
    public final Signal changeSignal = new Signal(false);
    public Object report;
    public Object selectedAlert;
    public boolean isDisposed;

    public final void setReport(Object report) {
        this.report = report;
        this.changeSignal.fire();
    }

    @Override
    public final void onDispose() {
        this.isDisposed = true;
        this.changeSignal.clearListeners();
    }
}
