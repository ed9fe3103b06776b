/*
 * Starts the ongoing notification service and takes the notification's content PendingIntent, then
 * builds MainActivity from the intent that the PendingIntent wraps, as if the user had tapped it.
 * The main fragment handles that intent and starts the rationale activity. The test then builds
 * that activity, checks its text, presses its button and checks the settings intent it starts.
 */
package yo.activity.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppSettings;
import unnamed.BackgroundLocationPrompt;
import unnamed.MainFragment;
import unnamed.OngoingNotificationController;
import yo.activity.AppTestRunner;
import yo.activity.MainActivity;
import yo.host.service.OngoingNotificationService;
import yo.activity.HomeWeather;
import yo.stub.ServerStandIn;

/**
 * The ongoing notification's tap while background location is missing opens the main window, which
 * shows the rationale; its button leads to the app's system settings.
 */
@RunWith(AppTestRunner.class)
public class LocationPermissionRationaleActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theNotificationsTapExplainsAndOpensTheAppSettings() {
        Context context = RuntimeEnvironment.getApplication();
        HomeWeather.loadHostWithHome();
        // The notification has a tap from install version 783 on; the manifest here has no versionCode.
        AppSettings.installVersionCode = "783";
        // Background location is not granted: the ongoing notification's tap asks for it.
        Robolectric.buildService(OngoingNotificationService.class, new Intent(context, OngoingNotificationService.class)).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is polled for up to 20 seconds under the controller's id, because the
        // service builds it after the model has loaded.
        assertTrue(HomeWeather.idleUntil(() -> shadowOf(manager).getNotification(OngoingNotificationController.notificationId) != null, 20000));
        PendingIntent tap = shadowOf(manager).getNotification(OngoingNotificationController.notificationId).contentIntent;
        // getSavedIntent gives back the Intent that the PendingIntent was made from, so this
        // launch carries the same extras that a tap would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(tap).getSavedIntent()).setup().get();
        MainFragment[] fragment = new MainFragment[1];
        // Waits up to 30 seconds for the main fragment, because it is added only once the model is
        // ready.
        assertTrue(HomeWeather.idleUntil(() -> (fragment[0] = (MainFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().orElse(null)) != null, 30000));
        // The window handles its launch intent once ready; its GL surface never comes up here.
        assertTrue(fragment[0].handleIntent(main.getIntent()));
        // The activity that handleIntent started; checking its class confirms that the tap was
        // routed to the rationale.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationPermissionRationaleActivity.class.getName(), started.getComponent().getClassName());

        LocationPermissionRationaleActivity rationale = Robolectric.buildActivity(LocationPermissionRationaleActivity.class, started).setup().get();
        ViewGroup layout = (ViewGroup) rationale.findViewById(android.R.id.content);
        // The screen's children are read by position: its second child is the explanation text and
        // its third is the button.
        ViewGroup screen = (ViewGroup) layout.getChildAt(0);
        assertEquals(BackgroundLocationPrompt.getBackgroundInfoText(), ((TextView) screen.getChildAt(1)).getText().toString());
        ((Button) screen.getChildAt(2)).performClick();
        Intent settings = shadowOf(rationale).getNextStartedActivity();
        // The button opens the app's details page in the system settings, with the data "package:"
        // followed by the package name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getDataString());
        // After starting the settings page, the rationale closes itself.
        assertTrue(rationale.isFinishing());
    }
}
