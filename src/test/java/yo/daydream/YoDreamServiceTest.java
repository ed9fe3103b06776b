package yo.daydream;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.IRemoteCallback;
import android.os.SystemClock;
import android.service.dreams.DreamActivity;
import android.service.dreams.DreamService;
import android.service.dreams.IDreamManager;
import android.service.dreams.IDreamService;
import android.view.ViewGroup;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.GlSurfaceHost;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/**
 * The daydream as the system runs it: the service bound and attached, its window hosted by the
 * DreamActivity that the dream manager starts, dreaming started once the window is attached.
 */
@RunWith(AppTestRunner.class)
public class YoDreamServiceTest {
    private static Intent dreamActivity;

    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theDreamShowsTheLandscapeWindow() throws Exception {
        YoDreamService service = Robolectric.buildService(YoDreamService.class).create().get();
        // The system's dream manager starts the dream's window as a DreamActivity.
        ReflectionHelpers.setField(DreamService.class, service, "mDreamManager", new IDreamManager.Default() {
            @Override
            public void startDreamActivity(Intent intent) {
                dreamActivity = intent;
            }
        });
        IDreamService binder = IDreamService.Stub.asInterface(service.onBind(new Intent(DreamService.SERVICE_INTERFACE)));
        binder.attach(new Binder(), false, false, new IRemoteCallback.Default());
        ShadowLooper.idleMainLooper();
        assertNotNull(dreamActivity);
        Robolectric.buildActivity(DreamActivity.class, dreamActivity).setup();
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline && service.win == null) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        // Dreaming has started and the dream's window holds the landscape window's GL view.
        assertTrue(service.isVisible);
        assertNotNull(service.win);
        ViewGroup content = service.getWindow().getDecorView().findViewById(R.id.main_content);
        assertSame(service.win.container, content);
        assertTrue(content.getChildAt(0) instanceof GlSurfaceHost);
    }
}
