package unnamed;

/**
 * One home-screen widget that the app knows: its app widget id, the provider it was made by (1 to
 * 6: clock, weather, digital, forecast, small clock ...), the location it shows ("#home" follows
 * the home location) and whether its buttons show. The widgets' settings keep a list of them.
 */
public final class WidgetLocation {
    public final int id;
    public final int providerId;
    public String locationId;
    public boolean showControls;
    /**
     * The widget's rotation and whether it sits on a wearable, which SystemSettingsSnapshot copies
     * into the widget's style snapshot; nothing sets them yet, so they stay 0 and false.
     */
    public int rotation;
    public boolean wearable;

    public WidgetLocation(int id, int providerId, String locationId) {
        this.id = id;
        this.providerId = providerId;
        this.locationId = locationId;
        // The forecast widget (provider 3) hides its buttons unless told otherwise.
        this.showControls = providerId != 3;
    }

    @Override
    public final String toString() {
        return "WidgetLocation(id=" + this.id + ", providerId=" + this.providerId + ", locationId=" + this.locationId + ")";
    }
}
