package yo.host.ui.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.WallpaperManager;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;

import unnamed.AuthorLandscapeState;
import unnamed.WidgetInfos;
import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;
import yo.app.R;
import yo.stub.ServerStandIn;
import yo.ui.view.YoSwitch;

/** The widget settings edit the preset widget look: a changed option is stored when the screen stops, and no widget is added. */
@RunWith(AppTestRunner.class)
@Config(shadows = WidgetSettingsActivityTest.PlainWallpaperManager.class)
public class WidgetSettingsActivityTest {
    /** Robolectric's WallpaperManager shadow names an SDK 36 class, which does not load on SDK 35 (the preview reads the wallpaper). */
    @Implements(WallpaperManager.class)
    public static class PlainWallpaperManager {}

    @BeforeClass
    public static void startServers() throws IOException {
        // The preview loads the home's weather, as on a device, from the servers (their stand-in).
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void changedOptionsAreStoredInThePreset() {
        ActivityController<WidgetSettingsActivity> controller = Robolectric.buildActivity(WidgetSettingsActivity.class).setup();
        // The screen shows once the host has loaded.
        HomeWeather.waitFor(() -> controller.get().findViewById(R.id.bold_font) != null);
        WidgetInfos preset = (WidgetInfos) AuthorLandscapeState.getModel().widgetInfos;
        YoSwitch boldFont = controller.get().findViewById(R.id.bold_font);
        YoSwitch showControls = controller.get().findViewById(R.id.show_controls_switch);
        boolean bold = preset.boldFont, controls = preset.showControls;
        assertEquals(bold, boldFont.isChecked2());
        boldFont.performClick();
        showControls.performClick();
        controller.pause().stop();
        assertEquals(!bold, preset.boldFont);
        assertEquals(!controls, preset.showControls);
        // The preset is no widget on the home screen: none is added for it.
        assertNull(preset.findById(-100));
        assertNull(AuthorLandscapeState.getWidgetHost().getWidgetController(-100));
    }
}
