package yo.skyeraser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AuthorLandscapeState;
import unnamed.EditorFragment;
import unnamed.LandscapePresenter;
import unnamed.LandscapePropertiesFragment;
import unnamed.LandscapeRepository2;
import unnamed.LandscapeScreen2;
import unnamed.LandscapeViewItem;
import unnamed.MemoryUtils;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.skyeraser.colorkill.ColorKiller;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/**
 * The sky eraser opened on a new photo as the landscape organizer opens it: the server's sky-mask
 * inference cuts out the sky, the editor shows the photo with it as the erased sky, and saving makes
 * an author landscape that the "My landscapes" repository lists; opened again for editing, it shows
 * what was saved and Done returns the landscape; its properties screen opens, and its GL preview's
 * engine shows the saved landscape and draws frames. A file that is no picture ends with an error,
 * and backing out of the photo chooser closes the eraser.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SkyEraserActivityTest.NoNativeColorKiller.class)
public class SkyEraserActivityTest {
    /** The colour picker's JNI library (libhsv) is not on this host; its native methods do nothing here. */
    @Implements(ColorKiller.class)
    public static class NoNativeColorKiller {
        @Implementation
        protected static void __staticInitializer__() {}
    }

    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void makesALandscapeOfANewPhoto() throws IOException {
        AuthorLandscapeState.loadModel();
        idleUntil(AuthorLandscapeState::isLoadFinished);
        // A file picked by mistake that is no picture: the load fails and says so.
        SkyEraserActivity mistake = Robolectric.buildActivity(SkyEraserActivity.class,
                newPhotoIntent("notes.jpg", "not a picture".getBytes()).setClass(RuntimeEnvironment.getApplication(), SkyEraserActivity.class)).setup().get();
        idleUntil(mistake::isFinishing);
        assertTrue(mistake.isFinishing());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(mistake).getResultCode());
        // A photo that can't be opened (a file that is gone) ends the same way, and the next eraser opens.
        Intent missing = newPhotoIntent("gone.jpg", new byte[0]).setData(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg")));
        SkyEraserActivity unreadable = Robolectric.buildActivity(SkyEraserActivity.class, missing.setClass(RuntimeEnvironment.getApplication(), SkyEraserActivity.class)).setup().get();
        idleUntil(unreadable::isFinishing);
        assertTrue(unreadable.isFinishing());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unreadable).getResultCode());
        // The editor's "new photo" opens the eraser on the gallery/camera chooser; backing out of
        // it (no result intent) closes the eraser.
        SkyEraserActivity pick = Robolectric.buildActivity(SkyEraserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SkyEraserActivity.class).setAction("action_open_any")).setup().get();
        ShadowActivity.IntentForResult chooser = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(100, chooser.requestCode);
        shadowOf(pick).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertTrue(pick.isFinishing());

        // A 40x30 photo, picked in a gallery: a blue sky over its top 12 rows, green ground below.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 30; y++) for (int x = 0; x < 40; x++) bitmap.setPixel(x, y, y < 12 ? Color.rgb(70, 130, 220) : Color.rgb(60, 150, 50));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        Intent intent = newPhotoIntent("photo.jpg", jpeg.toByteArray());
        // Android resolves it by the type that the gallery gives the picked photo.
        assertEquals(SkyEraserActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(intent).setDataAndType(intent.getData(), "image/jpeg"), 0).activityInfo.name);
        intent.setClass(RuntimeEnvironment.getApplication(), SkyEraserActivity.class);
        SkyEraserActivity activity = Robolectric.buildActivity(SkyEraserActivity.class, intent).setup().get();
        // The server's sky-mask inference cuts out the sky (red) and the eraser opens with the photo.
        idleUntil(() -> editorOf(activity) != null && editorOf(activity).drawingView.photoLoaded);
        EditorFragment editor = editorOf(activity);
        assertNotNull(editor);
        assertEquals(40, editor.drawingView.getPhoto().getWidth());
        assertEquals(Color.RED, editor.drawingView.getResultMask().getPixel(5, 3));
        assertEquals(0, editor.drawingView.getResultMask().getPixel(5, 25));
        TextView hint = editor.toastSection.findViewById(R.id.message);
        assertTrue(hint.getText().toString().contains("Tap the sky"));

        // The editor's save step (the new photo's Save sits on the GL preview, which saves the same way).
        editor.commitAndFinish();
        // While the save runs, the photo takes no more strokes.
        assertFalse(editor.drawingView.touchEnabled);
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        List<?> mine = LandscapeRepository2.getStorage().loadItems();
        assertEquals(1, mine.size());
        String landscapeId = ((LandscapeViewItem) mine.get(0)).landscapeId;
        assertTrue(landscapeId, landscapeId.endsWith("/files/landscape/my/p1.yla"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The save writes the editor's mask and leaves it whole for the editor.
        assertFalse(activity.viewModel.landscapeEditor.mask.isRecycled());

        // Reopened for editing as the organizer's Edit sends it: the saved photo and mask (red = sky)
        // come back, and the editor's Done saves it again and returns the landscape.
        SkyEraserActivity again = Robolectric.buildActivity(SkyEraserActivity.class, editIntent(landscapeId, LandscapeScreen2.SKY_EDITOR)).setup().get();
        idleUntil(() -> editorOf(again) != null && editorOf(again).drawingView.photoLoaded);
        assertEquals(40, editorOf(again).drawingView.getPhoto().getWidth());
        Bitmap mask = editorOf(again).drawingView.getResultMask();
        assertEquals(Color.RED, mask.getPixel(5, 3));
        assertEquals(0, mask.getPixel(5, 25));
        assertTrue(shadowOf(again).clickMenuItem(R.id.accept));
        idleUntil(again::isFinishing);
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(landscapeId, MemoryUtils.readSkyEraserResult(shadowOf(again).getResultIntent()).landscapeId);

        // Its properties screen opens on the saved landscape.
        ActivityController<SkyEraserActivity> propertiesStart = Robolectric.buildActivity(SkyEraserActivity.class, editIntent(landscapeId, LandscapeScreen2.PROPERTIES)).setup();
        SkyEraserActivity properties = propertiesStart.get();
        idleUntil(() -> propertiesOf(properties) != null && propertiesOf(properties).getView() != null);
        idleUntil(() -> propertiesOf(properties).getPhotoData().photo != null);
        assertEquals(40, propertiesOf(properties).getPhotoData().photo.getWidth());
        assertEquals("Preview", properties.getSupportActionBar().getTitle());
        assertFalse(properties.isFinishing());
        // Its GL preview runs the engine (through the GL device's stand-in): the landscape shown
        // is the saved photo landscape, and frames are drawn.
        LandscapePropertiesFragment preview = propertiesOf(properties);
        idleUntil(() -> landscapeId.equals(shownLandscapeId(preview)));
        assertEquals(landscapeId, shownLandscapeId(preview));
        int frames = preview.glView.getRenderer().frameCounter;
        idleUntil(() -> preview.glView.getRenderer().frameCounter > frames + 2);
        assertTrue(preview.glView.getRenderer().frameCounter > frames + 2);

        // Back leaves the preview: its engine's parts are let go and the screen closes.
        properties.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(properties::isFinishing);
        assertTrue(properties.isFinishing());
        propertiesStart.pause().stop().destroy();
        assertTrue(preview.getView() == null);

        // A landscape whose sky was masked automatically opens on its photo with the mask dropped,
        // and Done saves it and returns it.
        LandscapeManifest autoMasked = LandscapeInfoCollection.get(landscapeId).getManifest().copy();
        autoMasked.getDefaultView().setWasSkyAutoMasked(true);
        LandscapeInfoCollection.get(landscapeId).setManifest(autoMasked);
        SkyEraserActivity auto = Robolectric.buildActivity(SkyEraserActivity.class, editIntent(landscapeId, LandscapeScreen2.SKY_EDITOR)).setup().get();
        idleUntil(() -> auto.isFinishing() || editorOf(auto) != null && editorOf(auto).drawingView.photoLoaded);
        assertFalse(auto.isFinishing());
        assertEquals(0, editorOf(auto).drawingView.getResultMask().getPixel(5, 3));
        editorOf(auto).nextButton.performClick();
        idleUntil(auto::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auto).getResultCode());
        assertEquals(landscapeId, MemoryUtils.readSkyEraserResult(shadowOf(auto).getResultIntent()).landscapeId);
    }

    /** As LandscapeOrganizerHandler sends it (request 9) for a file picked in a gallery app. */
    private static Intent newPhotoIntent(String name, byte[] content) {
        Uri uri = Uri.parse("content://yo.test.gallery/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
        Intent intent = new Intent("yo.skyeraser.activity.ACTION_OPEN_NEW_PHOTO");
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.setData(uri);
        return intent.putExtra("param_remove_source", false).putExtra("discovery", false).putExtra("extra_is_camera_photo", false);
    }

    /** As the organizer's Edit sends it: the landscape on one of its screens. */
    private static Intent editIntent(String landscapeId, LandscapeScreen2 screen) {
        Bundle extras = new Bundle();
        extras.putString("EXTRA_SCREEN", screen.screenName);
        return MemoryUtils.createEditIntent(RuntimeEnvironment.getApplication(), Uri.parse(landscapeId), extras);
    }

    private static EditorFragment editorOf(SkyEraserActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.sky_eraser_fragment_container);
        return top instanceof EditorFragment ? (EditorFragment) top : null;
    }

    private static LandscapePropertiesFragment propertiesOf(SkyEraserActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.sky_eraser_fragment_container);
        return top instanceof LandscapePropertiesFragment ? (LandscapePropertiesFragment) top : null;
    }

    /** The id of the landscape that the preview's engine shows (set on its GL thread), or null. */
    private static String shownLandscapeId(LandscapePropertiesFragment preview) {
        LandscapePresenter nest = preview.isSceneCreated ? preview.getLandscapeNest() : null;
        return nest != null && nest.landscape != null && nest.landscape.info != null ? nest.landscape.info.getId() : null;
    }

    private static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
    }
}
