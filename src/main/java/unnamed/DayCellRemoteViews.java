/*
 * Builds the RemoteViews for one forecast day cell from public fields the caller sets beforehand.
 * createRemoteViews inflates the layout named by widgetWidth, then fills in the day name,
 * temperature and icon, then applies the background and click target, and adds a selector child
 * view last. Colors and backgrounds are written only while the inherited dirty flag is false. The
 * exception is the selector: when dirty is set on Android S or newer, it takes system accent and
 * primary colors instead.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import yo.app.R;
import yo.host.YoWindowApplication;

public class DayCellRemoteViews extends WidgetBase {
    public int compactLevel = 0;
    public int dayIndex = -1;
    public String dayNameText;
    public String temperatureText;
    public boolean iconVisible;
    public String iconName;
    public int weatherIconIndex;
    public PendingIntent clickIntent;
    public boolean backgroundVisible;
    public boolean useSelectedColor;
    public int selectedColor;

    public DayCellRemoteViews() {
        this.iconVisible = true;
    }

    @Override
    public RemoteViews createRemoteViews() {
        Context context = this.app;
        RemoteViews rv = new RemoteViews(context.getPackageName(), this.widgetWidth);
        // The threshold is dayIndex converted by dpToPx. For example, a threshold of 88 with
        // compactLevel 60 makes compact true, which shrinks both text sizes.
        int dp44 = ViewBridge.dpToPx(context, this.dayIndex);
        boolean compact = this.compactLevel < dp44;

        // day name
        applyTextColor(rv, R.id.day_name);
        rv.setTextViewText(R.id.day_name, this.dayNameText);
        if (compact) {
            rv.setTextViewTextSize(R.id.day_name, 1, 10); // TypedValue.COMPLEX_UNIT_SP=1
        }

        // temperature
        rv.setTextViewText(R.id.day_temperature, this.temperatureText);
        // The temperature always takes layerIndex as its color, without the useSelectedColor
        // choice that applyTextColor makes for the day name.
        if (!this.dirty) {
            rv.setTextColor(R.id.day_temperature, this.layerIndex);
        }
        rv.setViewVisibility(R.id.day_temperature, View.VISIBLE);
        if (compact) {
            rv.setTextViewTextSize(R.id.day_temperature, 1, 12); // TypedValue.COMPLEX_UNIT_SP=1
        }

        // icon
        int iconVisibility = this.iconVisible
                ? View.VISIBLE
                : View.INVISIBLE;
        // INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
        rv.setViewVisibility(R.id.day_weather_icon, iconVisibility);
        if (iconVisibility == View.VISIBLE) {
            // The last argument is a fixed base plus weatherIconIndex, so index 0 passes the base
            // unchanged.
            LayoutInflaters.Companion.applyThemeToWidget(rv, R.id.day_weather_icon, this.iconName, 2131231623 + this.weatherIconIndex);
        }

        applyDayBackground(rv);

        // clicks
        if (this.clickIntent != null) {
            rv.setOnClickPendingIntent(R.id.day_container, this.clickIntent);
        }

        // This runs after applyDayBackground, so it leaves R.id.day transparent even if an earlier
        // step colored it.
        if (this.backgroundVisible) {
            if (!this.dirty) {
                rv.setInt(R.id.day, "setBackgroundColor", Color.TRANSPARENT);
            }
        }

        addSelector(rv);
        return rv;
    }

    /**
     * Uses selectedColor when useSelectedColor is set and layerIndex otherwise. While dirty is set
     * nothing is written, and the layout's own color stays.
     */
    public final void applyTextColor(RemoteViews rv, int id) {
        int color = this.layerIndex;
        if (useSelectedColor){
            color = selectedColor;
        }
        if (!this.dirty) {
            rv.setTextColor(id, color);
        }
    }

    public final void addSelector(RemoteViews rv) {
        // Resets the section before anything is added, so this call leaves only the selector it
        // creates.
        RemoteViewsUtil.clearSection(rv, R.id.selector_section, true);
        RsSystemContext scene = RsSystemContext.instance;
        // Without the singleton, no selector is added and the section stays empty.
        if (scene == null) {
            AppLog.error("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            return;
        }
        Context context = (YoWindowApplication) scene.application;
        RemoteViews selector = new RemoteViews(context.getPackageName(), R.layout.forecast_widget_day_cell_selector);
        selector.setViewVisibility(R.id.selector, this.backgroundVisible? View.VISIBLE : View.INVISIBLE);
        // Before S, or when dirty is false, both the selector tint and the divider color come from
        // layerIndex.
        if(this.dirty && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AndroidApiWrapper.setAccentColorFilter(selector, R.id.selector);
            RemoteViewsHelper.setBackgroundColorPrimary(selector, R.id.divider);
        }
        else {
            selector.setInt(R.id.selector, "setColorFilter", layerIndex);
            selector.setInt(R.id.divider, "setBackgroundColor", layerIndex);
        }
        rv.addView(R.id.selector_section, selector);
    }

    /**
     * While dirty is set, nothing is written. Otherwise a visible cell treats R.id.day as an
     * image: alpha 0.5 gives image alpha 127, and the image resource comes from widgetHeight. A
     * hidden cell instead colors day_container with opacity.
     */
    public final void applyDayBackground(RemoteViews rv) {
        if (dirty) {
            return;
        }
        int id = R.id.day;

        if (visible) {
            float alpha = this.alpha;
            rv.setInt(id, "setBackgroundColor", Color.TRANSPARENT);
            rv.setInt(id, "setImageAlpha", (int)(alpha * 255f));
            // Forces a full alpha byte onto opacity, so 0x80336699 becomes 0xff336699.
            rv.setInt(id, "setColorFilter", 0xff000000 | opacity);
            rv.setImageViewResource(id, widgetHeight);
        } else {
            rv.setInt(R.id.day_container, "setBackgroundColor", opacity);
        }
    }
}
