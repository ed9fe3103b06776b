/*
 * Delivers ACTION_BOOT_COMPLETED straight to BootReceiver.onReceive, with no broadcast dispatch.
 * It then checks that the first service the application was asked to start is
 * OngoingNotificationService.
 */
package yo.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import yo.activity.AppTestRunner;
import yo.host.service.OngoingNotificationService;

/** After the device boots, the ongoing notification's service starts again (it is on by default). */
@RunWith(AppTestRunner.class)
public class BootReceiverTest {
    @Test
    public void bootStartsTheOngoingNotificationService() {
        Application app = RuntimeEnvironment.getApplication();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(OngoingNotificationService.class.getName(), started.getComponent().getClassName());
    }
}
