package yo.host.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.OngoingNotificationController;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.activity.HomeWeather;
import yo.stub.ServerStandIn;

/** The foreground service posts the ongoing notification with the home's temperature (and, for a fixed home, no location permission request). */
@RunWith(AppTestRunner.class)
public class OngoingNotificationServiceTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theServicePostsTheHomeTemperature() {
        Context context = RuntimeEnvironment.getApplication();
        // The user let the app use location once, then fixed the home (geolocation off).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        HomeWeather.loadHostWithHome();
        Robolectric.buildService(OngoingNotificationService.class, new Intent(context, OngoingNotificationService.class)).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(HomeWeather.idleUntil(() -> !text(manager, R.id.temperature).contains("?"), 20000));
        // The stand-in's temperature at home, in the app's default units (Fahrenheit).
        double celsius = ServerStandIn.temperature(ServerStandIn.PLACES.get(0), System.currentTimeMillis());
        int shown = Integer.parseInt(text(manager, R.id.temperature).replaceAll("[^-0-9]", ""));
        assertEquals(celsius * 9 / 5 + 32, shown, 1.5);
        assertTrue(text(manager, R.id.top).contains("London"));
        // Location is on and allowed, and home is fixed: nothing asks for the location permission.
        Notification n = shadowOf(manager).getNotification(OngoingNotificationController.notificationId);
        assertEquals(View.GONE, n.contentView.apply(context, new FrameLayout(context)).findViewById(R.id.no_geo_location_access).getVisibility());
    }

    private static String text(NotificationManager manager, int id) {
        Notification n = shadowOf(manager).getNotification(OngoingNotificationController.notificationId);
        Context context = RuntimeEnvironment.getApplication();
        View view = n.contentView.apply(context, new FrameLayout(context));
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }
}
