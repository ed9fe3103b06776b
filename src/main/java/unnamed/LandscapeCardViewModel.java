/*
 * Backs a landscape card screen. It holds the selected landscape item and builds the card's
 * buttons, menu flags and property checkboxes from it. It also loads the item's manifest on demand
 * and reports a result bundle through onFinish. The screen must set args and the callback fields
 * before calling the methods that read them; a missing one makes that method throw through
 * KotlinHelpers.throwUninitialized. Results are built by completeWith, which merges args, optional
 * extras and the geo binding choice. onOpenClicked, finishUnlocked, the rewarded-video handler and
 * a successful manifest load can all end there.
 */
package unnamed;

import yo.app.R;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ad.LandscapeInfoRewardUtil;
import yo.lib.mp.model.ad.RewardedVideoResult;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeManifestLoadTask;
import yo.lib.mp.model.landscape.LandscapeViewManifest;
import yo.lib.mp.model.landscape.ui.LandscapeCheckBox;
import yo.lib.mp.model.landscape.ui.LandscapePropertiesUi;
import yo.lib.mp.model.landscape.ui.LandscapeSurpriseMenuUi;
import yo.lib.mp.model.ui.GeoLandscapeBindingDialogViewModel;

public final class LandscapeCardViewModel extends ViewModelBase {
    /**
     * Holds a LandscapeViewItem or null; most methods either return early or throw when it is
     * null.
     */
    public final ObservableValue2 landscapeItem;
    public final ObservableValue2 menuState;
    public final ObservableValue2 openEnabled;
    public final ObservableValue2 unlockEnabled;
    /**
     * Resolved through Lazy.getValue in getGeoBindingViewModel rather than built in the
     * constructor.
     */
    public final Lazy geoBindingViewModel$delegate;
    /**
     * When true, finishUnlocked adds edited=true to the result extras.
     */
    public boolean edited;
    /**
     * Screen arguments. completeWith, isGeoLocation and updateMenuState throw while this is null.
     */
    public PreferenceStore args;
    /**
     * Non-null while a manifest load is pending. loadLandscapeInfo checks it so it doesn't start a
     * second load, and onDispose cancels it.
     */
    public yo.lib.mp.model.landscape.LandscapeManifestLoadTask manifestLoadTask;
    public final LandscapeEditController editController;
    /**
     * Callbacks set by the card fragment. The ones read by completeWith, onLoadFinished and
     * updateButtons must be set, or those methods throw.
     */
    public LandscapeCardCallback onManifestReady;
    public LandscapeCardCallback onShowToast;
    public LandscapeCardCallback onOpenButtonUpdated;
    public LandscapeCardCallback onUnlockButtonUpdated;
    public LandscapeCardCallback onVideoSectionUpdated;
    public LandscapeCardCallback onProgressVisibilityChanged;
    public LandscapeCardCallback onFinish;
    public LandscapeCardCallback onPlayLoadedChanged;
    public CardFragmentActions onUnlockRequested;

    public LandscapeCardViewModel() {
        this.landscapeItem = new ObservableValue2(null);
        this.menuState = new ObservableValue2(
                new MenuFlags(false)
        );
        this.openEnabled = new ObservableValue2(
                new LayoutOptions(false)
        );
        this.unlockEnabled = new ObservableValue2(
                new LayoutOptions(false)
        );
        this.geoBindingViewModel$delegate = new Lazy(new DeferredAction5(this, 15));
        this.editController = new LandscapeEditController();
    }

    // Bit 2 of the mask means the extras were omitted and default to null.
    public static void completeWithDefaults(LandscapeCardViewModel viewModel, int actionId, PreferenceStore extras, int mask) {
        // Example: mask 6 (binary 110) has bit 2 set, so the extras become null whatever was
        // passed.
        viewModel.completeWith(actionId, (mask & 2) != 0 ? null : extras, null);
    }

    /**
     * Builds the result bundle in a fixed order: args are copied first, and then extras overwrite
     * keys with the same name. Last, geoLandscapeBinding is set when this is a geo-location card
     * with a selection. The bundle is handed to onFinish together with actionId and uri. Example:
     * args {a:1} and extras {a:2, b:3} give {a:2, b:3}.
     */
    public final void completeWith(int actionId, PreferenceStore extras, String uri) {
        String tag = "LandscapeOrganizer::LandscapeCardViewModel";
        MpLoggerKt.p(tag, "done: code=" + actionId + ", uri=" + uri);
        PreferenceStore result = new PreferenceStore();
        PreferenceStore currentArgs = args;
        // A missing args aborts the call before any result is built.
        if (currentArgs == null) {
            KotlinHelpers.throwUninitialized("args");
            throw null;
        }
        Map argsValues = currentArgs.values;
        Map resultValues = result.values;
        resultValues.putAll(argsValues);
        if (extras != null) {
            resultValues.putAll(extras.values);
        }
        // Only geo-location cards add the binding. A null selection leaves the key out, so any
        // geoLandscapeBinding copied from args or extras is kept.
        if (isGeoLocation()) {
            ObservableValue2 observableState = getGeoBindingViewModel().getSelectedId();
            String selectedId = (String) observableState.value;
            if (selectedId != null) {
                resultValues.put("geoLandscapeBinding", selectedId);
            }
        }
        LandscapeCardCallback finishCallback = onFinish;
        // onFinish is required; without it the call throws after the bundle has been built.
        if (finishCallback != null) {
            finishCallback.invoke(new ActivityResultData(actionId, result, uri));
        } else {
            KotlinHelpers.throwUninitialized("onFinish");
            throw null;
        }
    }

    public final GeoLandscapeBindingDialogViewModel getGeoBindingViewModel() {
        return (GeoLandscapeBindingDialogViewModel) this.geoBindingViewModel$delegate.getValue();
    }

    /**
     * Returns property controls for the item's manifest. Non-picture manifests supply their own.
     * Picture manifests get generated water and ice checkboxes when some view has water, and null
     * otherwise. Items without info or a manifest give null, and a null item throws.
     */
    public final LandscapePropertiesUi makePropertiesUi() {
        LandscapePropertiesUi landscapePropertiesUi;
        Object item = this.landscapeItem.value;
        if (item != null) {
            LandscapeInfo landscapeInfo = ((LandscapeViewItem) item).landscapeInfo;
            if (landscapeInfo == null) {
                return null;
            }
            if (landscapeInfo.hasManifest) {
                // A picture manifest must not declare its own properties UI; one that does fails
                // the state check.
                if (KotlinHelpers.areEqual(landscapeInfo.getManifest().getType(), "picture")) {
                    LandscapePropertiesUi existingUi = landscapeInfo.getManifest().getPropertiesUi();
                    if (existingUi != null) {
                        Preconditions2.throwIllegalState("Check failed.");
                    } else {
                        // The first view with water is enough to build the checkboxes; the views
                        // after it aren't examined.
                        Iterator<LandscapeViewManifest> it = landscapeInfo.getManifest().getViews().iterator();
                        while (it.hasNext()) {
                            if (it.next().getWater() != null) {
                                landscapePropertiesUi = new LandscapePropertiesUi();
                                LandscapeCheckBox landscapeCheckBox = new LandscapeCheckBox();
                                landscapeCheckBox.setId("water");
                                landscapeCheckBox.setLabel(Localizer.translate("Water"));
                                landscapeCheckBox.setRepo(new AppHost(6));
                                landscapePropertiesUi.getChildren().add(landscapeCheckBox);
                                LandscapeCheckBox landscapeCheckBox2 = new LandscapeCheckBox();
                                landscapeCheckBox2.setId("ice");
                                landscapeCheckBox2.setLabel(Localizer.translate("Ice"));
                                landscapeCheckBox2.setRepo(new AppHost(7));
                                landscapePropertiesUi.getChildren().add(landscapeCheckBox2);
                                return landscapePropertiesUi;
                            }
                        }
                        landscapePropertiesUi = null;
                        return landscapePropertiesUi;
                    }
                } else {
                    return landscapeInfo.getManifest().getPropertiesUi();
                }
            }
            return null;
        } else {
            Preconditions2.throwIllegalState("Required value was null.");
            return null;
        }
    }

    /**
     * Runs when a manifest load ends. It hides the progress view first, even on failure. On
     * success it records the item and completes with action 12. On failure it shows a short
     * "Error" toast. A null item on success returns with nothing else done.
     */
    public final void onLoadFinished(boolean success) {
        LandscapeCardCallback progressCallback = onProgressVisibilityChanged;
        if (progressCallback != null) {
            progressCallback.invoke(Boolean.FALSE);
            if (success) {
                LandscapeViewItem landscapeViewItem = (LandscapeViewItem) landscapeItem.value;
                if (landscapeViewItem == null) {
                    return;
                }
                boolean enabled = GeoUtils.enabled;
                Debug.recordLandscape(landscapeViewItem);
                // Mask 6 sets bit 2, so the result is just args plus any geo binding.
                completeWithDefaults(this, 12, null, 6);
                return;
            }
            LandscapeCardCallback toastCallback = onShowToast;
            if (toastCallback != null) {
                String translate = Localizer.translate("Error");
                Toast.makeText(toastCallback.fragment.requireActivity(), translate, Toast.LENGTH_SHORT).show();
                return;
            }
            KotlinHelpers.throwUninitialized("onShowToast");
            throw null;
        }
        KotlinHelpers.throwUninitialized("onProgressViewVisibilityChanged");
        throw null;
    }

    /**
     * Reads isGeoLocation from args, with false when the key is absent; args must be set.
     */
    public final boolean isGeoLocation() {
        PreferenceStore preferenceStore = args;
        if (preferenceStore != null) {
            return preferenceStore.getBoolean("isGeoLocation", false);
        }
        KotlinHelpers.throwUninitialized("args");
        throw null;
    }

    /**
     * Starts a manifest load for the item unless one is already pending or the item's info already
     * has a manifest. In that case it only reports true to onPlayLoadedChanged, if that callback
     * is set. A null item does nothing.
     */
    public final void loadLandscapeInfo() {
        if (manifestLoadTask != null) {
            MpLoggerKt.d("LandscapeOrganizer::LandscapeCardViewModel", "loadLandscapeInfo: manifest already loading ...");
            return;
        }
        LandscapeViewItem landscapeViewItem = (LandscapeViewItem) landscapeItem.value;
        if (landscapeViewItem != null) {
            LandscapeInfo landscapeInfo = landscapeViewItem.landscapeInfo;
            if (landscapeInfo == null || !landscapeInfo.hasManifest) {
                MpLoggerKt.p("LandscapeOrganizer::LandscapeCardViewModel", "loadLandscapeInfo");
                LandscapeManifestLoadTask landscapeManifestLoadTask = new LandscapeManifestLoadTask(landscapeViewItem.landscapeId);
                // The finish listener is attached before start, so a finish signalled during start
                // still reaches it.
                landscapeManifestLoadTask.onFinishSignal.add(new ActionDispatcher5(landscapeManifestLoadTask, 19, landscapeViewItem, this));
                // Storing the task before starting it makes a second call during the load log and
                // return instead of starting another load.
                this.manifestLoadTask = landscapeManifestLoadTask;
                landscapeManifestLoadTask.start();
                return;
            }
            LandscapeCardCallback playLoadedCallback = onPlayLoadedChanged;
            if (playLoadedCallback != null) {
                playLoadedCallback.invoke(Boolean.TRUE);
            }
        }
    }

    /**
     * A premium item stays locked when the license locks landscapes and none of the store checks
     * exempts it. In that case the unlock request callback runs, and nothing happens if it is
     * unset. Every other case finishes with unlocked=false. A null item throws.
     */
    public final void onOpenClicked() {
        LicenseManager licenseManager = YoModel.INSTANCE.getLicenseManager();
        Object item = landscapeItem.value;
        if (item != null) {
            LandscapeViewItem landscapeViewItem = (LandscapeViewItem) item;
            if (licenseManager.getAreLandscapesAndActionsLocked() && landscapeViewItem.isPremium && !AppInfo.isSberStore()) {
                StoreType storeType = AppInfo.storeType;
                if (storeType != StoreType.RUSTORE_TV && storeType != StoreType.YAOS) {
                    boolean enabled = GeoUtils.enabled;
                    CardFragmentActions cardFragmentActions = onUnlockRequested;
                    if (cardFragmentActions != null) {
                        cardFragmentActions.invoke();
                        return;
                    }
                    return;
                }
            }
            finishUnlocked(false);
            return;
        }
        Preconditions2.throwIllegalState("landscapeItem.value is null");
    }

    public final void onRewardedVideoFinish2(RewardedVideoResult rewardedVideoResult) {
        MpLoggerKt.p("onRewardedVideoFinish(), result=" + rewardedVideoResult.getId());
        int resultId = rewardedVideoResult.getId();
        // Result ids 6, 2 and 5 end here with no change to trial mode and no result.
        if (resultId == 6 || resultId == 2 || resultId == 5) {
            return;
        }
        LandscapeInfoRewardUtil landscapeInfoRewardUtil = LandscapeInfoRewardUtil.INSTANCE;
        Object item = landscapeItem.value;
        LandscapeInfo landscapeInfo = null;
        if (item != null) {
            landscapeInfo = ((LandscapeViewItem) item).landscapeInfo;
        }
        if (landscapeInfo != null) {
            // The same wasAdWatched value drives both the trial-mode update and the unlocked flag
            // of the result.
            landscapeInfoRewardUtil.updateTrialModeAfterRewardedVideo(landscapeInfo, rewardedVideoResult.wasAdWatched());
            finishUnlocked(rewardedVideoResult.wasAdWatched());
            return;
        }
        Preconditions2.throwIllegalState("Required value was null.");
    }

    /**
     * Finishes with action 10, using the item's landscapeId as uri. Keys are added to the extras
     * only when their flag is true. Example: edited true and unlocked false give {edited:true}.
     */
    public final void finishUnlocked(boolean unlocked) {
        PreferenceStore preferenceStore = new PreferenceStore();
        if (edited) {
            preferenceStore.values.put("edited", Boolean.TRUE);
        }
        if (unlocked) {
            preferenceStore.values.put("landscape_unlocked", Boolean.TRUE);
        }
        Object item = landscapeItem.value;
        if (item != null) {
            completeWith(10, preferenceStore, ((LandscapeViewItem) item).landscapeId);
        } else {
            Preconditions2.throwIllegalState("Required value was null.");
        }
    }

    /**
     * Shows exactly one of the Open and Unlock buttons. An item is locked when the license locks
     * landscapes and the item is premium. Open gets its text and click handler only when unlocked,
     * and Unlock gets its text, icon and handler only when locked.
     */
    public final void updateButtons() {
        LicenseManager licenseManager = YoModel.INSTANCE.getLicenseManager();
        LandscapeViewItem landscapeViewItem = (LandscapeViewItem) landscapeItem.value;
        if (landscapeViewItem == null) {
            return;
        }
        // Used as a boolean: 1 shows the video section and 0 hides it.
        int showVideoSection = 0;
        boolean locked = licenseManager.getAreLandscapesAndActionsLocked() && landscapeViewItem.isPremium;
        boolean showOpen = !locked;
        String translate = Localizer.translate("Open");
        LandscapeCardCallback openCallback = onOpenButtonUpdated;
        if (openCallback == null) {
            KotlinHelpers.throwUninitialized("onOpenButtonUpdated");
            throw null;
        }
        LandscapeCardFragment landscapeCardFragment = openCallback.fragment;
        View view = landscapeCardFragment.contentView;
        // A fragment without a content view skips the button update, but the callback still has to
        // be set.
        if (view != null) {
            MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.openButton);
            if (materialButton != null) {
                EasingBase.setVisibleOrGone(materialButton, showOpen);
                if (!locked) {
                    materialButton.setIcon(null);
                    materialButton.setText(translate);
                    materialButton.setOnClickListener(new ActionClickListener(landscapeCardFragment, 6));
                }
            }
        }
        String translate2 = Localizer.translate("Unlock landscape");
        LandscapeCardCallback unlockCallback = onUnlockButtonUpdated;
        if (unlockCallback == null) {
            KotlinHelpers.throwUninitialized("onUnlockButtonUpdated");
            throw null;
        }
        LandscapeCardFragment landscapeCardFragment2 = unlockCallback.fragment;
        View view2 = landscapeCardFragment2.contentView;
        if (view2 != null) {
            MaterialButton materialButton2 = (MaterialButton) view2.findViewById(R.id.unlockButton);
            if (materialButton2 != null) {
                EasingBase.setVisibleOrGone(materialButton2, locked);
                if (locked) {
                    materialButton2.setText(translate2);
                    materialButton2.setIcon(ReceiverCompat.getDrawable(landscapeCardFragment2.requireContext(), R.drawable.ic_open_in_new_black_24dp));
                    materialButton2.setOnClickListener(new ActionClickListener(landscapeCardFragment2, 0));
                }
            }
        }
        // Example: a locked premium item with isAvailable false shows the video section, while the
        // same item with isAvailable true hides it.
        if (licenseManager.getAreLandscapesAndActionsLocked() && landscapeViewItem.isPremium && !landscapeViewItem.isAvailable) {
            showVideoSection = 1;
        }
        LandscapeCardCallback videoSectionCallback = onVideoSectionUpdated;
        if (videoSectionCallback != null) {
            videoSectionCallback.invoke(Boolean.valueOf(showVideoSection != 0));
        } else {
            KotlinHelpers.throwUninitialized("onVideoSectionUpdated");
            throw null;
        }
    }

    /**
     * Builds menu flags starting from MenuFlags(true) and publishes them to menuState. Args must
     * be set and hold a locationId, or the method throws; a null item returns before either is
     * checked.
     */
    public final void updateMenuState() {
        LandscapeViewItem landscapeViewItem = (LandscapeViewItem) landscapeItem.value;
        if (landscapeViewItem == null) {
            return;
        }
        String itemLandscapeId = landscapeViewItem.landscapeId;
        String category = landscapeViewItem.category;
        boolean isAuthor = KotlinHelpers.areEqual(category, "author");
        boolean isRecent = KotlinHelpers.areEqual(category, "recent");
        MenuFlags menuOptions = new MenuFlags(true);
        YoModel yoModel = YoModel.INSTANCE;
        LandscapeManager landscapeManager = yoModel.getLandscapeManager();
        PreferenceStore preferenceStore = args;
        if (preferenceStore == null) {
            KotlinHelpers.throwUninitialized("args");
            throw null;
        }
        String locationId = preferenceStore.getString("locationId");
        if (locationId != null) {
            String resolvedId = landscapeManager.resolveLandscapeIdForLocationId(locationId);
            // Flag 2 is set only when this item is the landscape resolved for the location and its
            // manifest has a non-empty surprise menu.
            if (KotlinHelpers.areEqual(resolvedId, itemLandscapeId)) {
                LandscapeInfo landscapeInfoOrNull = LandscapeInfoCollection.getOrNull(resolvedId);
                LandscapeManifest landscapeManifest = null;
                // Info without a manifest is treated as missing, so no manifest is read from it.
                if (landscapeInfoOrNull != null && !landscapeInfoOrNull.hasManifest) {
                    landscapeInfoOrNull = null;
                }
                if (landscapeInfoOrNull != null) {
                    landscapeManifest = landscapeInfoOrNull.getManifest();
                }
                if (landscapeManifest != null) {
                    LandscapeSurpriseMenuUi surpriseMenuUi = landscapeManifest.getSurpriseMenuUi();
                    if (surpriseMenuUi != null && !surpriseMenuUi.getChildren().isEmpty()) {
                        menuOptions.setFlag(2, true);
                    }
                }
            }
            // When this AppInfo check passes, flag 16 is set for non-author items and cleared for
            // author items.
            if (AppInfo.isNonSberEnabled()) {
                menuOptions.setFlag(16, !isAuthor);
            }
            // Recent and author items both get flag 4096.
            if (isRecent || isAuthor) {
                boolean enabled = GeoUtils.enabled;
                menuOptions.setFlag(4096, true);
            }
            // Author items whose id fails isYlaUrl get flag 268435456 set and flags 65536 and 1
            // cleared. Flag 1048576 is also cleared when the default view's manifest wants sky.
            if (isAuthor && !LandscapeInfo.Companion.isYlaUrl(itemLandscapeId)) {
                LandscapeInfo landscapeInfo = landscapeViewItem.landscapeInfo;
                if (landscapeInfo != null && landscapeInfo.hasManifest && landscapeInfo.getDefaultView().getManifest().getWantSky()) {
                    menuOptions.setFlag(1048576, false);
                }
                menuOptions.setFlag(268435456, true);
                menuOptions.setFlag(65536, false);
                menuOptions.setFlag(1, false);
            }
            // The new flags replace menuState's value only on this path; a missing locationId
            // throws instead.
            menuState.setValue(menuOptions);
            return;
        }
        Preconditions2.throwIllegalState("Required value was null.");
    }

    /**
     * Disposes the two button observables and resets the edit controller. It then detaches and
     * cancels any pending manifest task and drops the unlock and play-loaded callbacks.
     */
    @Override
    public final void onDispose() {
        openEnabled.dispose();
        unlockEnabled.dispose();
        this.editController.reset();
        LandscapeManifestLoadTask task = this.manifestLoadTask;
        if (task != null) {
            // Listeners are removed before cancel, so even if cancelling signals finish, this
            // disposed model is not called back.
            task.onFinishSignal.clearListeners();
            task.cancel();
            this.manifestLoadTask = null;
        }
        onUnlockRequested = null;
        onPlayLoadedChanged = null;
    }
}
