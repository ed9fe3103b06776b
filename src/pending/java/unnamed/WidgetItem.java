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

    public abstract void applyStyle();

    public abstract void detach();
}
