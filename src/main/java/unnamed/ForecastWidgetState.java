package unnamed;

import android.widget.RemoteViews;

import java.util.ArrayList;

import yo.app.R;
import yo.host.YoWindowApplication;

/**
 * The forecast widget's state as ForecastWidgetController.buildWidgetState fills it: the widget
 * layout, the row of day cells (with the footer button cell when there is no time row), the time
 * row's cells when it is shown, and the inspector section. Each cell is a WidgetBase that builds
 * its own RemoteViews; this state puts them into the widget layout's rows.
 */
public final class ForecastWidgetState {
    public YoWindowApplication app;
    public int layoutId;
    public boolean timeRowVisible;
    public ArrayList dayCells;
    public ArrayList timeCells;
    public WeatherWidgetViews inspector;

    /**
     * The day cells go into the first row and the time cells into the time bar row, which is
     * gone when the time row is hidden. Both rows are cleared first, so a rebuild never stacks
     * cells of an earlier build. The layout in the tree has no section for the inspector, so it
     * is not placed here.
     */
    public final RemoteViews createRemoteViews() {
        RemoteViews views = new RemoteViews(this.app.getPackageName(), this.layoutId);
        views.removeAllViews(R.id.forecast_row1);
        ArrayList days = this.dayCells;
        if (days != null) {
            for (Object cell : days) {
                views.addView(R.id.forecast_row1, ((WidgetBase) cell).createRemoteViews());
            }
        }
        views.removeAllViews(R.id.timeBar_row);
        ArrayList times = this.timeCells;
        if (this.timeRowVisible && times != null) {
            for (Object cell : times) {
                views.addView(R.id.timeBar_row, ((WidgetBase) cell).createRemoteViews());
            }
            views.setViewVisibility(R.id.timeBar_row, 0);
        } else {
            // 8 is View.GONE.
            views.setViewVisibility(R.id.timeBar_row, 8);
        }
        return views;
    }
}
