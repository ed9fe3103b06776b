package yo.host.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.AuthorLandscapeState;
import unnamed.LandscapeController2;
import unnamed.OngoingNotificationController;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.host.ui.options.NotificationSettingsActivity;
import yo.lib.mp.model.YoModel;
import yo.activity.HomeWeather;
import yo.stub.ServerStandIn;

/** The foreground service posts the ongoing notification with the home's temperature (and, for a fixed home, no location permission request); switched off, it is gone for good. */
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
        Intent intent = new Intent(context, OngoingNotificationService.class);
        ServiceController<OngoingNotificationService> service = Robolectric.buildService(OngoingNotificationService.class, intent).create().startCommand(0, 1);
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
        // A tap opens the app (this version's install).
        assertNotNull(n.contentIntent);

        LandscapeController2 model = AuthorLandscapeState.ongoingNotificationController.model.controller;
        assertTrue(YoModel.INSTANCE.getLocationManager().changeSignal.hasListener(model.onLoadChange));

        // The user switches the notification off in the settings: the app stops the service, which
        // Android then destroys. A change of another switch afterwards does not bring it back.
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0);
        SwitchPreferenceCompat show = screen.findPreference("show");
        assertTrue(show.isChecked());
        show.performClick();
        HomeWeather.idleUntil(() -> false, 500); // the change goes round (the options, their listeners)
        assertEquals(OngoingNotificationService.class.getName(), shadowOf((Application) context).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // The notification's model, let go, no longer hears the location manager's changes.
        assertFalse(YoModel.INSTANCE.getLocationManager().changeSignal.hasListener(model.onLoadChange));
        ((SwitchPreferenceCompat) screen.findPreference("umbrella")).performClick();
        HomeWeather.idleUntil(() -> false, 2000); // as above
        assertNull(shadowOf(manager).getNotification(OngoingNotificationController.notificationId));

        // A service made and ended before the host has its controller ends without a crash.
        OngoingNotificationController controller = AuthorLandscapeState.ongoingNotificationController;
        AuthorLandscapeState.ongoingNotificationController = null;
        Robolectric.buildService(OngoingNotificationService.class, intent).create().destroy();
        AuthorLandscapeState.ongoingNotificationController = controller;
    }

    private static String text(NotificationManager manager, int id) {
        Notification n = shadowOf(manager).getNotification(OngoingNotificationController.notificationId);
        Context context = RuntimeEnvironment.getApplication();
        View view = n.contentView.apply(context, new FrameLayout(context));
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }
}
