/*
 * Adds or removes one of a weather controller's listeners, depending on selected. The constructor
 * used picks the branch: (boolean, controller) sets mode 0, and (controller, boolean) sets mode 1.
 * Mode 0 toggles the nowcast listener on the shared weather change signal. Mode 1 toggles the
 * error listener on the location manager's update timer tick.
 */
package unnamed;

public final class SelectionToggleAction implements NoArgAction {
    public final int mode;
    public final MomentWeatherController host;
    public final boolean selected;

    public SelectionToggleAction(MomentWeatherController momentWeatherController, boolean z) {
        this.mode = 1;
        this.host = momentWeatherController;
        this.selected = z;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        boolean selected = this.selected;
        MomentWeatherController host = this.host;
        switch (mode) {
            case 0: {
                MomentListener nowcastListener = host.nowcastListener;
                // Removal happens even after disposal, while adding is skipped for a disposed host
                // and is followed by postUpdate.
                if (!selected) {
                    SignalDispatcher weatherSignal = WeatherRequestCache.weatherChangeSignal;
                    weatherSignal.getClass();
                    weatherSignal.removeListener(nowcastListener);
                } else if (!host.isDisposed) {
                    WeatherRequestCache.weatherChangeSignal.addListener(nowcastListener);
                    host.postUpdate();
                }

                return result;
            }
            default: {
                boolean disposed = host.isDisposed;
                MomentListener errorListener = host.errorListener;
                if (!disposed) {
                    LocationManager2 locationManager = host.owner.controller.data;
                    locationManager.getClass();
                    // checkThread runs before the timer is touched, so the call must come on the
                    // location manager's thread.
                    LocationManager2.checkThread();
                    RsTimer timer = locationManager.updateTimer;
                    SignalDispatcher tickSignal = timer.tickSignal;
                    tickSignal.getClass();
                    // The listener changes only when its membership differs from selected, so
                    // repeated calls never add it twice or remove it when absent.
                    if (selected != tickSignal.getListenerList().contains(errorListener)) {
                        Signal signal = timer.tickSignal;
                        if (selected) {
                            signal.addListener(errorListener);
                        } else {
                            signal.getClass();
                            signal.removeListener(errorListener);
                        }
                    }
                }

                return result;
            }
        }
    }

    public SelectionToggleAction(boolean selected, MomentWeatherController host) {
        this.mode = 0;
        this.selected = selected;
        this.host = host;
    }
}
