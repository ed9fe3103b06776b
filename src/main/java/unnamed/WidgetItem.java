package unnamed;

/**
 * One item of a WeatherInspector (TextWidgetItem is the one in the tree): the inspector sets owner
 * and attached when it places the item's view on a page. update shows new weather data,
 * updateColors the inspector's colour and alpha, applyStyle its fonts; detach takes the item off.
 * The item's fonts come from its inspector, which the callers reach under three names
 * (getFontStyles, getStyleProvider, getTheme).
 */
public abstract class WidgetItem {
    public WeatherInspector owner;
    public boolean attached;

    public WidgetItem() {
    }

    public final WeatherInspector getHost() {
        WeatherInspector host = this.owner;
        if (host == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return host;
    }

    public final WeatherInspector getFontStyles() {
        return getHost();
    }

    public final WeatherInspector getStyleProvider() {
        return getHost();
    }

    public final WeatherInspector getTheme() {
        return getHost();
    }

    public abstract DisplayObject getView();

    public abstract void update();

    public abstract void updateColors();

    /**
     * Restyles the item's fonts from its inspector; an item whose view takes its font when it is
     * made (LocationDisplayController, PressureArrowWidget) has nothing to restyle.
     */
    public void applyStyle() {
    }

    /**
     * Called when the inspector places the item on a page (before it adds getView()): the item
     * builds its view or starts listening (PressureArrowWidget builds its row,
     * LocationDisplayController subscribes to the location manager). An item whose view is
     * made lazily and that listens to nothing has nothing to do here.
     */
    public void onAttach() {
    }

    public abstract void detach();
}
