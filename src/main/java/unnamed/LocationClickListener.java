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

    /** The search list row this listener belongs to (null for the widget config buttons). */
    public SubscriptionViewHolder holder;
    /** The row's location item (null for the widget config buttons). */
    public LocationItem item;

    /**
     * A search list row's click: kind 0 the menu button, 1 the icon (home detection), 2 the row
     * itself, 3 the details button and 4 the link (options); each is sent on the row's signal in
     * the holder's EventSignals.
     */
    public LocationClickListener(SubscriptionViewHolder holder, LocationItem item, int kind) {
        this.kind = kind;
        this.owner = null;
        this.holder = holder;
        this.item = item;
    }

    /** Sends the row click on the signal its kind names (see EventSignals). */
    public final void onRowClick(View view) {
        EventSignals signals = this.holder.model;
        switch (this.kind) {
            case 0:
                signals.changedSignal.dispatch(new PressEvent(view, this.item));
                return;
            case 1:
                signals.removedSignal.dispatch(this.item);
                return;
            case 2:
                signals.insertedSignal.dispatch(this.item);
                return;
            case 3:
                signals.movedSignal.dispatch(this.item);
                return;
            default:
                signals.clearedSignal.dispatch(this.item);
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        if (this.holder != null) {
            onRowClick(view);
            return;
        }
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
