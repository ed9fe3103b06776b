package unnamed;

import android.widget.RemoteViews;

import yo.app.R;

public final class ClockWidgetRemoteViews extends WidgetBase {
    public ClockWidgetLayout clockView;
    public ForecastWidgetState forecastView;
    public boolean noBackground;
    /** The small clock's content, as ClockSmallExtendedWidgetController fills it in for this build. */
    public ClockSmallContent clockContent;
    /**
     * The text colour of the widget's settings, or of the large forecast's colour scheme
     * (ClockSmallExtendedWidgetController sets it with alpha); createRemoteViews does not read it
     * yet.
     */
    public int textColor;

    @Override
    public final RemoteViews createRemoteViews() {
        // The widgetWidth field is passed as the layout id here, and widgetHeight below as the
        // background drawable id.
        RemoteViews rv = new RemoteViews(this.app.getPackageName(), this.widgetWidth);
        // Both containers are cleared first so that rebuilding the views never stacks children
        // from an earlier build.
        rv.removeAllViews(R.id.clock_container);
        rv.removeAllViews(R.id.forecast_container);
        if (!this.noBackground) {
            // The background color is reset to 0 so that only the tinted image shows through.
            rv.setInt(R.id.widget_background, "setBackgroundColor", 0);
            rv.setImageViewResource(R.id.widget_background, this.widgetHeight);
            // alpha is a 0..1 fraction scaled to 0..255; for example 0.5 gives 127 after
            // truncation.
            rv.setInt(R.id.widget_background, "setImageAlpha", (int) (this.alpha * 255.0f));
            // Forces the top byte to 0xff so the tint is fully opaque whatever alpha bits
            // backgroundColor carries; 0x336699 becomes 0xff336699.
            rv.setInt(R.id.widget_background, "setColorFilter", 0xff000000 | this.opacity);
        }
        ClockWidgetLayout clockWidgetLayout = this.clockView;
        if (clockWidgetLayout != null) {
            rv.addView(R.id.clock_container, clockWidgetLayout.createRemoteViews());
        }
        ClockSmallContent content = this.clockContent;
        if (content != null) {
            rv.addView(R.id.clock_container, content.createRemoteViews(this.app));
        }
        ForecastWidgetState widgetState = this.forecastView;
        if (widgetState != null) {
            rv.addView(R.id.forecast_container, widgetState.createRemoteViews());
        }
        return rv;
    }
}
