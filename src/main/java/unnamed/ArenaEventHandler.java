/*
 * Dispatches one event callback to a ForecastPanel, and kind picks the reaction. It can refresh
 * the date range on timer ticks or on relevant location changes, update the selection, apply
 * colors, move the scroll container to the swipe controller's offset, or post a deferred panel
 * action. Because one class serves every listener, each instance must be built with the kind that
 * matches the event source it is attached to.
 */
package unnamed;

public final class ArenaEventHandler implements EventHandler5 {
    public final int kind;
    public final ForecastPanel owner;

    public ArenaEventHandler(ForecastPanel forecastPanel, int i) {
        this.kind = i;
        this.owner = forecastPanel;
    }

    @Override
    public final void onEvent(Object obj) {
        // Kinds 0 to 4 each have their own case, and any other kind falls to default.
        switch (this.kind) {
            case 0:
                ((RsTimer) obj).getClass();
                this.owner.refreshDateRange();
                break;
            case 1:
                ForecastPanel forecastPanel = this.owner;
                Object obj2 = ((Event) obj).data;
                obj2.getClass();
                LocationDelta locationDelta = (LocationDelta) obj2;
                WeatherFlags weatherFlags = locationDelta.weather;
                // The panel refreshes only when everything changed, the location switched, or the
                // weather delta covers all fields or the forecast; other partial changes are
                // ignored.
                if (locationDelta.all || locationDelta.switched || (weatherFlags != null && (weatherFlags.all || weatherFlags.forecast))) {
                    forecastPanel.refreshDateRange();
                }
                break;
            case 2:
                this.owner.updateSelection();
                break;
            case 3:
                this.owner.applyColors();
                break;
            case 4:
                ForecastPanel forecastPanel2 = this.owner;
                CarouselScrollController carouselScrollController = forecastPanel2.swipeController;
                if (carouselScrollController == null) {
                    // An unset swipeController is reported as uninitialized, and the throw covers
                    // the case where that helper returns.
                    AppUtilsKt.throwUninitialized("swipeController");
                    throw null;
                }
                // Flooring keeps the container on whole pixels, so scrollX 12.7 places it at 12.0
                // before cell visibility is recomputed for that offset.
                forecastPanel2.scrollContainer.setX((float) Math.floor(carouselScrollController.getScrollX()));
                forecastPanel2.updateCellsVisibility();
                break;
            default:
                ForecastPanel forecastPanel3 = this.owner;
                // Default posts ForecastPanelAction 4 to the panel's thread controller instead of
                // acting on the panel here.
                forecastPanel3.getThreadController().post(new ForecastPanelAction(forecastPanel3, 4));
                break;
        }
    }
}
