package yo.widget;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implements;

import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/**
 * For the widget tests: a widget made as the home screen makes it. The host binds an id to the
 * provider and opens the provider's configuration screen with it, the user taps "Create Widget"
 * (background location granted), then the host sends the provider its update.
 */
public final class WidgetJob {
    /** Robolectric's WallpaperManager shadow names an SDK 36 class, which does not load on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class PlainWallpaperManager {}

    private WidgetJob() {
    }

    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    /** Returns the widget's views once its temperature shows (or after 30 s). */
    public static View create(int id, Class<? extends Activity> config, Class<? extends AppWidgetProvider> provider) throws Exception {
        return create(id, config, provider, "temperature");
    }

    /** The same, where the view named temperatureId shows the temperature. */
    public static View create(int id, Class<? extends Activity> config, Class<? extends AppWidgetProvider> provider, String temperatureId)
            throws Exception {
        return create(id, config, provider, temperatureId, null);
    }

    /** The same, for the place that the user picks on the configuration screen (null: the home). */
    public static View create(int id, Class<? extends Activity> config, Class<? extends AppWidgetProvider> provider, String temperatureId,
            ServerStandIn.Place place) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Android knows the app's widget providers from its manifest (Robolectric is told), and
        // the host binds the new widget's id to one.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        Shadows.shadowOf(manager).addInstalledProvider(info);
        Shadows.shadowOf(manager).bindAppWidgetId(id, info.provider);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(new ComponentName(app, config))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity activity = Robolectric.buildActivity(config, intent).setup().get();
        idleUntil(() -> activity.findViewById(yo.app.R.id.create_widget_button) != null, 30000);
        if (place != null) {
            // The location row opens the location picker, which loads the picked place's info and returns it.
            HomeWeather.loadInfo("gn:" + place.id);
            ((unnamed.WidgetConfigActivity2) activity).configController.locationName.performClick();
            Shadows.shadowOf(activity).receiveResult(Shadows.shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("locationId", "gn:" + place.id));
        }
        activity.findViewById(yo.app.R.id.create_widget_button).performClick();
        idleUntil(activity::isFinishing, 5000);
        org.junit.Assert.assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        provider.getConstructor().newInstance().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        String temperature = place == null ? homeTemperature() : temperature(place);
        idleUntil(() -> texts(latest(Shadows.shadowOf(manager).getViewFor(id)), temperatureId).contains(temperature), 30000);
        return latest(Shadows.shadowOf(manager).getViewFor(id));
    }

    /** The widget's views as the host shows them now (its last update). */
    public static View views(int id) {
        return latest(Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id));
    }

    /**
     * The views of the last update. Device-themed views come wrapped in empty_layout_root, and the
     * host applies each update onto the views it shows, which adds them there once more.
     */
    private static View latest(View views) {
        if (views != null && views.getId() == yo.app.R.id.empty_layout_root) {
            return ((ViewGroup) views).getChildAt(((ViewGroup) views).getChildCount() - 1);
        }
        return views;
    }

    /** The stand-in's present temperature at the default home (Oxford), as the app shows it (F). */
    public static String homeTemperature() {
        return temperature(ServerStandIn.DEFAULT_HOME);
    }

    /** The stand-in's present temperature at the place, as the app shows it (F). */
    public static String temperature(ServerStandIn.Place place) {
        double celsius = Double.parseDouble(String.format(Locale.US, "%.1f",
                ServerStandIn.temperature(place, System.currentTimeMillis())));
        return Math.round(celsius * 9 / 5 + 32) + "°";
    }

    /** The texts of the shown text views named idName (under the root's views that are shown). */
    public static List<String> texts(View view, String idName) {
        List<String> found = new ArrayList<>();
        for (View shown : views(view, idName)) {
            if (shown instanceof TextView) {
                found.add(((TextView) shown).getText().toString());
            }
        }
        return found;
    }

    /** The shown views named idName (under the root's views that are shown). */
    public static List<View> views(View view, String idName) {
        List<View> found = new ArrayList<>();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view.getId() > 0 && view.getResources().getResourceEntryName(view.getId()).equals(idName)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), idName));
            }
        }
        return found;
    }

    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        HomeWeather.idleUntil(condition, timeoutMs);
    }
}
