package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import yo.lib.mp.model.YoModel;
import yo.location.ui.mp.search.LocationPickerActivity;

/**
 * Click handler shared by two buttons; kind 0 opens the location picker, any other kind finishes
 * widget creation.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final int kind;
    public final WidgetConfigActivity owner;

    public LocationClickListener(WidgetConfigActivity owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        WidgetConfigActivity widgetConfigActivity = this.owner;
        switch (i) {
            case 0:
                BaseActivity baseActivity = widgetConfigActivity.activity;
                Intent intent = new Intent(baseActivity, (Class<?>) LocationPickerActivity.class);
                // Request code 2 identifies the picker result when it comes back to the activity.
                baseActivity.startActivityForResult(intent, 2);
                // Zero animations make the picker appear without a transition.
                baseActivity.overridePendingTransition(0, 0);
                return;
            default:
                LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
                int i2 = Build.VERSION.SDK_INT;
                // Only on API 29+, without background location permission, for the "#home"
                // location, and when location is blocked or the provider is off; otherwise the
                // widget is created directly.
                if (i2 >= 29 && androidx.core.content.ContextCompat.checkSelfPermission(widgetConfigActivity.activity, "android.permission.ACCESS_BACKGROUND_LOCATION") != 0 && "#home".equals(widgetConfigActivity.locationId) && (locationManager.isBlocked() || !locationManager.isEnabled())) {
                    MultiPanelController multiPanelController = widgetConfigActivity.previewRenderer;
                    BackgroundLocationPrompt backgroundLocationPrompt = new BackgroundLocationPrompt(multiPanelController);
                    backgroundLocationPrompt.appPrefix = LocaleManager.translate("YoWindow widgets are not able to display your current location.");
                    backgroundLocationPrompt.resultSink.addListener(widgetConfigActivity.clickHandler);
                    backgroundLocationPrompt.requestBackgroundLocation();
                    // The prompt is kept on the activity; creation continues through clickHandler
                    // once the prompt reports a result.
                    widgetConfigActivity.widgetStore = backgroundLocationPrompt;
                    return;
                }
                widgetConfigActivity.createWidget();
                return;
        }
    }
}
