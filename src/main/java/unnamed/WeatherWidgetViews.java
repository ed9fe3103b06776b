/*
 * Builds the RemoteViews for a weather widget from fields the caller fills in beforehand. The
 * layout id comes from widgetWidth and the background drawable from widgetHeight. A non-compact
 * widget also gets a tinted, semi-transparent background and coloured text. setText is used for
 * all three text views, so null text leaves a view's text unset while still applying the colour.
 */
package unnamed;

import android.app.PendingIntent;
import android.view.View;
import android.widget.RemoteViews;

import yo.app.R;

public final class WeatherWidgetViews extends WidgetBase {
    public String iconName;
    public int iconCode;
    public boolean hasIcon;
    public String temperatureText;
    public String topText;
    public String bottomText;
    public PendingIntent clickIntent;
    public boolean isCompact;

    @Override
    public final RemoteViews createRemoteViews() {
        RemoteViews view = new RemoteViews(app.getPackageName(), this.widgetWidth);
        if (!this.isCompact) {
            view.setInt(R.id.widget_background, "setBackgroundColor", 0);
            view.setImageViewResource(R.id.widget_background, this.widgetHeight);
            // alpha is scaled from 0–1 to 0–255, e.g. 0.5 gives 127.
            view.setInt(R.id.widget_background, "setImageAlpha", (int) (this.alpha * 255.0f));
            // OR-ing 0xff000000 forces the alpha byte of the tint colour to fully opaque.
            view.setInt(R.id.widget_background, "setColorFilter", 0xff000000 | this.opacity);
        }

        // INVISIBLE hides the icon but keeps its space in the layout.
        view.setViewVisibility(R.id.weather_icon, this.hasIcon ? View.VISIBLE : View.INVISIBLE);
        if (this.hasIcon) EasingBase.applyThemeToWidget(view, R.id.weather_icon, iconName, this.iconCode);
        setText(view, R.id.temperature, this.temperatureText);
        setText(view, R.id.top, this.topText);
        setText(view, R.id.bottom, this.bottomText);
        view.setOnClickPendingIntent(R.id.root, this.clickIntent);
        return view;
    }

    public final void setText(RemoteViews remoteViews, int viewId, String text) {
        if (text != null) remoteViews.setTextViewText(viewId, text);
        // The text colour comes from layerIndex, forced opaque the same way, and is skipped for
        // compact widgets.
        if (!this.isCompact) remoteViews.setTextColor(viewId, 0xff000000 | this.layerIndex);
    }
}
