package unnamed;

/**
 * Variant 0 requires a ClockWidgetController2 target (a mismatch throws ClassCastException); any
 * other variant takes the widget controller as it is (ForecastWidgetController2,
 * InspectorWidgetController).
 */
public final class OrientationListener implements VisibilityListener2 {
    public final int variant;
    public final WidgetController target;

    public OrientationListener(WidgetController widgetController, int variant) {
        this.variant = variant;
        this.target = widgetController;
    }

    @Override // unnamed.VisibilityListener2
    public final void onStateChanged(boolean isPortrait) {
        switch (this.variant) {
            case 0:
                ClockWidgetController2 clockWidgetController = (ClockWidgetController2) this.target;
                // Size is recomputed from current options before the update is requested, so the
                // update sees the new size.
                clockWidgetController.updateWidgetSize(clockWidgetController.getWidgetOptions());
                clockWidgetController.requestUpdate();
                return;
            default:
                WidgetController forecastWidgetController = this.target;
                WidgetController.logDebug(forecastWidgetController.getLogTag(), "onOrientationChanged: isPortrait=%b", Boolean.valueOf(isPortrait));
                // A paused controller only logs the change and requests no update.
                if (forecastWidgetController.isPaused) {
                    return;
                }
                forecastWidgetController.requestUpdate();
                return;
        }
    }
}
