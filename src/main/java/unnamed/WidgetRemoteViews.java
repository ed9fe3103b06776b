/*
 * Sets up widget RemoteViews: the background image, its tint and alpha, the weather icon, and the
 * tint and dimming of the toolbar icons. Each call writes setters into the given RemoteViews and
 * nothing else.
 */
package unnamed;

import android.widget.RemoteViews;

import yo.app.R;

public abstract class WidgetRemoteViews {
    public static final void applyWidgetBackground(RemoteViews remoteViews, int viewId, WidgetInfos widgetInfos, boolean forceDefaultStyle) {
        Float alpha;
        Integer color;
        boolean roundCorners = widgetInfos.roundedCorners;

        // Clears any background colour, so only the image and its filter show.
        remoteViews.setInt(viewId, "setBackgroundColor", 0);
        remoteViews.setImageViewResource(viewId, roundCorners ? R.drawable.small_widget_background : R.drawable.small_widget_square_background);
        // forceDefaultStyle ignores the widget's own settings and uses alpha 0.8 with a fixed
        // colour.
        if (forceDefaultStyle) {
            alpha = (Float) 0.8f;
            color = Integer.valueOf(-15630671);
        } else {
            Float infoAlpha = Float.valueOf(widgetInfos.backgroundAlpha);
            Integer infoColor = Integer.valueOf(widgetInfos.backgroundColor);
            alpha = infoAlpha;
            color = infoColor;
        }
        // Alpha is scaled to 0..255 and cut off, so 0.8 gives (int) 204.0 = 204.
        remoteViews.setInt(viewId, "setImageAlpha", (int) (alpha.floatValue() * 255.0f));
        // ORing in 0xFF000000 makes the filter colour fully opaque, so the image alpha alone sets
        // the transparency.
        remoteViews.setInt(viewId, "setColorFilter", color | -16777216);
    }

    public static final void bindWidgetIcon(RemoteViews remoteViews, int viewId, String label, LiveMomentModel liveMomentModel) {
        WeatherInfo2 weatherInfo = liveMomentModel.weather;
        // 0 is View.VISIBLE and 4 is View.INVISIBLE. Invisible keeps the icon's space in the
        // layout.
        boolean hasData = weatherInfo.hasData && !weatherInfo.ready;

        remoteViews.setViewVisibility(viewId, hasData ? 0 : 4);
        if (hasData) {
            int iconIndexForState = WeatherIconPicker.iconIndexForState(weatherInfo, liveMomentModel.isNight());
            // The picked index is added to a fixed resource id, so an index of -1 gives that id
            // minus one.
            EasingBase.setIcon(remoteViews, viewId, label, 2131231623 + (iconIndexForState != -1 ? iconIndexForState : -1));
        }
    }

    public static final void applyWidgetColors(RemoteViews remoteViews, WidgetInfos widgetInfos, boolean dimRefresh) {
        int i = widgetInfos.textColor;
        ThemeMode thememode = widgetInfos.theme;
        // Under THEME_DEVICE the icons keep their current tint; other themes tint them with the
        // text colour.
        if (thememode != ThemeMode.THEME_DEVICE) {
            remoteViews.setInt(R.id.iv_configuration, "setColorFilter", i);
            remoteViews.setInt(R.id.iv_refresh, "setColorFilter", i);
        }
        // The refresh alpha is set under every theme: 51 (20% of 255) when dimmed, otherwise fully
        // opaque.
        remoteViews.setInt(R.id.iv_refresh, "setImageAlpha", dimRefresh ? 51 : 255);
    }
}
