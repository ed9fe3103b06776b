package yo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AndroidGlView;
import unnamed.Clock2;
import unnamed.EventHandler5;
import unnamed.LandscapeInfoHolder;
import unnamed.LocationManager2;
import unnamed.MainFragment;
import unnamed.Renderer2;
import unnamed.TimeState;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.moment.MomentController;
import yo.stub.ServerStandIn;
import yo.widget.WidgetJob;
import yo.widget.forecast.ForecastWidgetConfigurationActivity;
import yo.widget.forecast.ForecastWidgetProvider;
import yo.widget.inspector.InspectorWidgetConfigurationActivity;
import yo.widget.inspector.InspectorWidgetProvider;
import yo.widget.small.NanoWidgetConfigurationActivity;
import yo.widget.small.NanoWidgetProvider;

/**
 * Launch intents that name a location (ActivityIntentParser): the main window opens with it, read
 * where the window keeps it: its back stack's location. A forecast widget's cells open it at their
 * hour or day, or live, read on the window's moment; a widget's body opens it on the widget's place.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = WidgetJob.PlainWallpaperManager.class)
public class MainActivityIntentTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        Clock2.timezoneOffsetMinutes = 0;
        ServerStandIn.clockOffsetMs = 0;
        ServerStandIn.stop();
    }

    @Test
    public void theIntentsLocationIsTheOneTheWindowOpens() throws Exception {
        Intent extra = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("locationId", "gn:2988507");
        assertEquals("gn:2988507", openedLocation(extra));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://yowindow.com/weather?location_id=gn:524901"));
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        assertEquals("gn:524901", openedLocation(link));

        // An id without "gn:" is reported, and the window opens all the same.
        openedLocation(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("locationId", "2643743"));

        // An alert notification always opens home, whatever location it names (by its id once the window is ready).
        Intent alert = new Intent(extra).addCategory("alert_notification");
        LocationManager2 locations = YoModel.INSTANCE.getLocationManager();
        assertEquals(locations.resolveId("#home"), locations.resolveId(openedLocation(alert)));

        // A small widget for Sao Paulo and an inspector widget for Delhi: a tap on the widget's body
        // opens the window on the widget's place.
        WidgetJob.create(16, NanoWidgetConfigurationActivity.class, NanoWidgetProvider.class, "temperature", ServerStandIn.placeById("3448439"));
        assertEquals("gn:3448439", openedLocation(cellIntent(16, "widget_background", 0)));
        WidgetJob.create(17, InspectorWidgetConfigurationActivity.class, InspectorWidgetProvider.class, "temperature", ServerStandIn.placeById("1273294"));
        assertEquals("gn:1273294", openedLocation(cellIntent(17, "root", 0)));

        // A forecast widget for Tokyo, tall enough for its hours. An hour cell, tapped once (selected)
        // and again, opens the window at that hour of Tokyo's: a place other than home keeps its own
        // time, whatever the device's zone. A day cell so opens it on that day, and today's live.
        // The app's clock (its GMT correction, and the servers' with it) stands at 20:00 GMT, when
        // Tokyo's day is already the next one.
        int minutes = 20 * 60 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60;
        Clock2.timezoneOffsetMinutes = minutes;
        ServerStandIn.clockOffsetMs = minutes * 60000L;
        Context app = RuntimeEnvironment.getApplication();
        WidgetJob.create(13, ForecastWidgetConfigurationActivity.class, ForecastWidgetProvider.class, "day_temperature", ServerStandIn.placeById("1850147"));
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 320);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 250);
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(13, size);
        new ForecastWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 13).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, size));
        Intent hour = cellIntent(13, "cell", 2);
        ActivityController<MainActivity> tokyo = Robolectric.buildActivity(MainActivity.class, hour).setup();
        MainFragment window = mainFragment(tokyo.get());
        assertTrue(HomeWeather.idleUntil(() -> MainActivityStartTest.stageTexts(window, false).contains("Tokyo"), 90000));
        TimeState moment = window.getWindowController().getController().model.liveMoment.moment;
        long hourTime = LocalDateTime.parse(hour.getStringExtra("time")).toInstant(ZoneOffset.UTC).toEpochMilli();
        HomeWeather.waitFor(() -> moment.timeZone == 9f && !moment.live && moment.getLocalTimeMs() == hourTime);
        Intent day = cellIntent(13, "day_container", 1);
        // The day tapped, Tokyo's tomorrow: the picked row still starts with today's live cell.
        assertEquals(LocalDate.ofInstant(Instant.ofEpochMilli(Clock2.getCurrentTime()), ZoneOffset.ofHours(9)).plusDays(1).toString(), day.getStringExtra("date"));
        tokyo.newIntent(day);
        long dayTime = LocalDate.parse(day.getStringExtra("date")).atTime(15, 0).toInstant(ZoneOffset.UTC).toEpochMilli();
        HomeWeather.waitFor(() -> !moment.live && moment.getLocalTimeMs() == dayTime);
        // Back starts the moment's way back to live, its listeners seeing the transition pending,
        // and the moment is live when its short animation ends. Then tomorrow again.
        MomentController times = window.getWindowController().getGlView().model.momentController;
        boolean[] pendingSeen = {false};
        times.getOnLiveTransitionStateChange().add((EventHandler5) e -> pendingSeen[0] |= times.isLiveTransitionPending());
        tokyo.get().onBackPressed();
        HomeWeather.waitFor(() -> pendingSeen[0]);
        HomeWeather.waitFor(() -> moment.live && !times.isLiveTransitionPending());
        tokyo.newIntent(day);
        HomeWeather.waitFor(() -> !moment.live && moment.getLocalTimeMs() == dayTime);
        tokyo.newIntent(cellIntent(13, "day_container", 0));
        HomeWeather.waitFor(() -> moment.timeZone == 9f && moment.live);

        // Los Angeles, one of the app's own places, raining, sent to the open window: it shows the
        // place's name and weather on its landscape, the seaside, and its engine goes on drawing the rain.
        ServerStandIn.Place losAngeles = ServerStandIn.LOS_ANGELES;
        ServerStandIn.wetPlaceId = losAngeles.id;
        tokyo.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("locationId", "gn:" + losAngeles.id));
        boolean shown = HomeWeather.idleUntil(() -> MainActivityStartTest.stageTexts(window, false).contains(losAngeles.name)
                && !Collections.disjoint(MainActivityStartTest.stageTexts(window, false), HomeWeather.shownTemperatures(losAngeles)), 90000);
        assertTrue(losAngeles.name + " " + HomeWeather.shownTemperatures(losAngeles) + " not in " + MainActivityStartTest.stageTexts(window, true), shown);
        assertEquals("com.yowindow.seaside", window.getModel().getMainScreen().getLandscape().getInfo().getId());
        LandscapeInfoHolder model = window.getModel().getMainScreen().getLandscape().getContext().model;
        HomeWeather.waitFor(() -> "rain".equals(model.weather.sky.precipitation.mode));
        Renderer2 renderer = ((AndroidGlView) window.getModel()).surfaceView.renderer;
        int frames = renderer.frameCounter;
        HomeWeather.waitFor(() -> renderer.frameCounter > frames + 10);

        // A window launched off its task's root starts itself again as the root of a new task.
        ActivityController<MainActivity> offRoot = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class));
        Shadows.shadowOf(offRoot.get()).setIsTaskRoot(false);
        Intent relaunch = Shadows.shadowOf(offRoot.create().get()).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                relaunch.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The window's intent that the widget's cell (or body) opens. A tap on a cell that is not selected
     * selects it (the widget shows it anew) and the next tap opens the window: the cell is tapped each
     * second until one opens it.
     */
    private static Intent cellIntent(int widgetId, String cellId, int index) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        long[] tapped = {0};
        HomeWeather.waitFor(() -> {
            List<View> cells = WidgetJob.views(WidgetJob.views(widgetId), cellId);
            if (cells.size() > index && System.currentTimeMillis() - tapped[0] > 1000) {
                tapped[0] = System.currentTimeMillis();
                cells.get(index).performClick();
            }
            return app.peekNextStartedActivity() != null;
        });
        return app.getNextStartedActivity();
    }

    private static String openedLocation(Intent intent) {
        ActivityController<MainActivity> window = Robolectric.buildActivity(MainActivity.class, intent).setup();
        String locationId = mainFragment(window.get()).getBackStackController().locationId;
        // Each window closes before the next intent opens another.
        window.pause().stop().destroy();
        return locationId;
    }

    private static MainFragment mainFragment(MainActivity activity) {
        long deadline = System.currentTimeMillis() + 30000;
        MainFragment fragment = null;
        while (fragment == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
            fragment = (MainFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MainFragment).findFirst().orElse(null);
        }
        assertTrue(fragment != null);
        return fragment;
    }
}
