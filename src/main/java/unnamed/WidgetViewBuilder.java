/*
 * Holds what a widget needs to build RemoteViews: the landscape controller, location model, color
 * source and renderer. The constructor assembles a ForecastTimeline from those same parts.
 * applyTextColor picks the text color for one view, switching to the highlight color in a winter
 * season.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import java.util.ArrayList;

public final class WidgetViewBuilder {
    public final LandscapeController2 config;
    public final LocationModel resources;
    public final QuadRenderer settings;
    public final Context context;

    public final ForecastTimeline styler;
    public final ItemSortKey colorSource;

    /**
     * Fixed once at construction: true on SDK 31 and later.
     */
    public final boolean isAndroid12Plus;

    public ArrayList entries;
    public boolean isDirty;

    public int startColorIndex;
    public int endColorIndex;
    public int maxLines;

    public int currentIndex;

    public WidgetViewBuilder(
        Context context,
        LandscapeController2 config,
        LocationModel resources,
        ItemSortKey colorSource,
        QuadRenderer settings,
        MultiCallback city
    ) {
        this.startColorIndex = -1;
        this.endColorIndex = -1;
        this.maxLines = 5;
        this.isDirty = false;

        this.isAndroid12Plus = Build.VERSION.SDK_INT >= 31;

        this.context = context;

        this.config = config;
        this.resources = resources;

        this.colorSource = colorSource;

        this.settings = settings;

        ForecastTimeline styler = new ForecastTimeline();
        styler.currentCell = -1;
        styler.cellHeight = -1;

        styler.context = context;

        styler.sunInfo = resources;
        styler.landscapeContext = config;

        styler.scaleModel = new SunPositionCalculator();
        styler.dayInfo = new TaggedDispatcher(22, false);
        // The dispatcher's payload refers back to styler, so the timeline and its day info
        // reference each other.
        styler.dayInfo.payload = new DispatchingLambda2(styler, 6);

        styler.renderer = city;
        styler.layoutHelper = new WeatherIconPicker();

        styler.host = colorSource;

        this.styler = styler;
    }

    public final void applyTextColor(RemoteViews views, int viewId, long theWord) {
        Integer base = colorSource.defaultColor;
        // Starts from the default color, and in a winter season for the given time switches to the
        // highlight color even if that is null. A null result leaves the view's color unchanged.
        // For example, a winter day with no highlight color keeps the old color even though a
        // default exists.
        if (base == null) base = null;

        if (config.getCurrentLandscape().isWinterSeason(theWord))
            base = colorSource.highlightColor;

        if (base != null) {
            views.setTextColor(viewId, base);
        }
    }
}
