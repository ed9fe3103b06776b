/*
 * Shows the selected location's name in a lazily built TextField tinted with the host's colour and
 * alpha. onAttach subscribes the one observer instance to the location data's change event and
 * detach removes that same instance, so the two calls must be paired.
 */
package unnamed;

public final class LocationDisplayController extends WidgetItem {
    public final LazyValue viewLazy = new LazyValue(new ProviderInvoker(this, 0));
    public final ClickHandler observer = new ClickHandler(this, 21);

    @Override
    public final void onAttach() {
        getHost().infoHolder.location.data.onChange.add(observer);
    }

    @Override
    public final void detach() {
        getHost().infoHolder.location.data.onChange.remove(observer);
    }

    @Override
    public final TextField getView() {
        // The first call here, or in either update method, builds the view.
        return (TextField) viewLazy.getValue();
    }

    @Override
    public final void updateColors() {
        LazyValue lazy = viewLazy;
        ((TextField) lazy.getValue()).setMultColor(getHost().color);
        ((TextField) lazy.getValue()).setAlpha(getHost().alpha);
    }

    @Override
    public final void update() {
        LocationManager2 locationManager = getHost().infoHolder.location.data;
        locationManager.getClass();
        LocationManager2.ensureReady();
        String locationId = locationManager.selectedId;
        String resolveLocationId = locationManager.resolveLocationId(locationId);
        LocationInfo findByLocationId = LocationInfoCache.findByLocationId(resolveLocationId);
        // When no cached info exists for the resolved id, a warning is logged and both the text
        // and the colours stay as they were.
        if (findByLocationId == null) {
            DebugLog.warn(StringConcat.concat2("info missing for locationId=", resolveLocationId));
            return;
        }
        String name = findByLocationId.getName();
        LazyValue lazy = viewLazy;
        ((TextField) lazy.getValue()).setText(name);
        ((TextField) lazy.getValue()).setMultColor(getHost().color);
        ((TextField) lazy.getValue()).setAlpha(getHost().alpha);
    }
}
