package yo.skyeraser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.EditorFragment;
import unnamed.LandscapeRepository2;
import unnamed.LandscapeScreen2;
import unnamed.LandscapeViewItem;
import unnamed.MemoryUtils;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.lib.skyeraser.colorkill.ColorKiller;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/**
 * The sky eraser opened on a new photo as the landscape organizer opens it: the editor shows the
 * photo with its transparent part as the erased sky, and saving makes an author landscape that
 * the "My landscapes" repository lists; opened again for editing, it shows what was saved.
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
        // A 40x30 photo whose top 12 rows are transparent: the sky already cut out.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int y = 12; y < 30; y++) for (int x = 0; x < 40; x++) bitmap.setPixel(x, y, Color.GREEN);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // As LandscapeOrganizerHandler sends it (request 9).
        Intent intent = new Intent("yo.skyeraser.activity.ACTION_OPEN_NEW_PHOTO");
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.setData(Uri.fromFile(photo));
        intent.putExtra("param_remove_source", false).putExtra("discovery", false).putExtra("extra_is_camera_photo", false);
        assertEquals(SkyEraserActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        intent.setClass(RuntimeEnvironment.getApplication(), SkyEraserActivity.class);
        SkyEraserActivity activity = Robolectric.buildActivity(SkyEraserActivity.class, intent).setup().get();
        idleUntil(() -> editorOf(activity) != null && editorOf(activity).drawingView.photoLoaded);
        EditorFragment editor = editorOf(activity);
        assertNotNull(editor);
        assertEquals(40, editor.drawingView.getPhoto().getWidth());
        assertEquals(11, activity.getPhotoData().landscapeInfo.getManifest().getDefaultView().getHorizonLevel());
        TextView hint = editor.toastSection.findViewById(R.id.message);
        assertTrue(hint.getText().toString().contains("Tap the sky"));

        // The editor's save step (the new photo's Save sits on the GL preview, which saves the same way).
        editor.commitAndFinish();
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        List<?> mine = LandscapeRepository2.getStorage().loadItems();
        assertEquals(1, mine.size());
        String landscapeId = ((LandscapeViewItem) mine.get(0)).landscapeId;
        assertTrue(landscapeId, landscapeId.endsWith("/files/landscape/my/p1.yla"));

        // Reopened for editing as the organizer's Edit sends it: the saved photo, mask (red = sky) and
        // horizon come back, and the editor's Done saves it again.
        Bundle extras = new Bundle();
        extras.putString("EXTRA_SCREEN", LandscapeScreen2.SKY_EDITOR.screenName);
        SkyEraserActivity again = Robolectric.buildActivity(SkyEraserActivity.class,
                MemoryUtils.createEditIntent(RuntimeEnvironment.getApplication(), Uri.parse(landscapeId), extras)).setup().get();
        idleUntil(() -> editorOf(again) != null && editorOf(again).drawingView.photoLoaded);
        assertEquals(40, editorOf(again).drawingView.getPhoto().getWidth());
        Bitmap mask = editorOf(again).drawingView.getResultMask();
        assertEquals(Color.RED, mask.getPixel(5, 5));
        assertEquals(0, mask.getPixel(5, 25));
        assertEquals(11, again.getPhotoData().landscapeInfo.getManifest().getDefaultView().getHorizonLevel());
        assertTrue(shadowOf(again).clickMenuItem(R.id.accept));
        idleUntil(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    private static EditorFragment editorOf(SkyEraserActivity activity) {
        return (EditorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sky_eraser_fragment_container);
    }

    private static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
    }
}
