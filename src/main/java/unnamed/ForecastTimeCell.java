/*
 * Builds the RemoteViews of one forecast time cell from its public fields. The controller fills
 * the fields first, then createRemoteViews reads them in one pass and sets text, colours, icon,
 * background and click intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.widget.RemoteViews;

import yo.app.R;

public final class ForecastTimeCell extends WidgetBase {
    public String timeText;
    public Integer timeColor;
    public String subtitleText;
    public Integer subtitleColor;
    public int iconLevel;
    public String iconName;
    public PendingIntent clickIntent;
    public boolean dynamicColor;
    public int cellImageRes;
    public boolean cellEnabled;
    public boolean tintTime;
    /** Whether this is the highlighted (selected) time cell; the controller sets it after applying the cell's look. */
    public boolean isSelected;

    @Override
    public final RemoteViews createRemoteViews() {
        RemoteViews views = new RemoteViews(this.app.getPackageName(), this.widgetWidth);
        // Only an empty string hides the time (GONE, 8). A null timeText is still shown, because
        // "".equals(null) is false.
        views.setViewVisibility(R.id.time, "".equals(this.timeText) ? 8 : 0);
        views.setTextViewText(R.id.time, this.timeText);
        Integer num = this.timeColor;
        if (num != null) {
            views.setTextColor(R.id.time, num.intValue());
        }
        // On API 31 and up, the accent tint replaces any explicit timeColor set just above.
        if (this.tintTime && Build.VERSION.SDK_INT >= 31) {
            RemoteViewsHelper.setTextColorAccent(views, R.id.time);
        }
        if (this.subtitleText != null) {
            views.setTextViewText(R.id.t, this.subtitleText);
            if (this.subtitleColor != null) {
                views.setTextColor(R.id.t, this.subtitleColor.intValue());
            }
            views.setViewVisibility(R.id.t, 0);
        } else {
            // INVISIBLE (4) keeps the subtitle's space, so cells stay aligned.
            views.setViewVisibility(R.id.t, 4);
        }
        // An icon is drawn only for a positive level. Zero or below hides it but keeps its space.
        boolean hasIcon = this.iconLevel > 0;
        views.setViewVisibility(R.id.i, hasIcon ? 0 : 4);
        if (hasIcon) {
            EasingBase.setIcon(views, R.id.i, this.iconName, this.iconLevel);
        }
        if (this.cellEnabled) {
            if (this.dynamicColor && Build.VERSION.SDK_INT >= 31) {
                RemoteViewsHelper.setBackgroundColor(views, R.id.cell, R.color.dynamic_selector_color);
            }
        } else {
            // Disabled cells get alpha scaled to 0–255, so 0.5 gives 127. The colour filter ORs in
            // 0xFF000000, so the opacity colour is always fully opaque.
            views.setInt(R.id.cell, "setAlpha", (int) (this.alpha * 255.0f));
            views.setInt(R.id.cell, "setColorFilter", -16777216 | this.opacity);
            views.setImageViewResource(R.id.cell, this.cellImageRes);
        }
        views.setOnClickPendingIntent(R.id.cell, this.clickIntent);
        if (!this.cellEnabled) {
            // Set after the click intent, this clears the background only for disabled cells.
            // Enabled cells keep whatever background was set above.
            views.setInt(R.id.cell, "setBackgroundColor", 0);
        }
        return views;
    }
}
