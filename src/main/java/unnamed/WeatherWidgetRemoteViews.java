/*
 * Builds the RemoteViews for one widget day cell in either a detailed or a compact form. The
 * detailed form shows the "Today" label, the location name and an optional date. The compact form
 * shows the label, the temperature and the icon, with smaller text when the cell is narrow. Both
 * forms then get the day background, the click intent, a transparent background when that applies,
 * the selector and an optional width cap on the location name.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import yo.app.R;

public final class WeatherWidgetRemoteViews extends DayCellRemoteViews {

    public int maxNameWidth;
    public String locationName;
    public boolean showDate;
    public boolean detailed;

    @Override
    public final RemoteViews createRemoteViews() {

        Context context = this.app;
        String packageName = context.getPackageName();
        // widgetWidth is passed as the layout resource id of the RemoteViews.
        RemoteViews remoteViews = new RemoteViews(packageName, this.widgetWidth);

        boolean detailed = this.detailed;

        if (detailed) {
            remoteViews.setTextViewText(R.id.today_name, LocaleManager.translate("Today"));
            remoteViews.setViewVisibility(R.id.today_name, View.VISIBLE);

            remoteViews.setTextViewText(R.id.location_name, this.locationName);

            // Inside this branch detailed is true, so the location name is always visible here.
            int locVis = this.detailed ? View.VISIBLE : View.GONE;
            remoteViews.setViewVisibility(R.id.location_name, locVis);

            int dateVis = this.showDate ? View.VISIBLE : View.GONE;
            remoteViews.setViewVisibility(R.id.today_date, dateVis);

            boolean themed = this.showDate;

            if (themed) {
                remoteViews.setTextViewText(R.id.today_date, this.dayNameText);
                this.applyTextColor(remoteViews, R.id.today_date);
            }

            // Text colours are set from layerIndex only when dirty is false.
            boolean themedFlag = this.dirty;
            if (!themedFlag) {
                int tc = this.layerIndex;
                remoteViews.setTextColor(R.id.location_name, tc);
                remoteViews.setTextColor(R.id.today_name, tc);
            }
        } else {
            int index = this.dayIndex;
            // The threshold is dayIndex converted by dpToPx; for example, dayIndex 80 at density 2
            // is 160 px, and a compactLevel of 150 then selects the small 10 sp and 12 sp text
            // sizes.
            int threshold = ViewBridge.dpToPx(context, index);
            int level = this.compactLevel;
            boolean small = level < threshold;

            remoteViews.setTextViewText(R.id.today_name, LocaleManager.translate("Today"));

            if (small) {
                int scale = TypedValue.COMPLEX_UNIT_SP;
                remoteViews.setTextViewTextSize(R.id.today_name, scale, 10.0f);
            }
            remoteViews.setViewVisibility(R.id.today_name, View.VISIBLE);
            this.applyTextColor(remoteViews, R.id.today_name);

            remoteViews.setViewVisibility(R.id.day_name, View.GONE);
            remoteViews.setTextViewText(R.id.day_temperature, this.temperatureText);

            boolean themed = this.dirty;

            if (!themed) {
                int tc = this.layerIndex;
                remoteViews.setTextColor(R.id.day_temperature, tc);
            }

            remoteViews.setViewVisibility(R.id.day_temperature, View.VISIBLE);

            if (small) {
                int scale = TypedValue.COMPLEX_UNIT_SP;
                remoteViews.setTextViewTextSize(R.id.day_temperature, scale, 12.0f);
            }

            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            int iconVis = this.iconVisible ? View.VISIBLE : View.INVISIBLE;
            remoteViews.setViewVisibility(R.id.day_weather_icon, iconVis);

            if (iconVis == View.VISIBLE) {
                String name = this.iconName;
                int weatherIconIndex = this.weatherIconIndex;
                int baseDrawable = 2131231623;
                // The icon index is added to a fixed base value to form the id that is passed to
                // setImage along with the icon name.
                int resId = weatherIconIndex + baseDrawable;

                EasingBase.setImage(remoteViews, R.id.day_weather_icon, name, resId);
            }
        }

        this.applyDayBackground(remoteViews);

        PendingIntent intent = this.clickIntent;
        // Without a click intent the container gets no click handler.
        if (intent != null) {
            remoteViews.setOnClickPendingIntent(R.id.day_container, intent);
        }

        boolean visible = this.backgroundVisible;

        if (visible) {
            boolean themed = this.dirty;

            if (!themed) {
                // Sets the day view's background colour to 0, which is fully transparent, but only
                // when the background is visible and dirty is false.
                remoteViews.setInt(R.id.day, "setBackgroundColor", 0);
            }
        }

        this.addSelector(remoteViews);

        int maxWidth = this.maxNameWidth;
        // A zero or negative maxNameWidth leaves the location name's max width as the layout
        // defines it.
        if (maxWidth > 0) {
            remoteViews.setInt(R.id.location_name, "setMaxWidth", maxWidth);
        }

        return remoteViews;
    }
}
