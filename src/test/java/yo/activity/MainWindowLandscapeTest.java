/*
 * Drives the main window as a user would, on one MainActivity kept for the whole test, and checks
 * after each landscape change that the window's engine holds the expected landscape id and goes on
 * drawing frames. findText and findRow search the Android view tree depth first, clickItem climbs
 * from a view to the nearest parent that takes a click, and openOnCard stands in for the system by
 * building the card activity from the intent the main activity started and handing its result
 * back. A single position counter is shared by every scroll loop, so each poll shows one more row
 * item.
 */
package yo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AndroidGlView;
import unnamed.AndroidPixiRenderer;
import unnamed.ItemCategory;
import unnamed.MainFragment;
import unnamed.YoWindowApp;
import yo.app.R;
import yo.host.ui.landscape.LandscapeOrganizerFragment;
import yo.host.ui.landscape.card.LandscapeCardActivity;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.window.edit.EditLandscapeController;
import yo.stub.ServerStandIn;

/**
 * The main window's landscape picked by the user in the window's organizer: a built-in landscape
 * whose making asks for no clip (the airport's, a sky scene) reaches the window's engine, which
 * then holds it and goes on drawing; so does a photo landscape of the user's own, made from the
 * organizer's Photos through the editor's pages (each one's Next) to Done, which the organizer's
 * My landscapes then lists, and, with the airport current again, loads and opens in the window.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainWindowLandscapeTest {
    /**
     * Runs once, before any test in the class, so the window's first loads have local servers to
     * answer them.
     */
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    /**
     * Runs once, after every test in the class has finished.
     */
    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void aLandscapePickedReachesTheWindowsEngine() throws IOException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // A one-element array, because a lambda can only capture effectively final locals; the
        // polled condition stores the fragment it finds here.
        MainFragment[] main = new MainFragment[1];
        // Doing the assignment inside the condition keeps the same fragment that made the check
        // pass.
        HomeWeather.waitFor(() -> (main[0] = (MainFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().orElse(null)) != null);
        MainFragment fragment = main[0];
        // The default home's name among the stage's texts shows that the first load reached the
        // engine; the wait is limited to 90 seconds.
        assertTrue(HomeWeather.idleUntil(() -> MainActivityStartTest.stageTexts(fragment, false).contains(ServerStandIn.DEFAULT_HOME.name), 90000));

        // The window's organizer, as its landscape button opens it: the Airport, its card's Open.
        YoWindowApp.openLandscapeOrganizerWithDefaults(fragment.getWindowController(), null, null, null, 7);
        View decor = activity.getWindow().getDecorView();
        HomeWeather.waitFor(() -> findText(decor, "Village") != null);
        // The live landscapes' row scrolls sideways to the Airport.
        RecyclerView row = (RecyclerView) findText(decor, "Village").getParent().getParent().getParent().getParent().getParent();
        // Never reset between loops; each poll takes the next index, and the modulo wraps it into
        // the adapter's range (with 5 items: 0, 1, 2, 3, 4, 0...).
        int[] position = {0};
        HomeWeather.waitFor(() -> {
            // A RecyclerView lays out only the items near its scroll position, so the Airport's
            // text exists in the tree only once the row has scrolled near it.
            row.scrollToPosition(position[0]++ % row.getAdapter().getItemCount());
            return findText(decor, "Airport") != null;
        });
        // The card's Open makes the window switch, so the landscape id is polled until the
        // engine's main screen reports it.
        openOnCard(activity, findText(decor, "Airport"));
        HomeWeather.waitFor(() -> "com.yowindow.airport".equals(shownLandscapeId(fragment)));
        assertHeldAndDrawn(fragment, "com.yowindow.airport");

        // A photo landscape of my own: the organizer's "Create landscape from your photo", its Photos,
        // a photo of mine from the gallery, the editor's Next through its pages to Done.
        YoWindowApp.openLandscapeOrganizerWithDefaults(fragment.getWindowController(), null, null, null, 7);
        HomeWeather.waitFor(() -> findText(decor, "Create landscape from your photo") != null);
        // The text itself may not be clickable; clickItem passes the click up to the item that
        // handles it.
        clickItem(findText(decor, "Create landscape from your photo"));
        HomeWeather.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The index of the dialog's list row whose text is "Photos"; it serves as both the
        // position and the id for the item click.
        int photos = 0;
        while (findText(sources.getChildAt(photos), "Photos") == null) photos++;
        sources.performItemClick(sources.getChildAt(photos), photos, photos);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The top 12 of the 30 rows get one colour and the lower 18 another, so the photo has a
        // visible horizontal edge between its parts.
        for (int y = 0; y < 30; y++) for (int x = 0; x < 40; x++) bitmap.setPixel(x, y, y < 12 ? Color.rgb(70, 130, 220) : Color.rgb(60, 150, 50));
        File photo = new File(activity.getCacheDir(), "mine.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The gallery covers the window, then returns my photo just before the window resumes.
        HomeWeather.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Taking the pending intent for result here lets receiveResult match it below.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The activity goes through pause and stop as if the gallery covered it, then restart and
        // start, so the result arrives before resume, in the order Android uses when a picked item
        // comes back.
        controller.pause().stop().restart().start();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        controller.resume();
        EditLandscapeController editor = fragment.getWindowController().getEditLandscapeController();
        // The editor opens on its sky-edge page; the landscape id is read only once that page is
        // running.
        HomeWeather.waitFor(() -> editor.getPage() == editor.getSkyEdgePage() && editor.getSkyEdgePage().isRunning());
        String landscapeId = editor.requireLandscapeId();
        // The first Next moves from the sky-edge page to the pan page; the second one finishes and
        // closes the editor.
        EditLandscapeController.runNextOrFinishAction(editor);
        HomeWeather.waitFor(() -> editor.getPage() == editor.getPanPage() && editor.getPanPage().isRunning());
        EditLandscapeController.runNextOrFinishAction(editor);
        HomeWeather.waitFor(() -> !editor.isOpen());
        assertHeldAndDrawn(fragment, landscapeId);
        // Besides being shown, the new landscape becomes the manager's selected landscape.
        assertEquals(landscapeId, YoModel.INSTANCE.getLandscapeManager().getSelectedLandscapeId());

        // The organizer again: its My landscapes row, scrolled to, lists mine.
        YoWindowApp.openLandscapeOrganizerWithDefaults(fragment.getWindowController(), null, null, null, 7);
        LandscapeOrganizerFragment[] organizer = new LandscapeOrganizerFragment[1];
        // Requiring a view skips organizer fragments whose view is not yet created or is already
        // destroyed.
        HomeWeather.waitFor(() -> (organizer[0] = (LandscapeOrganizerFragment) fragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LandscapeOrganizerFragment && f.getView() != null).findFirst().orElse(null)) != null);
        HomeWeather.waitFor(() -> {
            // "author" is the key of the My landscapes category; the wait lasts until the
            // repository lists the new id in it.
            ItemCategory mine = organizer[0].viewModel.landscapeRepository.getCategory("author");
            return mine != null && mine.items.stream().anyMatch(item -> landscapeId.equals(item.landscapeId));
        });
        // The first RecyclerView in depth-first order, which here is the organizer's list of
        // category rows.
        RecyclerView categories = findRow(organizer[0].getView());
        HomeWeather.waitFor(() -> {
            categories.scrollToPosition(position[0]++ % categories.getAdapter().getItemCount());
            return findText(decor, "My landscapes") != null;
        });

        // The Airport again, then the organizer: My landscapes, loaded while another is current,
        // lists mine, and its row item's card opens it in the window.
        RecyclerView live = (RecyclerView) organizer[0].recyclerViewsByCategory.get("native");
        // Back at the top of the category list, the live landscapes' row is laid out again, so it
        // can be scrolled to the Airport.
        categories.scrollToPosition(0);
        HomeWeather.waitFor(() -> {
            live.scrollToPosition(position[0]++ % live.getAdapter().getItemCount());
            return findText(decor, "Airport") != null;
        });
        openOnCard(activity, findText(decor, "Airport"));
        HomeWeather.waitFor(() -> "com.yowindow.airport".equals(shownLandscapeId(fragment)));
        YoWindowApp.openLandscapeOrganizerWithDefaults(fragment.getWindowController(), null, null, null, 7);
        // Each poll looks the organizer up again, taking the visible one just opened, and requires
        // its first My landscapes item to be the new landscape, fully loaded rather than a stub,
        // before the card is opened.
        HomeWeather.waitFor(() -> {
            organizer[0] = (LandscapeOrganizerFragment) fragment.getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof LandscapeOrganizerFragment && f.isVisible()).findFirst().orElse(null);
            if (organizer[0] == null) return false;
            RecyclerView all = findRow(organizer[0].getView());
            all.scrollToPosition(position[0]++ % all.getAdapter().getItemCount());
            RecyclerView mine = (RecyclerView) organizer[0].recyclerViewsByCategory.get("author");
            ItemCategory category = organizer[0].viewModel.landscapeRepository.getCategory("author");
            return mine != null && mine.isShown() && mine.getChildCount() > 0 && !category.items.isEmpty()
                    && landscapeId.equals(category.items.get(0).landscapeId) && !category.items.get(0).isStub;
        });
        // The row's first child is the item checked above, the new landscape.
        openOnCard(activity, ((RecyclerView) organizer[0].recyclerViewsByCategory.get("author")).getChildAt(0));
        HomeWeather.waitFor(() -> landscapeId.equals(shownLandscapeId(fragment)));
        assertHeldAndDrawn(fragment, landscapeId);
    }

    /** The item's card (a click on it) and its Open, whose result the window takes. */
    private static void openOnCard(MainActivity activity, View item) {
        clickItem(item);
        // Robolectric does not launch the card; its intent is taken from the main activity, and
        // the card activity is built from it by hand.
        ShadowActivity.IntentForResult card = shadowOf(activity).getNextStartedActivityForResult();
        Activity cardActivity = Robolectric.buildActivity(LandscapeCardActivity.class, card.intent).setup().get();
        HomeWeather.waitFor(() -> cardActivity.findViewById(R.id.openButton) != null);
        cardActivity.findViewById(R.id.openButton).performClick();
        // Hands back the code and intent that the card set on Open, as the system would do once
        // the card finishes.
        shadowOf(activity).receiveResult(card.intent, shadowOf(cardActivity).getResultCode(), shadowOf(cardActivity).getResultIntent());
    }

    /**
     * Depth first; returns the view itself if it is a RecyclerView, otherwise the first one found
     * among its descendants, or null if there is none.
     */
    private static RecyclerView findRow(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRow(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The window holds the landscape (its location's landscape now) and its engine draws on. */
    private static void assertHeldAndDrawn(MainFragment fragment, String landscapeId) {
        AndroidPixiRenderer renderer = ((AndroidGlView) fragment.getModel()).surfaceView.renderer;
        int frames = renderer.frameCounter;
        // Thirty more frames after the change show that the GL thread is still rendering and did
        // not stall on the new landscape.
        HomeWeather.waitFor(() -> renderer.frameCounter > frames + 30);
        assertEquals(landscapeId, shownLandscapeId(fragment));
    }

    private static String shownLandscapeId(MainFragment fragment) {
        return fragment.getModel().getMainScreen().getLandscape().getInfo().getId();
    }

    private static void clickItem(View view) {
        // performClick returns false on a view with no click listener, so the click moves to each
        // parent in turn until one of them handles it.
        while (!view.performClick()) {
            view = (View) view.getParent();
        }
    }

    private static TextView findText(View view, String text) {
        // isShown skips views that are hidden themselves or inside a hidden parent; contentEquals
        // compares the text's characters whatever CharSequence type it is.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
