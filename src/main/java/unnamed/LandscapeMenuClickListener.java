/*
 * Handles clicks on the menu for the landscape currently shown in the organizer fragment, and
 * returns false if the view model has no current item. Item 16 either loads a local or content-URL
 * landscape and returns, or starts sharing. Item 2 may open a surprise dialog for the selected
 * landscape. Each click that does not return early then goes to the view model's action handling,
 * which opens an activity, passes a code to finishWithResult$lambda$1, or opens the sky eraser.
 */
package unnamed;

import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.host.ui.landscape.LandscapeOrganizerFragment;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.ui.LandscapeSurpriseMenuItem;
import yo.lib.mp.model.landscape.ui.LandscapeSurpriseMenuUi;

public final class LandscapeMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final LandscapeOrganizerFragment fragment;

    public LandscapeMenuClickListener(LandscapeOrganizerFragment landscapeOrganizerFragment) {
        this.fragment = landscapeOrganizerFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int startCategory = LandscapeOrganizerFragment.startCategory;
        int itemId = menuItem.getItemId();
        LandscapeOrganizerFragment landscapeOrganizerFragment = this.fragment;
        LandscapeOrganizerViewModel landscapeOrganizerViewModel = landscapeOrganizerFragment.viewModel;
        // With no current landscape the click is reported as not handled, and nothing below runs.
        LandscapeViewItem landscapeViewItem = ((CurrentSection) landscapeOrganizerViewModel.currentLandscapeSection.value).item;
        if (landscapeViewItem == null) {
            return false;
        }
        String landscapeId = landscapeViewItem.landscapeId;
        // Local and content-URL landscapes are loaded with a LoadTask2, whose finish signal
        // triggers FinishAction. Other landscapes are shared through the fragment's ShareCache.
        if (itemId == 16) {
            if (LandscapeInfo.isLocal(landscapeId) || LandscapeInfo.isContentUrl(landscapeId)) {
                LandscapeInfo landscapeInfo = LandscapeInfoCollection.getOrNull(landscapeId);
                // Local and content-URL ids are expected to be in LandscapeInfoCollection; if the
                // entry is missing, this line throws NullPointerException.
                Objects.requireNonNull(landscapeInfo);
                LoadTask2 loadTask2 = new LoadTask2(landscapeInfo, 5);
                FinishAction finishAction = new FinishAction(1, landscapeOrganizerFragment, loadTask2);
                loadTask2.onFinishSignal.add(finishAction);
                loadTask2.start();
                return true;
            } else {
                ShareCache shareCache = landscapeOrganizerFragment.storageHelper;
                // Each click replaces all three share callbacks. After sharing starts, the click
                // still continues to the view-model handling below.
                shareCache.onShareError = new LandscapeOrganizerHandler(landscapeOrganizerFragment, 6);
                shareCache.onShareReady = new LandscapeOrganizerHandler(landscapeOrganizerFragment, 7);
                shareCache.onShareCancel = new LandscapeOrganizerHandler(landscapeOrganizerFragment, 8);
                shareCache.cacheHelper = shareCache.share(landscapeViewItem);
            }
        } else if (itemId == 2) {
            // Item 2 uses the organizer params' selected landscape id, not the current item's id,
            // and does nothing when that id is null.
            String organizerLandscapeId = landscapeOrganizerViewModel.getOrganizerParams().selectedLandscapeId;
            if (organizerLandscapeId != null) {
                LandscapeInfo landscapeInfo2 = LandscapeInfoCollection.getOrNull(organizerLandscapeId);
                Objects.requireNonNull(landscapeInfo2);
                if (!landscapeInfo2.hasManifest) {
                    // With assertions enabled, the check helper is called and the click returns
                    // false. Otherwise an IllegalStateException is logged and handling continues
                    // below.
                    if (AnalyticsAsserts.assertsEnabled) {
                        Checks.throwIllegalStateWithMessage(landscapeInfo2.getId(), "Landscape manifest missing for ");
                        return false;
                    }
                    IllegalStateException e = new IllegalStateException("Landscape manifest missing for " + landscapeInfo2.getId());
                    CrashlyticsReporter.logException(e);
                } else {
                    LandscapeSurpriseMenuUi surpriseMenuUi = landscapeInfo2.getManifest().getSurpriseMenuUi();
                    // A null surprise menu is only logged when assertions are off. With assertions
                    // on, requireNonNull throws.
                    if (surpriseMenuUi == null && !AnalyticsAsserts.assertsEnabled) {
                        IllegalStateException e = new IllegalStateException("Surprise menu missing");
                        CrashlyticsReporter.logException(e);
                    } else {
                        Objects.requireNonNull(surpriseMenuUi);
                        List<LandscapeSurpriseMenuItem> children = surpriseMenuUi.getChildren();
                        ArrayList arrayList = new ArrayList(children.size());
                        // Builds one ListItem per surprise child, in the same order as the
                        // children list that is also handed to the dialog's click action.
                        for (int index = 0; index < children.size(); index++) {
                            LandscapeSurpriseMenuItem landscapeSurpriseMenuItem = children.get(index);
                            ListItem listItem = new ListItem(landscapeSurpriseMenuItem.id, LocaleManager.translate(landscapeSurpriseMenuItem.label));
                            listItem.label = landscapeSurpriseMenuItem.getEmoji();
                            arrayList.add(listItem);
                        }
                        FragmentActivity requireActivity = landscapeOrganizerFragment.requireActivity();
                        SurpriseDialogFactory.createSurpriseDialog(requireActivity, new SurpriseAdapter(requireActivity, arrayList), new ActionLambda2(23, landscapeOrganizerFragment, children)).show();
                    }
                }
            }
        }
        // The current item is read again here, and nothing more happens if it is now null.
        LandscapeOrganizerViewModel landscapeOrganizerViewModel2 = landscapeOrganizerFragment.viewModel;
        landscapeOrganizerViewModel2.getClass();
        MpLoggerKt.p("LandscapeOrganizerViewModel", "onCurrentLandscapeActionClick: " + itemId);
        LandscapeViewItem landscapeViewItem2 = ((CurrentSection) landscapeOrganizerViewModel2.currentLandscapeSection.value).item;
        if (landscapeViewItem2 == null) {
            return true;
        }
        // Ids 1 and 256 open an activity with navigation args built from the item. Ids 65536 and
        // 1048576 pass 18 and 17 to finishWithResult$lambda$1.
        if (itemId == 1 || itemId == 256) {
            landscapeOrganizerViewModel2.openActivity(landscapeOrganizerViewModel2.createNavigationArgs(landscapeViewItem2, null, null));
            return true;
        } else if (itemId == 65536) {
            LandscapeOrganizerViewModel.finishWithResult$lambda$1(landscapeOrganizerViewModel2, 18);
            return true;
        } else if (itemId == 1048576) {
            LandscapeOrganizerViewModel.finishWithResult$lambda$1(landscapeOrganizerViewModel2, 17);
            return true;
        } else if (itemId == 268435456 && AppUtilsKt.equalsNullSafe(landscapeViewItem2.category, "author")) {
            LandscapeInfo landscapeInfo3 = landscapeViewItem2.landscapeInfo;
            if (landscapeInfo3 == null) {
                return true;
            }
            // If the sky was already auto-masked, 19 is passed on. Otherwise the sky editor eraser
            // opens for the controller's directory, and nothing happens when that directory is
            // null.
            if (landscapeInfo3.getDefaultView().getManifest().getWasSkyAutoMasked()) {
                LandscapeOrganizerViewModel.finishWithResult$lambda$1(landscapeOrganizerViewModel2, 19);
                return true;
            }
            LandscapeEditController landscapeEditController = landscapeOrganizerViewModel2.editLandscapeController;
            String landscapeDirectory = landscapeEditController.landscapeDirectory;
            if (landscapeDirectory == null) {
                return true;
            }
            landscapeEditController.openEraserActivity(landscapeDirectory, LandscapeScreen2.SKY_EDITOR);
            return true;
        } else {
            return true;
        }
    }
}
