/*
 * Drives a home-screen app widget built from RemoteViews. Starting it requests an update and
 * attaches listeners to the weather model and the widget selection controller. Each update builds
 * a fresh RemoteViews and pushes it to AppWidgetManager under this widget's id. buildRemoteViews
 * fills in the location name, temperature, icon and background from the presenter holder's target
 * controller and source model, and for provider 1 shrinks the temperature font to fit the given
 * width. Subclasses supply the layout's view ids through getViewIds and may add setup in
 * initialize.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import yo.app.R;
import yo.host.YoWindowApplication;

public abstract class BaseWidget2 extends WidgetController {
    public BaseWidget2(Context context, WidgetLocation widgetHome, String moonOrbitHeading) {
        super(context, widgetHome, moonOrbitHeading);
        // Runs after super(), so overrides see what the base constructor set and this class's
        // listener fields already exist, but a subclass's own field initializers have not run yet.
        initialize();
    }

    @Override
    public final void onStartTasks() {
        // The update is requested before the listeners are attached, so the widget is drawn even
        // if no change event ever arrives.
        requestUpdate();

        Scene scene = presenterHolder;
        // The holder's source is cast to LiveMomentModel; any other source type fails here with
        // ClassCastException.
        LiveMomentModel weatherModel = (LiveMomentModel) scene.source;
        weatherModel.onChange.addListener(modelListener);

        AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
        // The two forwarders share the EventForwarder3 type and differ only by their tag, 0 for
        // the model and 1 for the selection controller's event bus.
        Signal stateSignal = (Signal) AuthorLandscapeState.getWidgetSelectionController().eventBus;
        stateSignal.addListener(settingsListener2);
    }

    /**
     * Run once at the end of the constructor, before the widget starts. The base prepares nothing:
     * its listeners are fields, and start() registers them.
     */
    public void initialize() {
    }

    public abstract WidgetViewIds getViewIds();

    /**
     * Created by field initializers before the constructor body runs, and attached only in
     * onStartTasks.
     */
    public final EventForwarder3 modelListener = new EventForwarder3(this, 0);
    public final EventForwarder3 settingsListener2 = new EventForwarder3(this, 1);

    @Override
    public final void updateViews() {
        AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
        AuthorLandscapeState.getWidgetSelectionController();

        RemoteViews remoteViews = createRemoteViews();
        // A null result skips the push, leaving whatever the widget currently shows.
        if (remoteViews == null) {
            return;
        }

        Context context = this.context;
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        int widgetId = getWidgetId();
        widgetManager.updateAppWidget(widgetId, remoteViews);
    }

    @Override
    public final void onOptionsChanged(Bundle bundle) {
        super.onOptionsChanged(bundle);
        // After the base class takes the new options, a redraw is requested so the views reflect
        // them.
        requestUpdate();
    }

    @Override
    public final void onIntent(Intent intent) {
        Scene presenterHolder = this.presenterHolder;
        // Nothing happens without a holder, with updates disabled, or when the intent has no
        // locationId extra; the extra's value itself is not used below.
        if (presenterHolder == null || !updatesEnabled || intent.getExtras().getString("locationId") == null) {
            return;
        }
        LandscapeController2 controller = (LandscapeController2) presenterHolder.target;

        // The app is opened at the controller's home location, not at the id carried by the
        // intent.
        String locationId = controller.getHomeName();
        Context context = this.context;

        context.getClass();
        Intent launchIntent = Debug.createLaunchIntent(context);
        launchIntent.setAction("open");
        launchIntent.putExtra("locationId", locationId);
        launchIntent.putExtra("date", (String) null);
        launchIntent.putExtra("time", (String) null);
        // NEW_TASK is required to start an activity from a non-Activity context, and with
        // CLEAR_TASK any existing task for that activity is cleared first.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launchIntent);
    }

    public final RemoteViews buildRemoteViews(int width, int layoutId) {
        Scene presenterHolder = this.presenterHolder;
        LandscapeController2 controller = (LandscapeController2) presenterHolder.target;
        String currentId = controller.getCurrentName();
        LocationInfo locationInfo = LocationInfoCache.create(currentId);
        LiveMomentModel model = (LiveMomentModel) presenterHolder.source;
        WeatherInfo2 newestWeather = model.weather;

        if (Debug.enabled) {
            String tag = getLogTag();
            DebugLog.log(tag, "location name=".concat(locationInfo.getFullName()));
        }

        String pkg = this.context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(pkg, layoutId);

        WidgetViewIds viewIds = getViewIds();
        WidgetInfos preview = this.theme;
        // With the device theme the layout's own background stays; otherwise the theme's
        // background is applied, varying with whether the holder is the current location.
        if (preview.theme != ThemeMode.THEME_DEVICE) {
            WidgetRemoteViews.applyWidgetBackground(remoteViews, viewIds.container, preview, presenterHolder.isCurrentLocation());
        }

        remoteViews.setTextViewText(viewIds.locationName, locationInfo.getFullName());
        applyTextColor(remoteViews, viewIds.locationName);
        String temp = WeatherUtils.getTemperatureText(newestWeather);
        remoteViews.setTextViewText(viewIds.temperature, temp);

        WidgetLocation info = (WidgetLocation) presenterHolder.owner;
        // Only provider 1 gets a temperature font sized to the width; other providers keep the
        // layout's size.
        if (info.providerId == 1) {
            Scene instance = Scene.instance;
            if (instance == null) {
                Log3.info("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                // Without the app scene no TextView can be measured, so the whole build returns
                // null and updateViews skips the update.
                return null;
            }

            Context appRef = (YoWindowApplication) instance.source;
            appRef.getClass();
            TextView textView = new TextView(appRef);

            // -2 is WRAP_CONTENT in both directions, so measuring gives the text's natural size.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-2, -2);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);

            Resources res = appRef.getResources();
            int baseFontPx = res.getDimensionPixelSize(R.dimen.mini_widget_temperature_max_font_size);

            int resultPx;
            if (width <= 0) {
                // An unknown width of zero or less falls back to the maximum font size.
                resultPx = ViewBridge.pxToDp(appRef, baseFontPx);
            } else {
                int padding = appRef.getResources().getDimensionPixelSize(2131165462);

                int iconSize = appRef.getResources().getDimensionPixelSize(R.dimen.mini_widget_icon_size);
                int iconFullSize = iconSize + padding;
                int tempFontPx = appRef.getResources().getDimensionPixelSize(R.dimen.mini_widget_temperature_max_font_size);
                textView.setText(temp);
                textView.setTextSize(0, tempFontPx);

                // measure(0, 0) passes UNSPECIFIED specs, so the measured width is what the text
                // needs at tempFontPx with no limit.
                textView.measure(0, 0);

                int measuredTotal = iconFullSize + padding + textView.getMeasuredWidth();
                // The needed width is icon, then padding, then a padding gap, then the text, then
                // a trailing padding: icon + 3 × padding + text.
                int totalNeeded = measuredTotal + padding;

                // Example: width 200, icon 60, padding 10, text 120 and font 40 give needed 210
                // and diff 10, so the font becomes 40 − (10 + 10) = 20, or the minimum if that is
                // larger.
                if (totalNeeded > width) {
                    int diff = Math.abs(width - totalNeeded);
                    int naturalFont = tempFontPx - (padding + diff);
                    int minFontPx = appRef.getResources().getDimensionPixelSize(R.dimen.mini_widget_temperature_min_font_size);
                    tempFontPx = Math.max(naturalFont, minFontPx);
                }

                resultPx = ViewBridge.pxToDp(appRef, tempFontPx);
            }
            // Unit 1 is COMPLEX_UNIT_DIP, which matches the pxToDp conversion above.
            remoteViews.setTextViewTextSize(viewIds.temperature, 1, resultPx);
        }
        applyTextColor(remoteViews, viewIds.temperature);

        String desc = preview.iconSet;
        WidgetRemoteViews.bindWidgetIcon(remoteViews, viewIds.icon, desc, model);

        PendingIntent updatePending = createUpdatePendingIntent();
        // A tap anywhere in the container fires the pending intent from createUpdatePendingIntent.
        remoteViews.setOnClickPendingIntent(viewIds.container, updatePending);

        return remoteViews;
    }
}
