/*
 * Backs the landscape organizer screen by holding its observable state (the title, the
 * current-landscape section, the source list and the read-only flag). It turns item clicks,
 * activity results and landscape card results into a LandscapeOrganizerResult sent through the
 * onResult callback. onViewCreated2 must run first: it stores the organizer params that most
 * methods read through getOrganizerParams, and it starts the item load in LandscapeItemRepository.
 * Clicks, card results and editor results all end in finishSelection, which updates the list
 * selection, the new flags and the current section before it builds the result. The edit, import
 * and action-mode controllers report back through callbacks wired in the constructor and in
 * onViewCreated2, and onDispose removes listeners and clears state.
 */
package unnamed;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.host.ui.landscape.LandscapeOrganizerFragment;
import yo.lib.mp.model.LicenseManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.GeoLandscapeBinding;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeServer;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.landscape.showcase.GroupModel;
import yo.lib.mp.model.landscape.showcase.ShowcaseModel;
import yo.lib.mp.model.landscape.ui.LandscapeSurpriseMenuUi;
import yo.lib.mp.model.options.UiOptions;
import yo.lib.mp.model.storage.YoStorage;
import yo.lib.mp.model.ui.LandscapeOrganizerResult;

public final class LandscapeOrganizerViewModel extends ViewModelBase {
    public static final int $stable;
    public static final long DISPOSE_DELAY_MS;
    /**
     * True from onViewCreated2 until a result goes out through finishSelection,
     * finishWithResult$lambda$1 or the card result codes 14 and 17 to 19. onViewCreated2 and
     * finishSelection log a warning when the flag is not in the state they expect.
     */
    public boolean isWindowOpen;
    /**
     * Counts onViewCreated2 calls on this model. Any value above 1 means a second view has
     * attached, which fails a check in strict mode.
     */
    public int viewCounter;
    /**
     * Set when a card result reports an edit or code 13, and when the editor returns a result.
     * finishSelection copies it into every result it builds.
     */
    public boolean isLandscapeModified;
    public boolean thumbnailsLoaded;
    public boolean categoriesReset;
    /**
     * Only cancelDisposeTimer clears this timer in this class: it stops the timer, drops its tick
     * listeners and then drops the reference.
     */
    public RsTimer disposeTimer;
    /**
     * Filled by loadGeoLandscapeBinding for a geo home and replaced by whatever a landscape card
     * returns. It is passed to the card in createNavigationArgs, and it goes back in the result
     * only for a geo home outside selection mode.
     */
    public String geoLandscapeBinding;
    /**
     * Makes the params' initial landscape open only once. It is restored from the "comment_opened"
     * key, so a recreated view does not open that landscape a second time.
     */
    public boolean commentOpened;
    /**
     * Read through getOrganizerParams, which throws while this is still null;
     * updateOrganizerParams is what sets it.
     */
    public LandscapeOrganizerParams _landscapeOrganizerParams;
    public NoArgAction permissionRequestHolder;
    /**
     * Read through getOnCategoryStateChanged, which throws when unset. It receives
     * LandscapeCategoryState updates for category visibility and selection.
     */
    public Callback2 onCategoryStateChanged;
    /**
     * Receives every LandscapeOrganizerResult. Each sender clears isWindowOpen first and throws an
     * uninitialized-property exception if this callback was never set.
     */
    public Callback2 onResult;
    public LandscapeOrganizerHandler dialogHost;
    /**
     * Read through getOnOpenActivity. It receives the TypeDescriptor2 that openActivity builds
     * around the navigation args.
     */
    public Callback2 onOpenActivity;
    /**
     * Only its fragment is used here, to get the activity for the toast shown when a browsed file
     * has no detected type.
     */
    public LandscapeOrganizerHandler onShowToast;
    public Callback2 onScrollToItem;
    public LandscapeOrganizerHandler sheetHost;
    public Callback2 onShowUnlockDialog;
    public LandscapeOrganizerHandler fragmentHost;
    public Callback2 onSelectionChanged;
    /**
     * Nulled by onDispose.
     */
    public CallbackAdapter2 navigationHolder;
    public OrganizerView organizerView;
    public LandscapeOrganizerHandler storageHost;
    /**
     * Shows the storage permission dialog for a permission request (the organizer fragment's
     * showPermissionDialog, LandscapeOrganizerHandler kind 4); LandscapeOrganizerCallback kind 6
     * sends the request here.
     */
    public LandscapeOrganizerHandler onShowPermissionDialog;
    /**
     * When true, updateSourceList adds the "Browse" entry.
     */
    public boolean isBrowseEnabled;
    /** Off while the window itself opens an item, so that open is not tracked as the user's. */
    public boolean trackingEnabled = true;
    /** Set by the organizer's controller (its reload action). */
    public NoArgAction onAction;
    /** Asks the organizer's controller to close the organizer. */
    public final Signal closeSignal = new Signal(false);
    public final ObservableValue2 currentLandscapeState = new ObservableValue2(null);
    /** The load of the organizer's items (see LoadController). */
    public final LoadController loadController = new LoadController();
    /**
     * Cleared by onDispose along with the other observable state.
     */
    public final Signal loadingState = new Signal(false);
    public final Signal sectionState = new Signal(false);
    /**
     * Carries ItemChange events for single items (selection and new-flag changes) to the listener
     * the constructor adds.
     */
    public final Signal scrollState = new Signal(false);
    /**
     * Holds a CurrentSection. updateCurrentLandscapeSection replaces it only when the new state
     * differs.
     */
    public final ObservableValue2 currentLandscapeSection;
    /**
     * True when the params are not in landscape selection mode; set in onViewCreated2.
     */
    public final ObservableValue2 readOnlyState;
    public final ObservableValue2 title;
    public final ObservableValue2 optionsState;
    /**
     * Holds a ValueHolder2 wrapping LayoutOptions. updateSourceList replaces the holder with one
     * that lists the enabled photo sources.
     */
    public final ObservableValue2 sectionItemsState;
    public boolean needsInitialLoad;
    /**
     * Its text holds the id of the selected landscape. updateOrganizerParams sets it from the
     * params, and onItemSelectionChanged replaces it (null on a deselect).
     */
    public final LiteralMatcher selectedLandscape;
    public final LandscapeItemRepository landscapeRepository;
    public final ImportLandscapeController importController;
    /**
     * Read once from the license manager when the model is built. onItemClick asks the license
     * manager again instead of reading this field.
     */
    public final boolean isUnlimited;
    /**
     * Listens to the showcase repository state from the constructor on. It is kept in a field so
     * onDispose can remove this same listener.
     */
    public final LandscapeOrganizerCallback onLicenseChanged;
    /**
     * Subscribed to location changes in onViewCreated2 and removed in onDispose.
     */
    public final LandscapeOrganizerCallback onLocationChanged;
    public final LandscapeEditController editLandscapeController;
    public final ActionModeController galleryDiscoveryController;

    static {
        $stable = 0;
        MpLogger.INSTANCE.getRd();
        // 600000 ms is ten minutes.
        DISPOSE_DELAY_MS = 600000L;
    }
    
    /**
     * Wires the model to its helpers. Repository item state, showcase state, each event of the
     * edit controller, the import controller's hooks and the action-mode controller all report
     * back through LandscapeOrganizerCallback objects built with this model and a kind number. The
     * editor's cancel event is bound straight to handleCreateLandscapeResult.
     */
    public LandscapeOrganizerViewModel() {
        this.currentLandscapeSection = new ObservableValue2(new CurrentSection());
        this.readOnlyState = new ObservableValue2(Boolean.FALSE);
        this.title = new ObservableValue2("");
        this.optionsState = new ObservableValue2(new LayoutOptions(false));
        final LayoutOptions value = new LayoutOptions(false);
        final ValueHolder2 val = new ValueHolder2();
        val.value = value;
        this.sectionItemsState = new ObservableValue2(val);
        this.needsInitialLoad = true;
        this.selectedLandscape = new LiteralMatcher(4);
        this.landscapeRepository = new LandscapeItemRepository("LandscapeOrganizer");
        this.importController = new ImportLandscapeController();
        this.isUnlimited = YoModel.INSTANCE.getLicenseManager().isUnlimited();
        this.onLicenseChanged = new LandscapeOrganizerCallback(this, 4);
        this.onLocationChanged = new LandscapeOrganizerCallback(this, 19);
        // Changes to the item list and to the showcase state both feed callbacks into this model.
        // The showcase listener is the one onDispose later removes by reference.
        final ObservableValue2 itemsState = (ObservableValue2) this.landscapeRepository.getItemsState();
        itemsState.addListener(new LandscapeOrganizerCallback(this, 20));
        final ObservableValue2 changeEvents = this.landscapeRepository.getShowcaseRepo().stateHolder;
        changeEvents.addListener(this.onLicenseChanged);
        this.editLandscapeController = new LandscapeEditController();
        final LandscapeOrganizerCallback onEditorResult = new LandscapeOrganizerCallback(this, 21);
        // The editor's result event reaches its callback through an EventDispatcher2 wrapper
        // rather than directly.
        final EventDispatcher2 function = new EventDispatcher2(onEditorResult, 20);
        this.editLandscapeController.resultEvent.addListener(function);
        this.editLandscapeController.navigator.addListener(new LandscapeOrganizerCallback(this, 5));
        this.editLandscapeController.eraserEvent.addListener(new LandscapeOrganizerCallback(this, 6));
        this.editLandscapeController.editEvent.addListener(new LandscapeOrganizerCallback(this, 7));
        // Binds handleCreateLandscapeResult by name and descriptor, so the editor's cancel event
        // calls it with the editor's result object.
        final ReceiverFunction createResultHandler = new ReceiverFunction(1, this, LandscapeOrganizerViewModel.class, "handleCreateLandscapeResult", "handleCreateLandscapeResult(Lyo/landcape/ui/mp/organizer/viewmodel/LandscapeEditorResult;)V", 0, 4);
        this.editLandscapeController.cancelEvent.addListener(createResultHandler);
        this.editLandscapeController.closeEvent.addListener(new LandscapeCallback(this, 0));
        this.importController.holder = new LandscapeOrganizerCallback(this, 8);
        this.importController.listener = new LandscapeOrganizerCallback(this, 9);
        this.importController.onShowStoragePermissionWizard = new LandscapeCallback(this, 1);
        this.importController.state = new LandscapeOrganizerCallback(this, 15);
        this.importController.extra = new DispatchingLambda2(this, 11);
        this.galleryDiscoveryController = new ActionModeController();
        final ActionModeController shareSignal = this.galleryDiscoveryController;
        shareSignal.shareSignal.addListener(new LandscapeOrganizerCallback(this, 16));
        shareSignal.callback = new LandscapeOrganizerCallback(this, 17);
        this.scrollState.addListener(new LandscapeOrganizerCallback(this, 18));
        shareSignal.host = new LandscapeOrganizerCallback(this, 13);
        this.landscapeRepository.onCategoryStateChanged = new LandscapeOrganizerCallback(this, 14);
    }
    
    /**
     * Closes the window and sends a bare result that carries only the given code, with landscapeId
     * left null. It throws if onResult was never set.
     */
    public static void finishWithResult$lambda$1(final LandscapeOrganizerViewModel this$0, final int $resultCode) {
        this$0.isWindowOpen = false;
        final Callback2 callback2 = this$0.onResult;
        if (callback2 != null) {
            final LandscapeOrganizerResult landscapeOrganizerResult = new LandscapeOrganizerResult($resultCode);
            landscapeOrganizerResult.landscapeId = null;
            callback2.invoke(landscapeOrganizerResult);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onResult");
        throw null;
    }
    
    /**
     * Picks the title. An item with showTitle set uses its own title, falling back to "Landscape";
     * otherwise the random category gives "Random landscape" and any other item gives "Landscape",
     * each through LocaleManager.translate. Example: an item with showTitle false in category
     * "random" gives the translated "Random landscape".
     */
    public final void updateTitle(final LandscapeViewItem landscapeViewItem) {
        String value;
        if (landscapeViewItem.showTitle) {
            value = landscapeViewItem.title;
            if (value == null) {
                value = LocaleManager.translate("Landscape");
            }
        }
        else if (Intrinsics.areEqual(landscapeViewItem.category, "random")) {
            value = LocaleManager.translate("Random landscape");
        }
        else {
            value = LocaleManager.translate("Landscape");
        }
        this.title.setValue(value);
    }
    
    /**
     * Does nothing when no timer is held, so repeated calls and the call from onDispose only act
     * once.
     */
    public final void cancelDisposeTimer() {
        final RsTimer disposeTimer = this.disposeTimer;
        if (disposeTimer != null) {
            MpLoggerKt.p("LandscapeOrganizerViewModel", "cancelDisposeTimer");
            disposeTimer.stop();
            disposeTimer.tickSignal.clear();
            this.disposeTimer = null;
        }
    }
    
    /**
     * Builds the PreferenceStore handed to the landscape card. It holds the location id and the
     * geo flag from the params, the item as JSON, and the optional binding, comment hex and
     * domain, each left out when null. onLandscapeCardResult reads the same "item" and
     * "geoLandscapeBinding" keys from the card's extras. This needs the params to be set.
     */
    public final PreferenceStore createNavigationArgs(final LandscapeViewItem landscapeViewItem, final String s, final String s2) {
        final String locationId = this.getOrganizerParams().resolveLocationInfo().getId();
        final LandscapeOrganizerParams $this$getLandscape$iv = this.getOrganizerParams();
        final boolean c = $this$getLandscape$iv.geoLocationHome;
        final String geoLandscapeBinding = this.geoLandscapeBinding;
        final PreferenceStore preferenceStore = new PreferenceStore();
        preferenceStore.putString("locationId", locationId);
        preferenceStore.putBoolean("isGeoLocation", c);
        if (geoLandscapeBinding != null) {
            preferenceStore.putString("geoLandscapeBinding", geoLandscapeBinding);
        }
        preferenceStore.putString("item", landscapeViewItem.toJsonString());
        if (s != null) {
            preferenceStore.putString("commentHex", s);
        }
        if (s2 != null) {
            preferenceStore.putString("domain", s2);
        }
        // scrollToComments is always false here, even when a comment hex is passed.
        preferenceStore.putBoolean("scrollToComments", false);
        return preferenceStore;
    }
    
    /**
     * Builds a storage permission request with request code 123 and a translated message. Its
     * result goes to a PermissionResultHandler bound to this model.
     */
    public final PermissionRequest createStoragePermissionRequest() {
        final PermissionType[] array = { PermissionType.STORAGE };
        final PermissionRequest request = new PermissionRequest();
        request.permissions = array;
        request.requestCode = 123;
        request.message = LocaleManager.translate("A permission required to open files");
        request.handler = new PermissionResultHandler(this, 3);
        return request;
    }
    
    /**
     * Central exit for a chosen landscape. With a non-null selection it moves the list selection,
     * clears new flags and refreshes the current section. It then fills a LandscapeOrganizerResult
     * and sends it through onResult with code n; every caller in this class passes 10. A null
     * selection still sends a result, with no id or name and with the created and unlocked flags
     * false.
     */
    public final void finishSelection(final LandscapeSelectionResult landscapeSelectionResult, final int n) {
        MpLoggerKt.p("LandscapeOrganizerViewModel.done(), resultCode=" + n + ", " + "selectedItem..." + "\n" + landscapeSelectionResult);
        if (!this.isWindowOpen) {
            LogHelper.warn("done() called when the window is NOT opened");
        }
        this.isWindowOpen = false;
        if (landscapeSelectionResult != null) {
            // applyLandscapeSelection also sets selectedLandscape.text to the chosen id, which the
            // invalidation check below then reads.
            this.applyLandscapeSelection(landscapeSelectionResult);
            this.markShowcaseItemNew(landscapeSelectionResult);
            this.updateCurrentLandscapeFromResult(landscapeSelectionResult);
        }
        final LandscapeOrganizerResult landscapeOrganizerResult = new LandscapeOrganizerResult(0, 1, null);
        final LandscapeOrganizerParams $this$getLandscape$iv = this.getOrganizerParams();
        // For a geo-location home, saves the city id resolved from the current geo location as the
        // organizer's last one. ensureReady runs on the location info before its id is read, and a
        // null id skips the save.
        if ($this$getLandscape$iv.geoLocationHome) {
            final YoModel instance = YoModel.INSTANCE;
            final LocationInfo3 currentLocation = instance.getLocationManager().geoLocationInfo;
            currentLocation.ensureReady();
            final String locationId = currentLocation.locationId;
            if (locationId != null) {
                final String cityId = instance.getLocationManager().resolveId(locationId);
                UiOptions.Hud.landscapeOrganizer.setLastGeoLocationCityId(cityId);
            }
        }
        final String landscapeId = (landscapeSelectionResult == null) ? null : landscapeSelectionResult.landscapeId;
        landscapeOrganizerResult.selectedLandscapeId = landscapeId;
        final LandscapeOrganizerParams organizerParams = this.getOrganizerParams();
        // The binding goes back only for a geo home outside selection mode.
        if (organizerParams.geoLocationHome && !organizerParams.landscapeSelectionMode) {
            landscapeOrganizerResult.geoLandscapeBinding = this.geoLandscapeBinding;
        }
        final String title = (landscapeSelectionResult == null) ? null : landscapeSelectionResult.title;
        landscapeOrganizerResult.isLandscapeCreated = landscapeSelectionResult != null && landscapeSelectionResult.isCreated;
        landscapeOrganizerResult.landscapeName = title;
        landscapeOrganizerResult.isLandscapeModified = this.isLandscapeModified;
        int unlocked = 0;
        if (landscapeSelectionResult != null) {
            unlocked = (landscapeSelectionResult.unlocked ? 1 : 0);
        }
        landscapeOrganizerResult.isLandscapeUnlocked = unlocked != 0;
        landscapeOrganizerResult.isGalleryAndCameraButtonsDiscovery = this.editLandscapeController.galleryAndCameraButtonsDiscovery;
        // A pick from the random category always invalidates.
        if (landscapeSelectionResult != null && Intrinsics.areEqual(landscapeSelectionResult.category, "random")) {
            landscapeOrganizerResult.isInvalidated = true;
        }
        // The invalidation rule for a chosen id: it is set when the id is in the "author" category
        // while selectedLandscape holds no id, or when exactly one of the chosen id and the
        // selectedLandscape id is found in "author".
        if (landscapeId != null) {
            final LandscapeViewItem value = this.landscapeRepository.findItem("author", landscapeId);
            if (value != null && this.selectedLandscape.text == null) {
                landscapeOrganizerResult.isInvalidated = true;
            }
            else {
                final String text = this.selectedLandscape.text;
                if (text != null) {
                    final LandscapeViewItem item = this.landscapeRepository.findItem("author", text);
                    // This is an exclusive-or: one of the two ids found in "author" and the other
                    // not found.
                    if ((item != null && value == null) || (item == null && value != null)) {
                        landscapeOrganizerResult.isInvalidated = true;
                    }
                }
            }
        }
        MpLoggerKt.p("LandscapeOrganizerViewModel", "setResult: " + landscapeId + ", modified=" + this.isLandscapeModified + ", unlocked=" + landscapeOrganizerResult.isLandscapeUnlocked);
        landscapeOrganizerResult.setResultCode(n);
        final Callback2 callback2 = this.onResult;
        if (callback2 != null) {
            callback2.invoke(landscapeOrganizerResult);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onResult");
        throw null;
    }
    
    public final LandscapeOrganizerParams getOrganizerParams() {
        final LandscapeOrganizerParams landscapeOrganizerParams = this._landscapeOrganizerParams;
        if (landscapeOrganizerParams != null) {
            return landscapeOrganizerParams;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_landscapeOrganizerParams");
        throw null;
    }
    
    /**
     * Selects the named category in the organizer's list: its state goes to the screen as
     * selected, as onConfigurationChanged does for "author" (the done button, DispatchingClickListener kind 11).
     */
    public final void selectCategory(String categoryName) {
        final LandscapeCategoryState categoryState = new LandscapeCategoryState(categoryName);
        categoryState.selected = true;
        this.getOnCategoryStateChanged().invoke(categoryState);
    }

    /**
     * The landscape card's result (request 16), its code remapped (10 OK, 11 cancel): the
     * organizer fragments, the phone's and the TV's, hand it on here.
     */
    public final void onLandscapeCardResult(int resultCode, android.content.Intent intent) {
        new LinkedHashMap<>();
        // The intent's data URI as a string, or null. Further down, only the general path needs
        // it.
        String string = intent.getData() != null ? intent.getData().toString() : null;
        LinkedHashMap mapFromBundle = BundleUtils.toMap(intent.getExtras());
        PreferenceStore preferenceStore = new PreferenceStore();
        preferenceStore.values.putAll(mapFromBundle);
        LandscapeOrganizerViewModel landscapeOrganizerViewModel = this;
        MpLoggerKt.log("LandscapeOrganizerViewModel", "onLandscapeCardResult: " + resultCode);
        // Code 11 returns before any extra is read.
        if (resultCode == 11) {
            return;
        }
        // Every code past 11 replaces geoLandscapeBinding with the card's value, including 12,
        // which then does nothing more.
        landscapeOrganizerViewModel.geoLandscapeBinding = preferenceStore.getString("geoLandscapeBinding");
        // A missing "item" extra parses as "{}".
        String itemJson = (String) preferenceStore.valueOr("{}", "item");
        LandscapeViewItem viewItemFromJson = LandscapeViewItem.fromJson(JsonUtils.parseJson(itemJson));
        if (resultCode == 12) {
            return;
        }
        // On 13 the card reports a change. The organizer is marked modified, and
        // handleCreateLandscapeResult(null) reloads "author" and stops there.
        if (resultCode == 13) {
            landscapeOrganizerViewModel.isLandscapeModified = true;
            landscapeOrganizerViewModel.handleCreateLandscapeResult(null);
            return;
        }
        // On 14 the organizer closes and sends the card's "surprise_id" in the result.
        if (resultCode == 14) {
            landscapeOrganizerViewModel.isWindowOpen = false;
            Callback2 onResult = landscapeOrganizerViewModel.onResult;
            if (onResult == null) {
                Intrinsics.throwUninitialized("onResult");
                throw null;
            }
            LandscapeOrganizerResult result = new LandscapeOrganizerResult(resultCode);
            result.surpriseId = preferenceStore.getString("surprise_id");
            onResult.invoke(result);
            return;
        }
        // On 17 to 19 the organizer closes with the item's landscape id and the code itself.
        if (resultCode == 17 || resultCode == 18 || resultCode == 19) {
            String id = viewItemFromJson.landscapeId;
            landscapeOrganizerViewModel.isWindowOpen = false;
            Callback2 onResult = landscapeOrganizerViewModel.onResult;
            if (onResult == null) {
                Intrinsics.throwUninitialized("onResult");
                throw null;
            }
            LandscapeOrganizerResult result = new LandscapeOrganizerResult(resultCode);
            result.landscapeId = id;
            onResult.invoke(result);
            return;
        }
        // The remaining codes need the intent's data URI; without it nothing happens.
        if (string == null) {
            return;
        }
        if (preferenceStore.getBoolean("edited", false)) {
            landscapeOrganizerViewModel.isLandscapeModified = true;
        }
        // A random item is swapped for the first item of the repository's "random" category. A
        // missing category is thrown as an illegal state.
        if ("random".equals(viewItemFromJson.category)) {
            ItemCategory category = landscapeOrganizerViewModel.landscapeRepository.getCategory("random");
            if (category == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            viewItemFromJson = category.items.get(0);
        }
        // An unlock goes through onLandscapeUnlocked, which scrolls and finishes on its own, with
        // unlocked set.
        if (preferenceStore.getBoolean("landscape_unlocked", false)) {
            landscapeOrganizerViewModel.onLandscapeUnlocked(viewItemFromJson);
            return;
        }
        // Otherwise the list scrolls to the item and selection finishes with code 10, keeping the
        // item's new flag so markShowcaseItemNew can clear it.
        landscapeOrganizerViewModel.scrollToLandscapeItem(viewItemFromJson);
        LandscapeSelectionResult selectionResult = new LandscapeSelectionResult(viewItemFromJson.landscapeId, viewItemFromJson.category, viewItemFromJson.title);
        selectionResult.isNew = viewItemFromJson.isNew;
        landscapeOrganizerViewModel.finishSelection(selectionResult, 10);
    }

    /**
     * Throws an uninitialized-property exception when the callback was never set;
     * getOnOpenActivity below follows the same rule.
     */
    public final Callback2 getOnCategoryStateChanged() {
        final Callback2 onCategoryStateChanged = this.onCategoryStateChanged;
        if (onCategoryStateChanged != null) {
            return onCategoryStateChanged;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onCategoryStateChanged");
        throw null;
    }
    
    public final Callback2 getOnOpenActivity() {
        final Callback2 onOpenActivity = this.onOpenActivity;
        if (onOpenActivity != null) {
            return onOpenActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onOpenActivity");
        throw null;
    }
    
    // Dispatches by request code (size); the result code (freeHead) 10 marks an accepted result.
    public final void onActivityResult(final IndexedMinHeap indexedMinHeap) {
        final int freeHead = indexedMinHeap.freeHead;
        final int size = indexedMinHeap.size;
        final LandscapeEditController editLandscapeController = this.editLandscapeController;
        // Code 3, a picked photo, is handled by the outer else at the end.
        if (size != 3) {
            final ImportLandscapeController importController = this.importController;
            if (size != 4) {
                // Code 6 ends delete mode: the delete-in-progress flag goes false and the menu
                // state resets to MenuFlags(false), whatever the result code.
                if (size == 6) {
                    final ActionModeController galleryDiscoveryController = this.galleryDiscoveryController;
                    galleryDiscoveryController.deleteInProgress.setValue(Boolean.FALSE);
                    galleryDiscoveryController.menuState.setValue(new MenuFlags(false));
                    return;
                }
                switch (size) {
                    // On 11 an accepted folder URI becomes the storage folder, and resetCategories
                    // reloads "author" and "recent".
                    case 11: {
                        final String keys = (String) indexedMinHeap.keys;
                        if (freeHead != 10 || keys == null) {
                            break;
                        }
                        final LandscapeStorage storageAccess = Services.storage;
                        if (storageAccess == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("storageAccess");
                            throw null;
                        }
                        // The storage service throws an uninitialized-property exception if
                        // Services.storage was never set.
                        storageAccess.initializeWithUri(keys);
                        this.resetCategories();
                        return;
                    }
                    // Code 12 does the same folder setup as 11, then runs the import held in
                    // importController.importedUri. That URI was stored by the browse path when no
                    // storage folder was available. On code 10, both the result URI and
                    // importedUri must be non-null, or a check fails.
                    case 12: {
                        final String keys2 = (String) indexedMinHeap.keys;
                        if (freeHead == 10 && keys2 != null) {
                            final LandscapeStorage storageAccess2 = Services.storage;
                            if (storageAccess2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("storageAccess");
                                throw null;
                            }
                            storageAccess2.initializeWithUri(keys2);
                            this.resetCategories();
                        }
                        new PreferenceStore();
                        final String uri = (String) indexedMinHeap.keys;
                        Threads.assertMainThread();
                        if (freeHead == 10) {
                            if (uri == null) {
                                Checks.fail("Required value was null.");
                                return;
                            }
                            final String importedUri = importController.importedUri;
                            if (importedUri == null) {
                                Checks.fail("Required value was null.");
                                return;
                            }
                            importController.importLandscape(importedUri);
                        }
                        return;
                    }
                    // Code 13 imports the landscapes under the returned URI, but only once a
                    // storage URI exists; otherwise a check fails.
                    case 13: {
                        if (Services.storage.getStorageUri() != null) {
                            new PreferenceStore();
                            final String uri2 = (String) indexedMinHeap.keys;
                            Threads.assertMainThread();
                            if (freeHead == 10) {
                                if (uri2 == null) {
                                    Checks.fail("Required value was null.");
                                    return;
                                }
                                importController.importLandscapesFromUri(uri2);
                            }
                            return;
                        }
                        Checks.fail("Storage uri is null");
                        return;
                    }
                    default:
                        break;
                }
            }
            else if (freeHead == 10) {
                final String keys4 = (String) indexedMinHeap.keys;
                if (keys4 != null) {
                    MpLoggerKt.p("LandscapeOrganizerViewModel", "onBrowseFileResult: uri=" + keys4 + ", type=" + (String) indexedMinHeap.positions);
                    final FileTypeInfo detectFileType = AbstractState.detectFileType(keys4);
                    if (detectFileType == null) {
                        final String translate = LocaleManager.translate("Landscape file must have an .yla or image extension?");
                        final LandscapeOrganizerHandler toastHost = this.onShowToast;
                        if (toastHost == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onShowToast");
                            throw null;
                        }
                        final androidx.fragment.app.Fragment fragment = toastHost.fragment;
                        Toast.makeText(fragment.getActivity(), translate, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (detectFileType.isLandscapeArchive) {
                        Threads.assertMainThread();
                        MpLoggerKt.p("ImportLandscapeController", "import landscape ".concat(keys4));
                        final LandscapeStorage storageAccess3 = Services.storage;
                        if (storageAccess3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("storageAccess");
                            throw null;
                        }
                        // Without an accessible storage folder, remember the uri and ask for the folder first
                        if (YoStorage.isSafAvailable() && !storageAccess3.isStorageDirAvailable()) {
                            // onViewCreated2 restores this from the "imported_landscape_uri" key,
                            // and code 12 later resumes the import from it.
                            importController.importedUri = keys4;
                            storageAccess3.forgetCurrentStorageFolder();
                            final LandscapeCallback wizard = (LandscapeCallback) importController.onShowStoragePermissionWizard;
                            if (wizard == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("onShowStoragePermissionWizard");
                                throw null;
                            }
                            wizard.invoke();
                            return;
                        }
                        // The progress view is shown before the import starts.
                        final Callback2 progress = importController.getOnProgressViewStateChanged();
                        ((LandscapeOrganizerCallback) progress).invoke(ViewStateBase.SHOWN);
                        importController.importLandscape(keys4);
                        return;
                    }
                    editLandscapeController.openSkyEraser(keys4, false, false);
                    return;
                }
            }
        }
        else if (freeHead == 10) {
            // Code 3 with code 10 is a picked photo. The discovery analytics event is logged only
            // when the params ask for gallery and camera discovery.
            final String keys5 = (String) indexedMinHeap.keys;
            if (keys5 != null) {
                MpLoggerKt.p("LandscapeOrganizerViewModel", "onPhotoSelected uri=" + keys5 + ", type=" + (String) indexedMinHeap.positions);
                final LandscapeOrganizerParams organizerParams = editLandscapeController.organizerParams;
                if (organizerParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("organizerParams");
                    throw null;
                }
                if (organizerParams.galleryAndCameraButtonsDiscovery) {
                    final RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
                    if (tracker != null) {
                        tracker.logEvent("lo_discovery_photo_selected", null);
                    }
                }
                editLandscapeController.openSkyEraser(keys5, false, false);
                // Clearing the flag makes finishSelection report
                // isGalleryAndCameraButtonsDiscovery as false.
                editLandscapeController.galleryAndCameraButtonsDiscovery = false;
                return;
            }
        }
    }
    
    /**
     * In action mode a click only toggles the item's selection. On devices where
     * requiresLicenseCheck holds, a premium item without an unlimited license opens the unlock
     * dialog unless the store-family check passes. Without that quirk the item opens in the
     * landscape card; with it, the click finishes selection with code 10. Example: quirk on,
     * premium item, limited license, store-family check true: no dialog is shown and
     * finishSelection runs.
     */
    public final void onItemClick(final int n, final LandscapeViewItem landscapeViewItem) {
        final String category = landscapeViewItem.category;
        final String landscapeId = landscapeViewItem.landscapeId;
        MpLoggerKt.p("LandscapeOrganizerViewModel", "onItemClick: " + landscapeViewItem);
        final ActionModeController galleryDiscoveryController = this.galleryDiscoveryController;
        if (((MenuFlags) galleryDiscoveryController.menuState.value).visible) {
            galleryDiscoveryController.toggleSelection(n, landscapeViewItem);
            return;
        }
        final LicenseManager licenseManager = YoModel.INSTANCE.getLicenseManager();
        final boolean isLocked = landscapeViewItem.isPremium && !licenseManager.isUnlimited();
        if (DeviceQuirks.requiresLicenseCheck && isLocked) {
            final Signal featureState = StoreFeatures.flagState;
            if (!StoreFeatures.isRuStoreFamily()) {
                final Callback2 onShowUnlockDialog = this.onShowUnlockDialog;
                if (onShowUnlockDialog != null) {
                    onShowUnlockDialog.invoke(new TextResult(landscapeId));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("onShowUnlockDialog");
                throw null;
            }
        }
        if (!DeviceQuirks.requiresLicenseCheck) {
            LandscapeViewItem randomItem = landscapeViewItem;
            if ("random".equals(category)) {
                // "random" opens a concrete random item from the repository; if there is none, a
                // check fails.
                randomItem = this.landscapeRepository.getRandomItem();
                if (randomItem == null) {
                    Checks.fail("Required value was null.");
                    return;
                }
            }
            this.openActivity(this.createNavigationArgs(randomItem, null, null));
            return;
        }
        final LandscapeSelectionResult landscapeSelectionResult = new LandscapeSelectionResult(landscapeId, category, landscapeViewItem.title);
        landscapeSelectionResult.isNew = landscapeViewItem.isNew;
        this.finishSelection(landscapeSelectionResult, 10);
    }
    
    /**
     * Keeps selectedLandscape in step (the id when selected, null otherwise) even when the
     * category or item is missing. When the item is found, its isSelected flag changes and an
     * ItemChange with its index goes out on scrollState. Example: deselecting the item at index 3
     * of "author" emits ItemChange(3, item, true, false) with pending set.
     */
    public final void onItemSelectionChanged(final String s, final String anObject, final boolean b) {
        MpLoggerKt.d("LandscapeOrganizerViewModel", "onItemSelectionChanged: cat=" + s + ", lid=" + anObject + " selected " + b);
        String text;
        if (b) {
            text = anObject;
        }
        else {
            text = null;
        }
        this.selectedLandscape.text = text;
        final ItemCategory category = this.landscapeRepository.getCategory(s);
        if (category != null) {
            LandscapeViewItem landscapeViewItem2 = null;
            for (final Object next : category.items) {
                if (Intrinsics.areEqual(((LandscapeViewItem) next).landscapeId, anObject)) {
                    landscapeViewItem2 = (LandscapeViewItem) next;
                    break;
                }
            }
            if (landscapeViewItem2 == null) {
                return;
            }
            landscapeViewItem2.isSelected = b;
            final ItemChange change = new ItemChange(category.items.indexOf(landscapeViewItem2), landscapeViewItem2, true, false);
            change.pending = true;
            this.scrollState.emit(change);
        }
    }
    
    public final void handleCreateLandscapeResult(final LandscapeEditorResult landscapeEditorResult) {
        // Always reloads the "author" category first. A null result, from the editor's cancel
        // event or card code 13, stops here.
        this.landscapeRepository.reloadCategoryItems("author");
        if (landscapeEditorResult == null) {
            return;
        }
        this.isLandscapeModified = true;
        // With reloadLandscape set, the landscape id is finished as an "author" selection with
        // isCreated false; a missing id only fails a check.
        if (landscapeEditorResult.reloadLandscape) {
            final String landscapeId = landscapeEditorResult.landscapeId;
            if (landscapeId != null) {
                final LandscapeSelectionResult landscapeSelectionResult = new LandscapeSelectionResult(landscapeId, "author", null);
                landscapeSelectionResult.isCreated = false;
                this.finishSelection(landscapeSelectionResult, 10);
                return;
            }
            Checks.fail("Required value was null.");
        }
    }
    
    /**
     * Setting unlocked makes markShowcaseItemNew reapply the showcase lock state, and
     * finishSelection sets isLandscapeUnlocked in the result.
     */
    public final void onLandscapeUnlocked(final LandscapeViewItem landscapeViewItem) {
        final String landscapeId = landscapeViewItem.landscapeId;
        MpLoggerKt.p("LandscapeOrganizerViewModel", "onLandscapeUnlocked: " + landscapeId);
        this.scrollToLandscapeItem(landscapeViewItem);
        final LandscapeSelectionResult landscapeSelectionResult = new LandscapeSelectionResult(landscapeId, landscapeViewItem.category, landscapeViewItem.title);
        landscapeSelectionResult.isNew = landscapeViewItem.isNew;
        landscapeSelectionResult.unlocked = true;
        this.finishSelection(landscapeSelectionResult, 10);
    }
    
    /**
     * Runs after activity results 11 and 12 set a storage folder.
     */
    public final void resetCategories() {
        this.categoriesReset = true;
        final LandscapeItemRepository landscapeRepository = this.landscapeRepository;
        landscapeRepository.reloadCategoryItems("author");
        landscapeRepository.reloadCategoryItems("recent");
    }
    
    /**
     * Makes every hidden category visible once thumbnails are loaded, sending one state update per
     * category it changes; visible categories are left alone. A null item list fails a check after
     * thumbnailsLoaded has already been set.
     */
    public final void onThumbnailLoadingFinished() {
        this.thumbnailsLoaded = true;
        final Object value = ((ObservableValue2) this.landscapeRepository.getItemsState()).value;
        if (value != null) {
            final List list2 = (List) value;
            MpLoggerKt.p("LandscapeOrganizerViewModel", "onThumbnailLoadingFinished: updating " + list2.size() + " categories");
            final int size = list2.size();
            for (int i = 0; i < size; i++) {
                final ItemCategory categoryViewItem = (ItemCategory) list2.get(i);
                if (!categoryViewItem.visible) {
                    categoryViewItem.visible = true;
                    this.getOnCategoryStateChanged().invoke(new LandscapeCategoryState(categoryViewItem.id));
                }
            }
            return;
        }
        Checks.fail("Required value was null.");
    }
    
    @Override
    public final void onDispose() {
        MpLoggerKt.p("LandscapeOrganizerViewModel.onDispose()");
        // Clears the observable values' listeners before tearing down the helper controllers.
        this.scrollState.clear();
        this.sectionItemsState.clear();
        this.title.clear();
        this.currentLandscapeSection.clear();
        this.readOnlyState.clear();
        this.optionsState.clear();
        this.sectionState.clear();
        this.editLandscapeController.reset();
        this.galleryDiscoveryController.dispose();
        final LandscapeItemRepository landscapeRepository = this.landscapeRepository;
        // The showcase listener is removed before the repository is disposed.
        landscapeRepository.getShowcaseRepo().stateHolder.removeListener(this.onLicenseChanged);
        landscapeRepository.dispose();
        this.cancelDisposeTimer();
        this.loadingState.clear();
        // Drops the location subscription made in onViewCreated2.
        YoModel.INSTANCE.getLocationManager().signal.removeListener(this.onLocationChanged);
        this.navigationHolder = null;
    }
    
    /**
     * Attaches a view. It marks the window open, counts the view, restores editor, import and
     * comment state from the saved store when one is given, and stores the params before anything
     * reads them. After wiring the action-mode and item-change listeners, it may open the initial
     * landscape once. It then refreshes the current section and geo binding, subscribes to
     * location changes and starts the item load on the main thread.
     */
    public final void onViewCreated2(final LandscapeOrganizerParams landscapeOrganizerParams, PreferenceStore preferenceStore) {
        LogHelper.logValue("onViewCreated: isPortrait=", "LandscapeOrganizerViewModel", Services.primaryService.isPortrait());
        if (this.isWindowOpen) {
            LogHelper.warn("onViewCreated() called when the window is opened");
        }
        this.isWindowOpen = true;
        MathUtils.logIntSuffix(++this.viewCounter, "onViewCreated(), viewCounter=");
        final int viewCounter = this.viewCounter;
        // In strict mode any view after the first stops here, before the title or params change;
        // the window is already marked open.
        if (viewCounter != 1 && AnalyticsAsserts.strictMode) {
            Checks.fail("Check failed.");
            return;
        }
        if (viewCounter > 1) {
            LogHelper.warn("More than one view attached to the model");
        }
        this.title.setValue(LocaleManager.translate("Landscape"));
        if (preferenceStore != null) {
            final LandscapeEditController editLandscapeController = this.editLandscapeController;
            MpLoggerKt.p("LandscapeOrganizer.EditLandscapeController", "onRestoreInstanceState");
            // Restores the landscape being edited and the discovery flag to the edit controller;
            // updateOrganizerParams below then overwrites that flag from the params.
            editLandscapeController.editingLandscape = preferenceStore.getString("extra_edited_landscape_id");
            editLandscapeController.galleryAndCameraButtonsDiscovery = preferenceStore.getBoolean("extra_gallery_and_camera_buttons_discovery", false);
            final ImportLandscapeController importController = this.importController;
            MpLoggerKt.p("ImportLandscapeController", "onRestoreInstanceState");
            importController.importedUri = preferenceStore.getString("imported_landscape_uri");
            this.commentOpened = preferenceStore.getBoolean("comment_opened", false);
        }
        // Read-only when the params are not in selection mode.
        this.readOnlyState.setValue(!landscapeOrganizerParams.landscapeSelectionMode);
        // This must come before createNavigationArgs, updateCurrentLandscape and
        // loadGeoLandscapeBinding below, since all of them read the params.
        this.updateOrganizerParams(landscapeOrganizerParams);
        final ActionModeController galleryDiscoveryController = this.galleryDiscoveryController;
        galleryDiscoveryController.toolbarState.addListener(new LandscapeOrganizerCallback(this, 10));
        galleryDiscoveryController.deleteInProgress.addListener(new LandscapeOrganizerCallback(this, 11));
        // One dispatcher serves both the action-mode selection signal and the repository's
        // item-change signal.
        final LandscapeOrganizerCallback onSelectionChanged = new LandscapeOrganizerCallback(this, 12);
        final EventDispatcher2 eventDispatcher2 = new EventDispatcher2(onSelectionChanged, 20);
        galleryDiscoveryController.selectionSignal.addListener(eventDispatcher2);
        final LandscapeItemRepository landscapeRepository = this.landscapeRepository;
        ((Signal) landscapeRepository.getItemChangeSignal()).addListener(eventDispatcher2);
        // A restored commentOpened keeps the initial landscape from opening a second time.
        if (!this.commentOpened) {
            final InitialLandscape initialLandscape = landscapeOrganizerParams.initialLandscape;
            if (initialLandscape != null) {
                this.openActivity(this.createNavigationArgs(initialLandscape.item, initialLandscape.commentHex, initialLandscape.domain));
                this.commentOpened = true;
            }
        }
        this.updateCurrentLandscape();
        this.loadGeoLandscapeBinding();
        YoModel.INSTANCE.getLocationManager().signal.subscribe(this.onLocationChanged);
        MpLoggerKt.p("LandscapeOrganizerViewModel", "loadCategories");
        Threads.assertMainThread();
        // The item load has to start on the main thread, which the assertion above checks.
        landscapeRepository.loadItems();
    }
    
    /**
     * Wraps the args in a TypeDescriptor2 with flags 16 and hands it to the onOpenActivity
     * callback.
     */
    public final void openActivity(final PreferenceStore preferenceStore) {
        final TypeDescriptor2 value = new TypeDescriptor2(0, 3);
        value.flags = 16;
        value.type = preferenceStore;
        this.getOnOpenActivity().invoke(value);
    }
    
    /**
     * Finds the category by id in the loaded list, then the item's position in that category. It
     * sends a CategoryLabel with the category id and that position, vertical off and selected on.
     * A missing category only logs; a missing item still scrolls, with position -1. Example: the
     * fifth item of "recent" gives CategoryLabel("recent", 4).
     */
    public final void scrollToLandscapeItem(LandscapeViewItem landscapeViewItem) {
        final Object value = ((ObservableValue2) this.landscapeRepository.getItemsState()).value;
        if (value != null) {
            final List list = (List) value;
            final Iterator iterator = list.iterator();
            int index = 0;
            int index2;
            while (true) {
                index2 = -1;
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(((ItemCategory) iterator.next()).id, landscapeViewItem.category)) {
                    break;
                }
                index++;
            }
            if (index == -1) {
                MathUtils.logWithTag("scrollToLandscapeItem: missing category ", landscapeViewItem.category, "LandscapeOrganizerViewModel");
                return;
            }
            int position = 0;
            for (final Object item : ((ItemCategory) list.get(index)).items) {
                if (Intrinsics.areEqual(((LandscapeViewItem) item).landscapeId, landscapeViewItem.landscapeId)) {
                    index2 = position;
                    break;
                }
                position++;
            }
            final CategoryLabel landscapeLabel = new CategoryLabel(landscapeViewItem.category, index2);
            landscapeLabel.vertical = false;
            landscapeLabel.selected = true;
            final Callback2 onScrollToItem = this.onScrollToItem;
            if (onScrollToItem != null) {
                onScrollToItem.invoke(landscapeLabel);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("onScrollToItem");
            throw null;
        }
        Checks.fail("Required value was null.");
    }
    
    /**
     * Lists the enabled sources in a fixed order, Camera, Photos and Browse, with fixed count
     * values 0, 1 and 2 that do not shift when an entry is absent. Example: camera off, photos and
     * browse on gives two entries with counts 1 and 2. The list replaces sectionItemsState in a
     * fresh holder.
     */
    public final void updateSourceList() {
        final LayoutOptions options = new LayoutOptions(true);
        final ArrayList<NamedIndex> list = new ArrayList<NamedIndex>();
        if (this.getOrganizerParams().openCameraEnabled) {
            final String translate = LocaleManager.translate("Camera");
            final NamedIndex namedIndex = new NamedIndex();
            namedIndex.count = 0;
            namedIndex.label = translate;
            list.add(namedIndex);
        }
        if (this.getOrganizerParams().openEnabled) {
            final String translate2 = LocaleManager.translate("Photos");
            final NamedIndex namedIndex2 = new NamedIndex();
            namedIndex2.count = 1;
            namedIndex2.label = translate2;
            list.add(namedIndex2);
        }
        if (this.isBrowseEnabled) {
            final String translate3 = LocaleManager.translate("Browse");
            final NamedIndex namedIndex3 = new NamedIndex();
            namedIndex3.count = 2;
            namedIndex3.label = translate3;
            list.add(namedIndex3);
        }
        options.items = list.toArray(new NamedIndex[0]);
        final ValueHolder2 value = new ValueHolder2();
        value.value = options;
        this.sectionItemsState.setValue(value);
    }
    
    /**
     * Refreshes the current-landscape section from the params' selected id. This happens only
     * outside selection mode and only when an id is set.
     */
    public final void updateCurrentLandscape() {
        if (!this.getOrganizerParams().landscapeSelectionMode) {
            final String landscapeId = this.getOrganizerParams().selectedLandscapeId;
            if (landscapeId != null) {
                final LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(landscapeId);
                final LandscapeInfo.Companion companion = LandscapeInfo.Companion;
                // Remote, native and random landscapes don't need a local manifest
                final boolean isKnownSource = companion.isRemote(landscapeId) | companion.isNative(landscapeId) | landscapeId.equals("#random");
                String thumbnailUrl = null;
                Object found = null;
                // Local ids need landscape info that has a manifest; otherwise the section is
                // cleared and a debug line names the missing part.
                if (!isKnownSource) {
                    if (orNull == null || !orNull.hasManifest) {
                        this.updateCurrentLandscapeSection(null);
                        if (orNull == null) {
                            MpLoggerKt.d("LandscapeOrganizerViewModel", "showCurrentLandscapeSection: info missing for ".concat(landscapeId));
                        }
                        if (orNull != null && !orNull.hasManifest) {
                            MpLoggerKt.d("LandscapeOrganizerViewModel", "showCurrentLandscapeSection: manifest missing for ".concat(landscapeId));
                            return;
                        }
                        return;
                    }
                }
                final boolean isRandom = landscapeId.equals("#random");
                final LandscapeItemRepository landscapeRepository = this.landscapeRepository;
                LandscapeViewItem landscapeViewItem;
                // A random id with no random item available leaves the section as it was.
                if (isRandom) {
                    landscapeViewItem = landscapeRepository.getRandomItem();
                    if (landscapeViewItem == null) {
                        return;
                    }
                }
                else if (!isKnownSource) {
                    if (orNull == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    final HashMap sources = (HashMap) landscapeRepository.getItemRepositories();
                    String categoryName = "author";
                    if (sources.get("author") == null || !LandscapeRepository2.itemsById.containsKey(landscapeId)) {
                        categoryName = "recent";
                        if (sources.get("recent") == null || !((LandscapeCollection) RecentItemsProvider.cache.getValue()).contains(landscapeId)) {
                            MpLoggerKt.p((String) landscapeRepository.getLogTag(), "Could not find category for ".concat(landscapeId));
                            categoryName = null;
                        }
                    }
                    if (categoryName == null) {
                        this.updateCurrentLandscapeSection(null);
                        return;
                    }
                    landscapeViewItem = LandscapeItemFactory.createLandscapeItem(categoryName, orNull);
                }
                else {
                    landscapeViewItem = new LandscapeViewItem("", landscapeId);
                    landscapeViewItem.shortId = companion.isRemote(landscapeId) ? LandscapeServer.getShortId(landscapeId) : landscapeId;
                    if (companion.isRemote(landscapeId)) {
                        thumbnailUrl = LandscapeServer.resolvePhotoThumbnailUrl(landscapeViewItem.shortId);
                    }
                    else if (companion.isNative(landscapeId)) {
                        final ItemCategory category = landscapeRepository.getCategory("native");
                        if (category != null) {
                            for (final Object next : category.items) {
                                if (Intrinsics.areEqual(((LandscapeViewItem) next).landscapeId, landscapeId)) {
                                    found = next;
                                    break;
                                }
                            }
                            final LandscapeViewItem nativeItem = (LandscapeViewItem) found;
                            if (nativeItem != null) {
                                landscapeViewItem.title = nativeItem.title;
                            }
                        }
                        thumbnailUrl = Strings.concat("assets://landscape/thumb/", landscapeId.substring(SerialNames.lastIndexOf(landscapeId, 6, ".") + 1, landscapeId.length()), ".jpg");
                        final boolean isLowEnd = DeviceQuirks.isLowEnd;
                    }
                    landscapeViewItem.thumbnailUrl = thumbnailUrl;
                }
                // Only native items show their title. The section changes only when the item has a
                // thumbnail URL; an item without one leaves the previous section in place.
                landscapeViewItem.showTitle = LandscapeInfo.Companion.isNative(landscapeId);
                if (landscapeViewItem.thumbnailUrl != null) {
                    this.updateCurrentLandscapeSection(landscapeViewItem);
                }
            }
        }
    }
    
    /**
     * Reads the stored binding for the params' location, and only for a geo home; otherwise the
     * field keeps its value.
     */
    public final void loadGeoLandscapeBinding() {
        final LandscapeOrganizerParams $this$getLandscape$iv = this.getOrganizerParams();
        if ($this$getLandscape$iv.geoLocationHome) {
            final String locationId = this.getOrganizerParams().resolveLocationInfo().getId();
            final GeoLandscapeBinding instance = GeoLandscapeBinding.INSTANCE;
            this.geoLandscapeBinding = instance.read(locationId);
        }
    }
    
    /**
     * Builds the section state for an item, or an empty state with MenuFlags(false) for null. The
     * state is published only when it differs from the current value, so an equal state does not
     * notify listeners again.
     */
    public final void updateCurrentLandscapeSection(final LandscapeViewItem item) {
        final CurrentSection state = new CurrentSection();
        state.item = item;
        MenuFlags options;
        if (item != null) {
            options = new MenuFlags(true);
            LandscapeManifest manifest = null;
            final String id = this.getOrganizerParams().resolveLocationInfo().getId();
            final String resolveLandscapeIdForLocationId = YoModel.INSTANCE.getLandscapeManager().resolveLandscapeIdForLocationId(id);
            final String landscapeId = item.landscapeId;
            // Flag 2 needs the item to be the landscape resolved for the current location, and
            // that landscape's manifest to have a non-empty surprise menu.
            if (Intrinsics.areEqual(resolveLandscapeIdForLocationId, landscapeId)) {
                final LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(resolveLandscapeIdForLocationId);
                if (orNull != null) {
                    if (orNull.hasManifest) {
                        manifest = orNull.getManifest();
                    }
                    if (manifest != null) {
                        final LandscapeSurpriseMenuUi surpriseMenuUi = manifest.getSurpriseMenuUi();
                        if (surpriseMenuUi != null && !surpriseMenuUi.getChildren().isEmpty()) {
                            options.setFlag(2, true);
                        }
                    }
                }
            }
            options.setFlag(1, true);
            final LandscapeInfo.Companion companion = LandscapeInfo.Companion;
            // Flag 256 is set only for native and remote ids. Flag 16 tracks the category (off for
            // "author") when the store feature check allows it.
            if (companion.isNative(landscapeId) || companion.isRemote(landscapeId)) {
                options.setFlag(256, true);
            }
            final boolean equals = Intrinsics.areEqual(item.category, "author");
            if (StoreFeatures.isNonSberEnabled()) {
                options.setFlag(16, !equals);
            }
            // Author landscapes whose id isYlaUrl rejects clear flag 65536, and also 1048576 when
            // the default view's manifest wants sky. They also get a disabled "Edit Landscape"
            // entry with id 268435456.
            if (equals && !companion.isYlaUrl(landscapeId)) {
                options.setFlag(65536, false);
                final LandscapeInfo landscapeInfo = item.landscapeInfo;
                if (landscapeInfo != null && landscapeInfo.getDefaultView().getManifest().getWantSky()) {
                    options.setFlag(1048576, false);
                }
                final String translate = LocaleManager.translate("Edit Landscape");
                final TimeLabel v = new TimeLabel();
                v.id = 268435456;
                v.title = translate;
                v.time = translate;
                v.enabled = false;
                options.itemList.items.add(v);
            }
        }
        else {
            options = new MenuFlags(false);
        }
        state.options = options;
        MpLoggerKt.d("LandscapeOrganizerViewModel", "updateCurrentLandscapeSection: state=" + state);
        final ObservableValue2 currentLandscapeSection = this.currentLandscapeSection;
        if (!Intrinsics.areEqual((CurrentSection) currentLandscapeSection.value, state)) {
            currentLandscapeSection.setValue(state);
        }
    }
    
    /**
     * Outside selection mode, shows the chosen landscape in the section. A random choice picks a
     * fresh random item, and other choices are looked up in their category; a miss leaves the
     * section unchanged.
     */
    public final void updateCurrentLandscapeFromResult(final LandscapeSelectionResult landscapeSelectionResult) {
        if (!this.getOrganizerParams().landscapeSelectionMode) {
            if (Intrinsics.areEqual(landscapeSelectionResult.category, "random")) {
                final LandscapeViewItem randomItem = this.landscapeRepository.getRandomItem();
                if (randomItem != null) {
                    this.updateCurrentLandscapeSection(randomItem);
                }
            }
            else {
                final LandscapeViewItem item = this.landscapeRepository.findItem(landscapeSelectionResult.category, landscapeSelectionResult.landscapeId);
                if (item != null) {
                    this.updateCurrentLandscapeSection(item);
                }
            }
        }
    }
    
    /**
     * Moves the list selection from the params' selected id to the chosen one, deselecting the old
     * item only when the ids differ. It then clears the chosen landscape's new flag and saves both
     * the info and the collection. Missing info logs a severe message after the selection has
     * already moved.
     */
    public final void applyLandscapeSelection(final LandscapeSelectionResult landscapeSelectionResult) {
        if (landscapeSelectionResult == null) {
            return;
        }
        final String landscapeId = landscapeSelectionResult.landscapeId;
        final LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(landscapeId);
        final String id = this.getOrganizerParams().selectedLandscapeId;
        if (id != null && !Intrinsics.areEqual(landscapeId, id)) {
            final LandscapeViewItem landscapeViewItem = this.landscapeRepository.findItemMatching(id, new LandscapeEventFunction(20));
            if (landscapeViewItem != null) {
                this.onItemSelectionChanged(landscapeViewItem.category, landscapeViewItem.landscapeId, false);
            }
        }
        // This call also leaves selectedLandscape.text set to the chosen id, which finishSelection
        // relies on.
        this.onItemSelectionChanged(landscapeSelectionResult.category, landscapeId, true);
        if (orNull == null) {
            MpLoggerKt.severe("landscapeInfo is null");
            return;
        }
        orNull.setNew(false);
        orNull.apply();
        LandscapeInfoCollection.apply();
    }
    
    /**
     * Stores the params and pushes them into the repository, the edit controller (params,
     * discovery flag, selected id) and the action-mode controller's label. selectedLandscape is
     * reset to the params' id, which drops any earlier selection.
     */
    public final void updateOrganizerParams(final LandscapeOrganizerParams landscapeOrganizerParams) {
        this._landscapeOrganizerParams = landscapeOrganizerParams;
        this.landscapeRepository.setOrganizerParams(landscapeOrganizerParams);
        final LandscapeEditController editLandscapeController = this.editLandscapeController;
        editLandscapeController.organizerParams = landscapeOrganizerParams;
        final boolean galleryAndCameraButtonsDiscovery = editLandscapeController.galleryAndCameraButtonsDiscovery = landscapeOrganizerParams.galleryAndCameraButtonsDiscovery;
        final String landscapeId = landscapeOrganizerParams.selectedLandscapeId;
        editLandscapeController.landscapeDirectory = landscapeId;
        this.galleryDiscoveryController.label = landscapeId;
        this.selectedLandscape.text = this.getOrganizerParams().selectedLandscapeId;
        MpLoggerKt.p("LandscapeOrganizerViewModel", "updateOrganizerParams: selectedLandscapeId=" + landscapeId + ", scrollToLandscape=" + landscapeOrganizerParams.scrollToLandscapeId + ", discovery=" + galleryAndCameraButtonsDiscovery);
    }
    
    /**
     * Follows one of two paths. A selection that was new or unlocked has its new flag cleared; if
     * unlocked, the lock state is reapplied to the matching item in the showcase repository's
     * data, and an ItemChange goes out for the item's index in its category. Otherwise, if the
     * category itself is new, its flag is cleared, the category is shown as selected and the
     * showcase group with the same numeric id is saved.
     */
    public final void markShowcaseItemNew(final LandscapeSelectionResult landscapeSelectionResult) {
        if (landscapeSelectionResult == null) {
            return;
        }
        final String landscapeId = landscapeSelectionResult.landscapeId;
        final String categoryId = landscapeSelectionResult.category;
        final LandscapeItemRepository landscapeRepository = this.landscapeRepository;
        boolean itemChanged;
        if (!landscapeSelectionResult.isNew && !landscapeSelectionResult.unlocked) {
            itemChanged = false;
        }
        else {
            landscapeSelectionResult.isNew = false;
            if (landscapeSelectionResult.unlocked) {
                // The showcase source is looked up by the "showcaseRepo" key; any other type skips
                // the lock-state update.
                final Object source = ((HashMap) landscapeRepository.getItemRepositories()).get("showcaseRepo");
                if (source instanceof ShowcaseViewItemRepository) {
                    final List categories = (List) ((OperationResult) ((ShowcaseViewItemRepository) source).stateHolder.value).data;
                    if (categories != null) {
                        ItemCategory showcaseCategory = null;
                        for (final Object next : categories) {
                            if (Intrinsics.areEqual(((ItemCategory) next).id, categoryId)) {
                                showcaseCategory = (ItemCategory) next;
                                break;
                            }
                        }
                        if (showcaseCategory != null) {
                            final List items = showcaseCategory.items;
                            if (items != null) {
                                LandscapeViewItem showcaseItem = null;
                                for (final Object next : items) {
                                    if (Intrinsics.areEqual(((LandscapeViewItem) next).landscapeId, landscapeId)) {
                                        showcaseItem = (LandscapeViewItem) next;
                                        break;
                                    }
                                }
                                if (showcaseItem != null) {
                                    ShowcaseViewItemRepository.applyLockState(showcaseItem);
                                }
                            }
                        }
                    }
                }
            }
            itemChanged = true;
        }
        // When the category is not in the repository's category map, nothing more happens.
        final ItemCategory category = (ItemCategory) ((HashMap) landscapeRepository.getCategoryToken()).get(categoryId);
        if (category == null) {
            return;
        }
        final String id = category.id;
        if (itemChanged) {
            final Iterator iterator = category.items.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(((LandscapeViewItem) iterator.next()).landscapeId, landscapeId)) {
                    break;
                }
                index++;
            }
            // The index comes from a search by landscape id in the category's items.
            final LandscapeViewItem item = category.items.get(index);
            final ItemChange change = new ItemChange(index, item, true, false);
            change.pending = true;
            this.scrollState.emit(change);
            return;
        }
        if (category.isNew) {
            category.isNew = false;
            final LandscapeCategoryState categoryState = new LandscapeCategoryState(id);
            categoryState.selected = true;
            this.getOnCategoryStateChanged().invoke(categoryState);
            landscapeRepository.getShowcaseRepo();
            Threads.assertMainThread();
            final ShowcaseModel showcaseModel = YoModel.INSTANCE.getShowcaseRepo().getShowcaseModel();
            try {
                // Showcase group ids are numeric: category "12" matches group 12. A non-numeric id
                // throws NumberFormatException, which is printed and ends the update.
                final int groupId = Integer.parseInt(id);
                GroupModel model = null;
                for (final Object group : showcaseModel.getGroups()) {
                    if (((GroupModel) group).getGroupId() == groupId) {
                        model = (GroupModel) group;
                        break;
                    }
                }
                if (model != null) {
                    // category.isNew is already false at this point, so the group is saved as not
                    // new and as notified.
                    model.getLocalModel().isNew = category.isNew;
                    model.getLocalModel().isNotified = true;
                    YoModel.INSTANCE.getShowcaseRepo().writeGroupAsync(model);
                }
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
