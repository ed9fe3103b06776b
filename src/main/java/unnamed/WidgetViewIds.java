package unnamed;

/**
 * The view ids of a small weather widget's layout that BaseWidget2 fills: the container (its
 * background and click target), the location name, the temperature and the weather icon. Each
 * widget (NanoWidgetController) gives its own through getViewIds().
 */
public final class WidgetViewIds {
    public int container;
    public int locationName;
    public int temperature;
    public int icon;

    /** The one number NanoWidgetController passes (0) is the starting container id. */
    public WidgetViewIds(int container) {
        this.container = container;
    }
}
