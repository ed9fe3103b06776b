package yo.lib.mp.window.edit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import unnamed.AndroidGlView;
import unnamed.AndroidPixiRenderer;
import unnamed.MainFragment;
import unnamed.YoWindowApp;
import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;
import yo.activity.MainActivity;
import yo.stub.ServerStandIn;

/**
 * The in-window landscape editor from the main window's start: a photo picked in a gallery (a
 * file of the test's own) starts the editor's wizard, whose first page reads the photo, gives it a
 * new landscape and saves it there, and hands on to the sky cutout page; with the sky cut out, the
 * window shows the new landscape and draws on. A file that can't be read ends the wizard with no
 * landscape.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditLandscapeControllerTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void aPickedPhotoRunsTheWizardsFirstPage() throws IOException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The window is up: its content started on the stage, with the editor that its preload made.
        HomeWeather.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MainFragment && ((MainFragment) f).appReady && ((MainFragment) f).getWindowController().windowOpen), 90000);
        MainFragment fragment = (MainFragment) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).findFirst().get();
        YoWindowApp window = fragment.getWindowController();

        // A file that can't be read (gone from the gallery): the wizard ends and makes no landscape.
        EditLandscapeController editor = window.getEditLandscapeController();
        pickPhoto(controller, fragment, Uri.fromFile(new File(activity.getCacheDir(), "gone.jpg")));
        assertTrue(editor.isOpen());
        HomeWeather.idleUntil(() -> !editor.isOpen(), 30000);
        assertFalse(editor.isOpen());
        assertNull(editor.getLandscapeId());

        // A 40x30 photo, a blue sky over green ground, picked in the gallery.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) for (int x = 0; x < 40; x++) bitmap.setPixel(x, y, y < 12 ? Color.rgb(70, 130, 220) : Color.rgb(60, 150, 50));
        File photo = new File(activity.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        pickPhoto(controller, fragment, Uri.fromFile(photo));
        assertTrue(editor.isOpen());
        HomeWeather.idleUntil(() -> editor.getSkyCutoutPage().isRunning(), 30000);
        assertTrue(editor.getSkyCutoutPage().isRunning());
        String landscapeId = editor.requireLandscapeId();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), editor.getPhotoJpg().bytes);
        File saved = new File(Uri.parse(landscapeId).getPath(), "photo.jpg");
        assertTrue(saved + " saved", saved.isFile());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(saved.toPath()));
        // With the sky cut out, the window shows the new landscape for its sky page, and draws on.
        HomeWeather.idleUntil(() -> editor.getPage() == editor.getSkyEdgePage(), 30000);
        assertEquals(landscapeId, fragment.getModel().getMainScreen().getLandscape().getInfo().getId());
        AndroidPixiRenderer renderer = ((AndroidGlView) fragment.getModel()).surfaceView.renderer;
        int frames = renderer.frameCounter;
        assertTrue(HomeWeather.idleUntil(() -> renderer.frameCounter > frames + 30, 30000));
    }

    /** The window's photo picker as Android runs it: the gallery covers the window, then returns the photo. */
    private static void pickPhoto(ActivityController<MainActivity> controller, MainFragment fragment, Uri photo) {
        fragment.openPhotoPicker();
        Intent pick = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        controller.pause().stop().restart().start();
        // The result comes just before the window resumes.
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        controller.resume();
    }
}
