/*
 * Builds the RemoteViews for one forecast widget cell that holds refresh and configuration
 * buttons. When dirty is false, it paints the background one of two ways: a tinted image layer if
 * visible is set, or a plain container colour otherwise. When widgetState is set, its theme
 * colours are applied, and if its updatesEnabled flag is on, the refresh and configuration buttons
 * get click intents. The configuration view is shown only on Android versions below API 31.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import yo.app.R;
import yo.widget.forecast.ForecastWidgetConfigurationActivity;

public final class ForecastCellRemoteViews extends WidgetBase {
    public ForecastWidgetController2 widgetState;

    @Override // unnamed.WidgetBase
    public final RemoteViews createRemoteViews() {
        RemoteViews remoteViews = new RemoteViews(this.app.getPackageName(), R.layout.forecast_buttons_cell_layout);
        // The background is touched only while dirty is false, so a dirty cell keeps whatever
        // background the layout itself gives it.
        if (!this.dirty) {
            if (this.visible) {
                int i = R.id.cell_background;
                float f5 = this.alpha;
                remoteViews.setInt(i, "setBackgroundColor", 0);
                // alpha is a 0..1 fraction scaled to the 0..255 image alpha, and the int cast
                // truncates: an alpha of 0.5 gives 127, not 128.
                remoteViews.setInt(i, "setImageAlpha", (int) (f5 * 255.0f));
                // ORing in 0xFF000000 forces the tint colour fully opaque, so the layer's
                // transparency comes only from setImageAlpha above.
                remoteViews.setInt(i, "setColorFilter", opacity | 0xFF000000);
                remoteViews.setImageViewResource(i, this.widgetHeight);
            } else {
                remoteViews.setInt(R.id.cell_container, "setBackgroundColor", opacity);
            }
        }
        WidgetController widgetController = this.widgetState;
        if (widgetController != null) {
            WidgetRemoteViews.applyWidgetColors(remoteViews, widgetController.theme, widgetController.isPaused);
            if (widgetController.updatesEnabled) {
                PendingIntent pendingIntentCreateRefreshPendingIntent = widgetController.createRefreshPendingIntent();
                remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingIntentCreateRefreshPendingIntent);
                // The static counter is bumped before use, so each configuration PendingIntent
                // gets a new request code. The counter is shared by every WidgetController user.
                int i10 = WidgetController.sPendingIntentCounter + 1;
                WidgetController.sPendingIntentCounter = i10;
                Intent intentCreateWidgetIntent = widgetController.createWidgetIntent(ForecastWidgetConfigurationActivity.class);
                PendingIntent pendingIntentW = AbstractState.createActivityPendingIntent(widgetController.context, i10, intentCreateWidgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(R.id.btn_configuration, pendingIntentW);
            }
        }
        FlowBuilder.setViewVisible(remoteViews, R.id.configuration, Build.VERSION.SDK_INT < 31);
        return remoteViews;
    }
}
