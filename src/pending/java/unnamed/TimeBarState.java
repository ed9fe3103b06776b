package unnamed;

import android.content.Context;

/**
 * The time-bar styler state that WidgetViewBuilder makes for a notification/widget forecast row
 * and that WeatherNotificationBuilder sizes: the location and landscape models it reads, its sun
 * calculator and icon picker, the colour sort key, the index range of the shown cells (-1 when
 * unset) and the width it may take. Only fields: the builders fill them; the drawing that reads
 * them is not in the tree.
 */
public final class TimeBarState {
    public int firstIndex;
    public int lastIndex;
    public int maxWidth;
    public Context context;
    public LocationModel locationModel;
    public LandscapeController2 landscapeController;
    public SunPositionCalculator sunCalculator;
    public TaggedDispatcher dispatcher;
    public MultiCallback callback;
    public WeatherIconPicker iconPicker;
    public ItemSortKey sortKey;
}
