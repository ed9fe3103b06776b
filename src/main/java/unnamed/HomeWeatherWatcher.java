package unnamed;

/**
 * Watches the host's locations and tells the host's onLocationChange listeners (the ongoing
 * notification) when they change.
 */
public final class HomeWeatherWatcher {
    public final EventHandler5 locationListener = event -> AuthorLandscapeState.onLocationChange.dispatch(event);

    public HomeWeatherWatcher() {
        ((LocationManager2) AuthorLandscapeState.getModel().locationManager).onChange.add(this.locationListener);
    }
}
