/*
 * Runs the landscape organizer screen: one vertical RecyclerView whose ConcatAdapter holds a
 * category header adapter followed by a footer adapter, driven by a LandscapeOrganizerViewModel.
 * onCreate builds the menu controller, banner controller and share helper. createView then obtains
 * the view model and links its observable values and callback holders to handler objects that call
 * back into this fragment. onViewCreated parses the arguments and saved state and hands them to
 * the view model, so it relies on createView having set viewModel. Activity results, permission
 * results and hide/show events are turned into view model and edit controller calls. onDestroyView
 * and onReleaseResources undo the listener wiring and start or cancel delayed disposal timers.
 */
package yo.host.ui.landscape;

import unnamed.DrawableTints;

import unnamed.DisplayUnits;

import unnamed.StringConcat;

import unnamed.Checks;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import rs.core.MpLoggerKt;

import unnamed.AbstractState;
import unnamed.ActionIconMapper;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ActivityResultController;
import unnamed.AnalyticsAsserts;
import unnamed.AnalyticsHolder;
import unnamed.RsFirebaseAnalytics;
import unnamed.AnalyticsTracker;
import unnamed.AnimationEndListener;
import unnamed.ViewModelScope;
import unnamed.AppScope;
import unnamed.AppScopes;
import unnamed.AppSettings;
import unnamed.ArrayExtensions;
import unnamed.ArrayFormatter;
import unnamed.ArrayUtil;
import unnamed.AssertUtils;
import unnamed.BackgroundTask;
import unnamed.BaseFragment;
import unnamed.BitmapThumbnailLoader;
import unnamed.BitmapUtils;
import unnamed.Signal;
import unnamed.BundleUtils;
import unnamed.CategoryLabel;
import unnamed.ClassRefs;
import unnamed.ClickActionHandler;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler;
import unnamed.CounterLog;
import unnamed.CrashReporter;
import unnamed.DebugLog;
import unnamed.DevAsserts;
import unnamed.Diagnostics;
import unnamed.DialogClickListener4;
import unnamed.DispatchingClickListener;
import unnamed.FileHelper;
import unnamed.FlagHolder;
import unnamed.FooterViewAdapter;
import unnamed.CallbackAdapter2;
import unnamed.Callback2;
import unnamed.LandscapeInsetsCallback;
import unnamed.RsTimer;
import unnamed.ImageViewLoader;
import unnamed.ImportCancelListener;
import unnamed.ImportLandscapeController;
import unnamed.IndexChecker;
import unnamed.IndexedMinHeap;
import unnamed.ItemCategory;
import unnamed.ItemChange;
import unnamed.JsonUtils;
import unnamed.LandscapeCategoryAdapter;
import unnamed.LandscapeCategoryState;
import unnamed.LandscapeEditController;
import unnamed.LandscapeEditorResult;
import unnamed.LandscapeItemCallbacks;
import unnamed.LandscapeItemRepository;
import unnamed.LandscapeOrganizerHandler;
import unnamed.LandscapeOrganizerListener;
import unnamed.LandscapeOrganizerParamsParser;
import unnamed.LandscapeOrganizerViewModel;
import unnamed.RecyclerScrollListener;
import unnamed.LandscapeViewItem;
import unnamed.Intrinsics;
import unnamed.LayoutInflaters;
import unnamed.Localizer;
import unnamed.MemoryUtils;
import unnamed.MenuFlags;
import unnamed.MenuFlagSet;
import unnamed.TimeLabel;
import unnamed.CurrentSection;
import unnamed.BitmapBackupManager;
import unnamed.MultiPanelController;
import unnamed.NativeBannerController;
import unnamed.ObjectPoolRegistry;
import unnamed.ObservableValue2;
import unnamed.OrganizerCallbacks;
import unnamed.LandscapeOrganizerParams;
import unnamed.OrganizerTask;
import unnamed.PermissionRequest;
import unnamed.IntArrayVisitor;
import unnamed.PermissionType;
import unnamed.PreferenceStore;
import unnamed.ReceiverCompat;
import unnamed.RecyclerScrollStopListener;
import unnamed.Registry;
import unnamed.CrashlyticsReporter;
import unnamed.RequestCallback;
import unnamed.ResultCallback;
import unnamed.ResultUtils;
import unnamed.SelectionHelper;
import unnamed.LandscapeSelectionResult;
import unnamed.Services;
import unnamed.ShareCache;
import unnamed.SignalDispatcher;
import unnamed.Size2;
import unnamed.SkyEraserResult;
import unnamed.BottomSpacingDecoration;
import unnamed.StartupFlags;
import unnamed.StoragePermissionWizard;
import unnamed.StoreFeatures;
import unnamed.ThrowHelpers;
import unnamed.LandscapeFiles;
import unnamed.LandscapeThumbnailLoader;
import unnamed.MultiTaskEventHandler;
import unnamed.ThumbnailPolicy;
import unnamed.ViewBridge;
import unnamed.ViewStateBase;
import unnamed.WeatherUtils;

import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.ad.RewardedVideoOwner;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.ui.LandscapeOrganizerResult;
import yo.ui.view.ProgressView;
import unnamed.LocaleManager;
import unnamed.EasingBase;

/**
 * Most state lives in the view model; the fields here hold views, loaders and controllers that
 * exist only between view creation and destruction, so most methods assume createView has already
 * run.
 */
public class LandscapeOrganizerFragment extends BaseFragment {
    /**
     * Set to 0 in the static initializer below.
     */
    public static final int startCategory;
    /**
     * Vertical manager of the outer recycler; scrollToCategory uses it to scroll a category row to
     * a chosen pixel offset.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Square loader sized to screenWidth. onDestroyView disables it, starts its cache disposal
     * timer and sets this field to null, so null here means the view is gone.
     */
    public ImageViewLoader thumbnailLoader;
    /**
     * Loads the toolbar thumbnail for the selected item in onCreateOptionsMenu; onReleaseResources
     * clears the listeners on its placeholder cache.
     */
    public BitmapThumbnailLoader landscapeCarousel;
    public Toolbar toolbar;
    /**
     * Gets the first chance at every activity result; when it reports the result as handled,
     * nothing else in onActivityResult runs.
     */
    public ActivityResultController resultHandler;
    public StoragePermissionWizard photoHandler;
    public Drawable addIcon;
    /**
     * Assigned in createView and set to null in onReleaseResources. Only onHiddenChanged checks
     * for null; the other methods dereference it directly.
     */
    public LandscapeOrganizerViewModel viewModel;
    public LandscapeCategoryAdapter headerAdapter;
    // The "create landscape from your photo" coach mark, built once by LandscapeCategoryAdapter and
    // cleared when it is dismissed (DeferredAction5 kind 18).
    public unnamed.CoachMarkView tipTracker;
    public androidx.recyclerview.widget.ConcatAdapter concatAdapter;
    public LandscapeItemCallbacks callbackHandler;
    /**
     * Kept in a field so that onReleaseResources can remove from currentLandscapeState the same
     * instance createView added.
     */
    public final ClickHandler stateObserver = new ClickHandler(this, 14);
    public final RecyclerView.RecycledViewPool tracker = new RecyclerView.RecycledViewPool();
    /**
     * Category recyclers keyed by category id, such as "native". scrollToItem reads them and
     * treats a missing entry as a category that is not loaded yet.
     */
    public final HashMap recyclerViewsByCategory = new HashMap<>();
    /**
     * Views that onResume re-enables before clearing the list; onDestroyView also clears it so no
     * destroyed view is kept.
     */
    public final ArrayList disabledViews = new ArrayList<>();
    public final SparseArray requestCallbacks = new SparseArray<>();
    public final SparseArray bannerHolders = new SparseArray<>();
    public final OrganizerCallbacks landscapeListener = new OrganizerCallbacks(this);
    public final OrganizerCallbacks categoryListener = new OrganizerCallbacks(this);
    public final OrganizerCallbacks bannerListener = new OrganizerCallbacks(this);
    /**
     * Set by scrollToItem whenever it skips the scroll or scrolls with an offset; it is not set
     * when the last item is scrolled to directly.
     */
    public boolean scrollPending;
    public final ObservableValue2 loadingState = new ObservableValue2(null);
    /**
     * onActivityResult dispatches null on this signal before it handles any result.
     */
    public final Signal errorState = new Signal(false);
    /**
     * Banner controller created in onCreate; onStart and onStop refresh or stop it, and
     * onDestroyView disposes it.
     */
    public NativeBannerController eventTracker;
    public ProgressView progressView;
    public View rootView;
    public AlertDialog dialog;
    /**
     * True while the fragment is hidden through onHiddenChanged; onResume and a show event reset
     * it. While it is true, onStart and onStop leave the banners alone.
     */
    public boolean wasHidden;
    public RecyclerView recyclerView;
    /**
     * Created in onCreate from the host activity. createView sets its tertiary callback and
     * onReleaseResources clears it, so onCreate must run before createView.
     */
    public BitmapBackupManager menuController;
    /**
     * onViewCreated sets its finish and progress handlers; onDestroyView clears the finish
     * listeners of any pending background task and drops that task.
     */
    public final BitmapBackupManager disposeHelper = new BitmapBackupManager(22);
    public View contentSection;
    public ShareCache storageHelper;
    /**
     * Custom title view added to the toolbar in createView; onCreateOptionsMenu returns early
     * while it is still null.
     */
    public View actionBarView = null;
    /**
     * Routes permission requests and results by request code. Default callbacks for 123 and 124
     * are registered in createView. It is null after onReleaseResources, and
     * onRequestPermissionsResult then ignores results.
     */
    public MultiPanelController permissionManager;
    public Drawable forwardIcon;
    /**
     * Photo target of a pending camera request (code 2). It is consumed and cleared when that
     * result arrives, and it survives recreation under the key "extra_photo_file_uri".
     */
    public Uri cameraPhotoUri;
    public CategoryLabel settingsHelper;
    /**
     * Used both as the square target size of the two thumbnail loaders and as the base height
     * estimate for a category row when scrolling.
     */
    public int screenWidth;
    public FileHelper fileHelper;

    static {
        startCategory = 0;
    }

    /**
     * The tag set here is the name used in this class's log calls.
     */
    public LandscapeOrganizerFragment() {
        this.tag = "LandscapeOrganizerFragment";
    }

    /**
     * If currentLandscapeState holds an enabled FlagHolder, back only turns it off and writes it
     * back through setValue so that listeners see the change. Otherwise it ends selection through
     * finishSelection with no result and code 11. Returning true in both cases tells the caller
     * that the press was consumed.
     */
    @Override
    public final boolean onBackPressed() {
        MpLoggerKt.log("LandscapeOrganizerFragment", "doBackPressed");
        LandscapeOrganizerViewModel landscapeOrganizerViewModel = this.viewModel;
        ObservableValue2 observableState = landscapeOrganizerViewModel.currentLandscapeState;
        FlagHolder flagHolder = (FlagHolder) observableState.value;
        if (flagHolder != null && flagHolder.enabled) {
            flagHolder.enabled = false;
            observableState.setValue(flagHolder);
        } else {
            landscapeOrganizerViewModel.finishSelection(null, 11);
        }
        return true;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.rootView = layoutInflater.inflate(R.layout.landscape_organizer_fragment_layout, viewGroup, false);
        AppCompatActivity requireActivity = (AppCompatActivity) requireActivity();
        this.toolbar = (Toolbar) this.rootView.findViewById(R.id.toolbar);
        // The navigation (back arrow) click goes to a dispatcher bound to the host activity.
        this.toolbar.setNavigationOnClickListener(new ClickDispatcher(requireActivity));
        this.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_v);
        // Inflated with viewGroup only for layout parameters (attach is false), then added to the
        // toolbar by hand as a custom title view.
        View inflate = getLayoutInflater().inflate(R.layout.landscape_organizer_actionbar, viewGroup, false);
        this.actionBarView = inflate;
        ((TextView) inflate.findViewById(R.id.text)).setText(Localizer.translate("Landscapes"));
        // The thumbnail image starts hidden; onCreateOptionsMenu shows it once a landscape item is
        // selected.
        EasingBase.setVisible((ImageView) inflate.findViewById(R.id.image), false);
        this.toolbar.addView(inflate);
        ((Button) this.rootView.findViewById(R.id.done_button)).setOnClickListener(new DispatchingClickListener(this, 11));
        this.permissionManager = new MultiPanelController(this);
        MultiPanelController multiPanelController = this.permissionManager;
        // showPermissionDialog requires a default callback for its request code, so only codes
        // registered here (123 and 124) can actually be requested.
        multiPanelController.registerDefaultCallback(123, new RequestCallback(this, 0));
        MultiPanelController multiPanelController2 = this.permissionManager;
        multiPanelController2.registerDefaultCallback(124, new RequestCallback(this, 1));
        this.contentSection = this.rootView.findViewById(R.id.content_section);
        this.progressView = (ProgressView) this.rootView.findViewById(R.id.progress_view);
        // The same screen width gives both loaders a square target of screenWidth by screenWidth
        // pixels.
        this.screenWidth = BitmapUtils.screenWidthOf(requireActivity());
        Context requireContext = requireContext();
        BitmapThumbnailLoader bitmapThumbnailLoader = new BitmapThumbnailLoader(requireContext);
        this.landscapeCarousel = bitmapThumbnailLoader;
        bitmapThumbnailLoader.cacheEnabled = true;
        bitmapThumbnailLoader.decoder = new ThumbnailPolicy();
        float carouselSize = this.screenWidth;
        bitmapThumbnailLoader.targetSize = new Size2(carouselSize, carouselSize);
        LandscapeOrganizerListener landscapeOrganizerListener = new LandscapeOrganizerListener(this, 1);
        // Removed again by clearListeners in onReleaseResources.
        bitmapThumbnailLoader.placeholderCache.addListener(landscapeOrganizerListener);
        FragmentActivity requireActivity2 = requireActivity();
        ImageViewLoader imageViewLoader = new ImageViewLoader(Objects.requireNonNull(requireActivity2));
        this.thumbnailLoader = imageViewLoader;
        float thumbnailSize = this.screenWidth;
        imageViewLoader.targetSize = new Size2(thumbnailSize, thumbnailSize);
        ImportCancelListener importCancelListener = new ImportCancelListener(this, 0);
        SignalDispatcher loadSignal = imageViewLoader.loadSignal;
        // getClass() dereferences loadSignal, so a null signal fails here with a
        // NullPointerException before the listener is added.
        loadSignal.getClass();
        loadSignal.addOnce(importCancelListener);
        this.thumbnailLoader.onChange.addListener(new LandscapeOrganizerListener(this, 5));
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view);
        // A null item animator turns off RecyclerView change animations, so rows that rebind
        // update in place.
        this.recyclerView.setItemAnimator(null);
        int dpToPx = ViewBridge.dpToPx(requireActivity(), 92);
        // 92 dp converted to pixels for this device gives the bottom spacing decoration its size.
        this.recyclerView.addItemDecoration(new BottomSpacingDecoration(dpToPx, 1));
        getActivity();
        // Orientation 1 is vertical and reverse layout is off, so categories stack top to bottom.
        this.layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setNestedScrollingEnabled(true);
        this.recyclerView.addOnItemTouchListener(new RecyclerScrollStopListener());
        this.recyclerView.addOnScrollListener(new RecyclerScrollListener(this, 0));
        AppScope appScope = AppScopes.instance;
        // The view model comes from a provider created for this fragment; every later view model
        // access depends on this assignment.
        this.viewModel = (LandscapeOrganizerViewModel) ResultUtils.createProvider(this, WeatherUtils.getFontFamilyResolver()).getOrCreateViewModel(ClassRefs.getOrCreateKotlinClass(LandscapeOrganizerViewModel.class));
        SelectionHelper selectionHelper = new SelectionHelper(2);
        // The default ConcatAdapter config isolates view types between child adapters. Adapters
        // added first take the lowest positions, so header rows come before the footer.
        this.concatAdapter = new androidx.recyclerview.widget.ConcatAdapter(androidx.recyclerview.widget.ConcatAdapter.Config.DEFAULT, new RecyclerView.Adapter[0]);
        this.recyclerView.setAdapter(this.concatAdapter);
        List emptyList = Collections.EMPTY_LIST;
        this.headerAdapter = new LandscapeCategoryAdapter(this);
        // setHasStableIds throws once an adapter has observers, so it is called before the adapter
        // is added to the ConcatAdapter.
        this.headerAdapter.setHasStableIds(true);
        this.concatAdapter.addAdapter(this.headerAdapter);
        FooterViewAdapter footerViewAdapter = new FooterViewAdapter();
        footerViewAdapter.adapter = new LandscapeInsetsCallback(this);
        // Same ordering rule as the header: stable ids are set before the footer is attached.
        footerViewAdapter.setHasStableIds(true);
        this.concatAdapter.addAdapter(footerViewAdapter);
        // Matched by the removal in onReleaseResources.
        this.viewModel.currentLandscapeState.addListener(this.stateObserver);
        LandscapeOrganizerViewModel landscapeOrganizerViewModel2 = this.viewModel;
        // Each handler wraps this fragment together with an integer kind that picks which fragment
        // action it runs. The view model calls these holders to reach the UI without holding the
        // fragment type itself.
        landscapeOrganizerViewModel2.onSelectionChanged = new LandscapeOrganizerHandler(this, 0);
        LandscapeOrganizerViewModel landscapeOrganizerViewModel3 = this.viewModel;
        landscapeOrganizerViewModel3.permissionRequestHolder = new OrganizerTask(this, 0);
        landscapeOrganizerViewModel3.title.addListener(new LandscapeOrganizerListener(this, 6));
        this.viewModel.galleryDiscoveryController.menuState.addListener(new LandscapeOrganizerListener(this, 7));
        this.viewModel.scrollState.addListener(new LandscapeOrganizerListener(this, 8));
        LandscapeOrganizerViewModel landscapeOrganizerViewModel4 = this.viewModel;
        landscapeOrganizerViewModel4.onCategoryStateChanged = new LandscapeOrganizerHandler(this, 1);
        landscapeOrganizerViewModel4.onOpenActivity = new LandscapeOrganizerHandler(this, 5);
        landscapeOrganizerViewModel4.onScrollToItem = new LandscapeOrganizerHandler(this, 11);
        landscapeOrganizerViewModel4.onShowUnlockDialog = new LandscapeOrganizerHandler(this, 12);
        landscapeOrganizerViewModel4.dialogHost = new LandscapeOrganizerHandler(this, 10);
        LandscapeOrganizerViewModel landscapeOrganizerViewModel5 = this.viewModel;
        landscapeOrganizerViewModel5.storageHost = new LandscapeOrganizerHandler(this, 11);
        LandscapeOrganizerViewModel landscapeOrganizerViewModel6 = this.viewModel;
        landscapeOrganizerViewModel6.sheetHost = new LandscapeOrganizerHandler(this, 14);
        LandscapeOrganizerViewModel landscapeOrganizerViewModel7 = this.viewModel;
        landscapeOrganizerViewModel7.fragmentHost = new LandscapeOrganizerHandler(this, 13);
        this.viewModel.onShowToast = new LandscapeOrganizerHandler(this, 9);
        // Kind 4 shows the storage permission dialog that LandscapeOrganizerCallback kind 6 asks for.
        this.viewModel.onShowPermissionDialog = new LandscapeOrganizerHandler(this, 4);
        // The section, scroll, title, menu, item and options listeners registered from here on are
        // removed by clearListeners in onDestroyView.
        this.viewModel.currentLandscapeSection.addListener(new LandscapeOrganizerListener(this, 0));
        this.viewModel.loadingState.addListener(new LandscapeOrganizerListener(this, 2));
        this.viewModel.optionsState.addListener(new LandscapeOrganizerListener(this, 3));
        LandscapeOrganizerViewModel landscapeOrganizerViewModel8 = this.viewModel;
        // The navigation holder is bound to the footer adapter rather than to the fragment.
        landscapeOrganizerViewModel8.navigationHolder = new CallbackAdapter2(footerViewAdapter, 15);
        landscapeOrganizerViewModel8.sectionItemsState.addListener(new LandscapeOrganizerListener(this, 4));
        this.menuController.tertiary = new OrganizerCallbacks(this);
        // The tinted add and forward icons are prepared once per view so later binds do not
        // re-tint them.
        this.addIcon = DrawableTints.getTintedDrawable(getActivity(), R.drawable.ic_add_V_32dp, -1040187393);
        this.forwardIcon = DrawableTints.getTintedDrawable(requireActivity, R.drawable.ic_baseline_arrow_forward_24_v, ReceiverCompat.getColor(requireActivity, R.color.app_bar_fg));
        // On the free license a rewarded video is loaded ahead of time if an owner exists;
        // loadIfRequired decides whether a load is really needed.
        if (StoreFeatures.isFreeLicense()) {
            RewardedVideoOwner rewardedVideoOwner = YoModel.ad.getRewardedVideoOwner();
            if (rewardedVideoOwner != null) {
                rewardedVideoOwner.loadIfRequired();
            }
        }
        return this.rootView;
    }

    @Override
    public final void onReleaseResources() {
        this.menuController.tertiary = null;
        MultiPanelController multiPanelController = this.permissionManager;
        if (multiPanelController != null) {
            multiPanelController.clearAll();
            this.permissionManager = null;
        }
        LandscapeOrganizerViewModel landscapeOrganizerViewModel = this.viewModel;
        if (landscapeOrganizerViewModel != null) {
            landscapeOrganizerViewModel.currentLandscapeState.removeListener(this.stateObserver);
            LandscapeOrganizerViewModel landscapeOrganizerViewModel2 = this.viewModel;
            MpLoggerKt.log("LandscapeOrganizerViewModel", "onDestroyFragment");
            ArrayUtil.flush();
            // Stops any disposal timer started on hide, so the view model is not disposed after it
            // is released here.
            landscapeOrganizerViewModel2.cancelDisposeTimer();
            this.viewModel = null;
        }
        this.landscapeCarousel.placeholderCache.clearListeners();
    }

    /**
     * The Retry button passes the same request to a handler of kind 5; Cancel uses a listener of
     * kind 4. The dialog can be dismissed without choosing.
     */
    public final void showErrorDialog(PermissionRequest permissionRequest) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        String title = Localizer.translate(Localizer.translate("Landscapes"));
        builder.setMessage(Localizer.translate(permissionRequest.message)).setCancelable(true).setTitle(title)
                .setNegativeButton(Localizer.translate("Cancel"), new DialogClickListener4(4))
                .setPositiveButton(Localizer.translate("Retry"), new ClickActionHandler(5, this, permissionRequest));
        builder.create().show();
    }

    /**
     * Returns whether item index fits within one screen dimension, where each slot is the rounded
     * screenWidth plus the margin_xs dimension. Example: dimension 2000 px, screenWidth 600,
     * margin 16 gives a slot of 616 and 2000 / 616 = 3 by integer division. Indexes 0 to 2 fit;
     * index 3 needs 4 slots and does not.
     */
    public final boolean fitsOnScreen(int index) {
        int screenSize = CrashReporter.screenSizeOf(requireActivity())[0];
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.margin_xs);
        return index + 1 <= screenSize / (Math.round((float) this.screenWidth) + dimensionPixelSize);
    }

    /**
     * Scrolls the outer list so the category at position sits at the bottom of the content area,
     * or at half its height when centered is true. Position 0 or below simply jumps to the top.
     */
    public final void scrollToCategory(int position, boolean centered) {
        MpLoggerKt.log("LandscapeOrganizerFragment", "scrollToCategory: " + position);
        FragmentActivity activity = getActivity();
        MemoryUtils.checkNotNull(activity, "Activity is null");
        // Without an activity the dp conversion below cannot run, so the method logs a warning and
        // returns without scrolling.
        if (activity == null) {
            CrashlyticsReporter log = Registry.sharedInstance;
            Diagnostics.logWarning("Activity is null");
            return;
        }
        if (position <= 0) {
            this.recyclerView.scrollToPosition(0);
            return;
        }
        // Rows not laid out yet are estimated as screenWidth plus 50 dp. A laid-out row with a
        // real height uses that height plus margin_xs instead.
        int itemHeight = this.screenWidth + ViewBridge.dpToPx(activity, 50);
        View viewFindViewByPosition = this.recyclerView.getLayoutManager().findViewByPosition(position);
        if (viewFindViewByPosition != null && viewFindViewByPosition.getHeight() > 0) {
            itemHeight = viewFindViewByPosition.getHeight() + getResources().getDimensionPixelSize(R.dimen.margin_xs);
        }
        // scrollToPositionWithOffset puts the row's top edge this many pixels below the list's top
        // edge. Example: content 1800 px and row 700 px give offset 1100, so the row's bottom
        // meets the bottom of the content.
        int height = this.contentSection.getHeight() - itemHeight;
        if (centered) {
            height = this.contentSection.getHeight() / 2;
        }
        this.layoutManager.scrollToPositionWithOffset(position, height);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        this.errorState.dispatch(null);
        ActivityResultController activityResultController = this.resultHandler;
        if (activityResultController != null && activityResultController.handleResult(requestCode, resultCode, intent, null)) {
            return;
        }
        // Maps the platform codes for the view model: RESULT_OK (-1) becomes 10, RESULT_CANCELED
        // (0) becomes 11, and any other code passes through. For example, 5 stays 5.
        int mappedResultCode = resultCode != -1 ? resultCode != 0 ? resultCode : 11 : 10;
        IndexedMinHeap activityResult = new IndexedMinHeap(requestCode, mappedResultCode);
        ViewModelScope.attachIntent(activityResult, intent);
        this.viewModel.onActivityResult(activityResult);
        // A cancelled result has already reached the view model, so no request-specific handling
        // follows.
        if (resultCode == 0) {
            return;
        }
        // Camera capture: the photo saved at cameraPhotoUri goes straight to the sky eraser.
        // Without a saved URI the result is ignored.
        if (requestCode == 2) {
            Uri uri = this.cameraPhotoUri;
            if (uri != null) {
                LandscapeOrganizerViewModel landscapeOrganizerViewModel = this.viewModel;
                String photoUri = uri.toString();
                LandscapeEditController editController = landscapeOrganizerViewModel.editLandscapeController;
                LandscapeOrganizerParams organizerParams = editController.organizerParams;
                if (organizerParams == null) {
                    // organizerParams must have been set through onViewCreated2; this call throws,
                    // and the throw null after it is never reached.
                    Intrinsics.throwUninitialized("organizerParams");
                    throw null;
                }
                if (organizerParams.galleryAndCameraButtonsDiscovery) {
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.logEvent("lo_discovery_camera_result", null);
                    }
                }
                // After the sky eraser is opened, the pending edit flag and the URI are cleared so
                // a later result or a resume does not act on this photo again.
                editController.openSkyEraser(photoUri, true, true);
                editController.hasPendingEdit = false;
                this.cameraPhotoUri = null;
            }
            return;
        }
        // 7 is the result of editing an existing landscape; 9 is the result of creating one. Both
        // read a SkyEraserResult from the intent.
        if (requestCode == 7 || requestCode == 9) {
            SkyEraserResult skyEraserResult = MemoryUtils.readSkyEraserResult(intent);
            LandscapeEditController editController = this.viewModel.editLandscapeController;
            if (requestCode == 7) {
                editController.onEditLandscapeResult(skyEraserResult);
                return;
            }
            MpLoggerKt.log("LandscapeOrganizer.EditLandscapeController", "onCreateLandscapeResult: " + skyEraserResult);
            // Only a newly created landscape continues; other results from request 9 are just
            // logged.
            if (!skyEraserResult.newLandscape) {
                return;
            }
            // Records in settings and as an analytics user property that a photo landscape was
            // made.
            AppSettings.generalGroup.setPhotoLandscapeMade(true);
            RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
            if (analytics != null) {
                analytics.getAnalytics().setUserProperty("photo_landscape_made", "true");
            }
            String landscapeId = skyEraserResult.landscapeId;
            if (landscapeId == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            // The created landscape may be stored under the id of the landscape it was made from
            boolean useSourceId = false;
            // useSourceId becomes true only when the new id is not in the collection and a
            // different, non-null landscape is being edited. Example: result id "a" is missing
            // while "b" is being edited, so the thumbnail of "b" is refreshed.
            LandscapeInfo landscapeInfo = LandscapeInfoCollection.getOrNull(landscapeId);
            if (landscapeInfo == null) {
                String sourceLandscapeId = editController.editingLandscape;
                if (sourceLandscapeId != null && !sourceLandscapeId.equals(landscapeId)) {
                    useSourceId = true;
                }
            }
            // With neither the new landscape nor a fallback, the case is reported through the
            // analytics assert or a hard check failure, depending on assertsEnabled. No editor
            // result is sent.
            if (!useSourceId && landscapeInfo == null) {
                String details = "editedLandscapeId=".concat(landscapeId);
                if (!AnalyticsAsserts.assertsEnabled) {
                    MpLoggerKt.analyticsAssert("landscapeInfo null", details);
                    return;
                }
                Checks.fail("landscapeInfo null: ".concat(details));
                return;
            }
            String thumbnailLandscapeId;
            if (useSourceId) {
                thumbnailLandscapeId = editController.editingLandscape;
                if (thumbnailLandscapeId == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
            } else {
                thumbnailLandscapeId = landscapeId;
            }
            LandscapeInfo thumbnailInfo = LandscapeInfoCollection.getOrNull(thumbnailLandscapeId);
            if (thumbnailInfo != null) {
                LandscapeFiles thumbnailFile = new LandscapeFiles(thumbnailInfo);
                // prepare is called before path is read, then Picasso's cached image for that file
                // is invalidated so the edited thumbnail is decoded again rather than served from
                // memory.
                thumbnailFile.prepare();
                Picasso picasso = Picasso.get();
                picasso.invalidate(new File(thumbnailFile.path));
            }
            // The editor result always carries the new landscape id, even when the thumbnail
            // refreshed above belongs to the source landscape.
            LandscapeEditorResult landscapeEditorResult = new LandscapeEditorResult(true, landscapeId);
            editController.resultEvent.send(landscapeEditorResult);
            return;
        }
        // Request 16 is the landscape card; any other code has nothing more to do.
        if (requestCode != 16) {
            return;
        }
        // Repeats the mapping used above on resultCode itself (-1 becomes 10, 0 becomes 11) before
        // handing it to the card handler.
        if (resultCode != -1) {
            if (resultCode == 0) {
                resultCode = 11;
            }
        } else {
            resultCode = 10;
        }
        this.viewModel.onLandscapeCardResult(resultCode, intent);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        LandscapeOrganizerViewModel landscapeOrganizerViewModel = this.viewModel;
        MpLoggerKt.log("LandscapeOrganizerViewModel", "onConfigurationChanged");
        HashMap categoriesByName = (HashMap) landscapeOrganizerViewModel.landscapeRepository.getCategoryToken();
        ItemCategory itemCategory = (ItemCategory) categoriesByName.get("author");
        List items;
        boolean hasAuthorItems;
        // A missing author category or a null item list counts as empty, so nothing is selected in
        // those cases.
        if (itemCategory != null && (items = itemCategory.items) != null) {
            hasAuthorItems = !((Collection) items).isEmpty();
        } else {
            hasAuthorItems = false;
        }
        if (hasAuthorItems) {
            LandscapeCategoryState landscapeCategoryState = new LandscapeCategoryState();
            landscapeCategoryState.categoryName = "author";
            landscapeCategoryState.selected = true;
            landscapeOrganizerViewModel.getOnCategoryStateChanged().invoke(landscapeCategoryState);
        }
        // Landscape orientation gives sortOrder 1 and portrait gives 0. Example: rotating from
        // portrait to landscape changes 0 to 1, and the native category is then reselected and
        // rebuilt.
        int sortOrder = !Services.primaryService.isPortrait() ? 1 : 0;
        Object nativeCategory = categoriesByName.get("native");
        if (nativeCategory != null) {
            ItemCategory itemCategory2 = (ItemCategory) nativeCategory;
            if (itemCategory2.sortOrder != sortOrder) {
                itemCategory2.sortOrder = sortOrder;
                LandscapeCategoryState landscapeCategoryState2 = new LandscapeCategoryState(itemCategory2.id);
                landscapeCategoryState2.selected = true;
                landscapeOrganizerViewModel.getOnCategoryStateChanged().invoke(landscapeCategoryState2);
                ObservableValue2 observableState = landscapeOrganizerViewModel.currentLandscapeState;
                FlagHolder flagHolder = (FlagHolder) observableState.value;
                // When the enabled state is active, a fresh enabled FlagHolder replaces it so
                // listeners redraw for the new layout.
                if (flagHolder != null && flagHolder.enabled) {
                    observableState.setValue(new FlagHolder(true));
                }
            }
            return;
        }
        // Reached only when the native category is absent; that counts as an illegal state.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.menuController = new BitmapBackupManager((AppCompatActivity) requireActivity());
        YoModel.ad.getConsentController();
        NativeBannerController eventsTracker = new NativeBannerController(true);
        this.eventTracker = eventsTracker;
        eventsTracker.host = "landscapes";
        eventsTracker.sideLayout = AnalyticsAsserts.assertsEnabled;
        this.storageHelper = new ShareCache(requireActivity());
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animationOnCreateAnimation = super.onCreateAnimation(transit, enter, nextAnim);
        if (transit == 8194) {
            animationOnCreateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.home_go_back);
            animationOnCreateAnimation.setDuration(10L);
            animationOnCreateAnimation.setAnimationListener(new AnimationEndListener(this, 1));
        }
        return animationOnCreateAnimation;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menu.clear();
        androidx.appcompat.app.ActionBar supportActionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayShowTitleEnabled(false);
        if (this.actionBarView == null) {
            return;
        }
        TextView textView = (TextView) this.actionBarView.findViewById(R.id.text);
        ImageView imageView = (ImageView) this.actionBarView.findViewById(R.id.image);
        // readOnlyState's value is unboxed here, so a null value would throw.
        if (!(Boolean) this.viewModel.readOnlyState.value) {
            textView.setText(Localizer.translate("Landscapes"));
            return;
        }
        CurrentSection menuState = (CurrentSection) this.viewModel.currentLandscapeSection.value;
        // With no current section the generic title is shown and the thumbnail is hidden.
        if (menuState == null) {
            textView.setText(Localizer.translate("Landscapes"));
            LayoutInflaters.setVisible(imageView, false);
            return;
        }
        MenuFlags menuConfig = menuState.options;
        boolean showItems = menuConfig.visible;
        MenuFlagSet flags = menuConfig.itemList;
        if (showItems) {
            FragmentActivity fragmentActivity = requireActivity();
            ArrayList entries = flags.items;
            // Adds at most 3 entries, stopping once the menu holds three. Enabled entries get a
            // white tint and always show as actions (2); disabled ones get a color resource tint
            // and go to the overflow (0). Each entry is visible only if flags contains its id.
            for (int i = 0; i < entries.size() && menu.size() < 3; i++) {
                TimeLabel item = (TimeLabel) entries.get(i);
                boolean checked = item.enabled;
                int id = item.id;
                if (checked) {
                    MenuItem menuItem = menu.add(0, id, 1, menuConfig.getEntry(id).title);
                    menuItem.setIcon(DrawableTints.getTintedDrawable(fragmentActivity, ActionIconMapper.iconForAction(id), -1));
                    menuItem.setVisible(flags.hasItemWithId(id));
                    menuItem.setShowAsAction(2);
                } else {
                    MenuItem menuItem = menu.add(0, id, 1, menuConfig.getEntry(id).title);
                    menuItem.setIcon(DrawableTints.getTintedDrawable(fragmentActivity, ActionIconMapper.iconForAction(id), ReceiverCompat.getColor(fragmentActivity, 2131099739)));
                    menuItem.setVisible(flags.hasItemWithId(id));
                    menuItem.setShowAsAction(0);
                }
            }
            LandscapeViewItem landscapeViewItem = menuState.item;
            // The item's own title is used only when showTitle is set; otherwise the generic
            // singular title is shown.
            if (landscapeViewItem != null && landscapeViewItem.showTitle) {
                textView.setText(landscapeViewItem.title);
            } else {
                textView.setText(Localizer.translate("Landscape"));
            }
            if (landscapeViewItem != null) {
                EasingBase.setVisible(imageView, true);
                this.landscapeCarousel.loadThumbnail(landscapeViewItem);
            }
            // MenuBuilder hides icons in the overflow unless optional icons are turned on, so
            // disabled entries would otherwise lose their icons.
            if (menu instanceof androidx.appcompat.view.menu.MenuBuilder) {
                ((androidx.appcompat.view.menu.MenuBuilder) menu).setOptionalIconsVisible(true);
            }
            updateToolbarBackgrounds();
        }
    }

    @Override
    public final void onDestroyView() {
        LandscapeOrganizerViewModel landscapeOrganizerViewModel = this.viewModel;
        MpLoggerKt.log("LandscapeOrganizerViewModel", "onViewDestroyed");
        CounterLog.logCount(--landscapeOrganizerViewModel.viewCounter, "onViewDestroyed(), viewCounter=");
        YoModel.INSTANCE.getLocationManager().onChange.removeListener(landscapeOrganizerViewModel.onLocationChanged);
        ObservableValue2 observableState = landscapeOrganizerViewModel.currentLandscapeState;
        FlagHolder flagHolder = (FlagHolder) observableState.value;
        // An enabled selection state is swapped for a disabled one so a recreated view does not
        // start in it.
        if (flagHolder != null && flagHolder.enabled) {
            observableState.setValue(new FlagHolder(false));
        }
        ((AppCompatActivity) requireActivity()).setSupportActionBar(null);
        LandscapeThumbnailLoader thumbnailLoaderBase = this.thumbnailLoader;
        if (thumbnailLoaderBase != null) {
            thumbnailLoaderBase.setEnabled(false);
            LandscapeThumbnailLoader loader = this.thumbnailLoader;
            MpLoggerKt.log("LandscapeThumbnailLoader", "startDisposeTimer: ...");
            ArrayUtil.flush();
            // The thumbnail cache is released after 10 s when debug logging is on, otherwise after
            // 600000 ms (10 minutes). The timer is kept in a static field, so it outlives this
            // fragment.
            RsTimer disposeTimer = new RsTimer(AnalyticsAsserts.debugLogged ? 10000L : 600000L, 1);
            MultiTaskEventHandler disposeTask = new MultiTaskEventHandler(LandscapeThumbnailLoader.sharedCache(), loader.cacheKey);
            disposeTimer.tickSignal.addListener(disposeTask);
            disposeTimer.start();
            LandscapeThumbnailLoader.disposeTimer = disposeTimer;
            this.thumbnailLoader = null;
        }
        this.disabledViews.clear();
        this.viewModel.scrollState.clearListeners();
        this.viewModel.galleryDiscoveryController.menuState.clearListeners();
        this.viewModel.currentLandscapeSection.clearListeners();
        this.viewModel.sectionItemsState.clearListeners();
        this.viewModel.optionsState.clearListeners();
        this.viewModel.title.clearListeners();
        ShareCache options = this.storageHelper;
        options.onShareReady = null;
        options.onShareError = null;
        options.onShareCancel = null;
        // The running share job is cancelled and dropped so it cannot call back into a destroyed
        // view.
        kotlinx.coroutines.Job shareTask = options.cacheHelper;
        if (shareTask != null) {
            shareTask.cancel(null);
            options.cacheHelper = null;
        }
        NativeBannerController eventsTracker = this.eventTracker;
        eventsTracker.log("dispose");
        eventsTracker.stopAll();
        ((HashMap) eventsTracker.view).clear();
        ((HashMap) eventsTracker.pendingScreen).clear();
        ((HashMap) eventsTracker.loadedMap).clear();
        BitmapBackupManager modelHolder = this.disposeHelper;
        // Only the finish listeners of a pending background task are cleared; the task is detached
        // from disposeHelper but not cancelled here.
        BackgroundTask task = (BackgroundTask) modelHolder.pending;
        if (task != null) {
            SignalDispatcher signalDispatcher = task.onFinishSignal;
            if (signalDispatcher != null) {
                signalDispatcher.clearListeners();
            }
            modelHolder.pending = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        Diagnostics.logValue("onHiddenChanged: ", "LandscapeOrganizerFragment", hidden);
        LandscapeOrganizerViewModel landscapeOrganizerViewModel = this.viewModel;
        if (landscapeOrganizerViewModel == null) {
            return;
        }
        if (hidden) {
            this.wasHidden = true;
            MpLoggerKt.log("LandscapeOrganizerViewModel", "onHideFragment");
            ArrayUtil.flush();
            MpLoggerKt.log("LandscapeOrganizerViewModel", "startDisposeTimer: ...");
            // The timer is stored on the view model so that cancelDisposeTimer, on show or on
            // release, can stop it before it fires.
            RsTimer disposeTimer = new RsTimer(LandscapeOrganizerViewModel.DISPOSE_DELAY_MS, 1);
            ClickHandler disposeListener = new ClickHandler(landscapeOrganizerViewModel, 15);
            disposeTimer.tickSignal.addListener(disposeListener);
            disposeTimer.start();
            landscapeOrganizerViewModel.disposeTimer = disposeTimer;
            return;
        }
        this.wasHidden = false;
        this.toolbar.invalidateMenu();
        refreshBanners();
        LandscapeOrganizerViewModel landscapeOrganizerViewModel2 = this.viewModel;
        LandscapeItemRepository landscapeRepository = landscapeOrganizerViewModel2.landscapeRepository;
        MpLoggerKt.log("LandscapeOrganizerViewModel", "onShowFragment");
        // Showing while the window is already marked open is logged as a warning but still
        // proceeds.
        if (landscapeOrganizerViewModel2.isWindowOpen) {
            CrashlyticsReporter log = Registry.sharedInstance;
            Diagnostics.logWarning("onShowFragment() called when the window is opened");
        }
        landscapeOrganizerViewModel2.isWindowOpen = true;
        ArrayUtil.flush();
        landscapeOrganizerViewModel2.cancelDisposeTimer();
        LandscapeOrganizerParams organizerParams = landscapeOrganizerViewModel2._landscapeOrganizerParams;
        if (organizerParams == null) {
            Intrinsics.throwUninitialized("_landscapeOrganizerParams");
            throw null;
        }
        // The "#random" selection reloads the random category on every show, so its content
        // changes each time.
        if ("#random".equals(organizerParams.selectedLandscapeId)) {
            landscapeRepository.reloadCategoryItems("random");
        }
        ItemCategory category = landscapeRepository.getCategory("native");
        if (category != null) {
            int index = 0;
            // Re-emits an ItemChange marked pending for every available native item, at its index.
            // The negative-index check only catches an int overflow past Integer.MAX_VALUE items.
            for (Object obj : category.items) {
                int nextIndex = index + 1;
                if (index < 0) {
                    ArrayExtensions.throwIndexOverflow();
                    throw null;
                }
                if (((LandscapeViewItem) obj).isAvailable) {
                    LandscapeViewItem itemAt = category.items.get(index);
                    ItemChange itemUpdate = new ItemChange(index, itemAt, true, false);
                    itemUpdate.pending = true;
                    landscapeOrganizerViewModel2.scrollState.emit(itemUpdate);
                }
                index = nextIndex;
            }
        }
        // Runs after the item updates, so the current landscape is resolved against the refreshed
        // items.
        landscapeOrganizerViewModel2.updateCurrentLandscape();
        landscapeOrganizerViewModel2.loadGeoLandscapeBinding();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MultiPanelController multiPanelController = this.permissionManager;
        if (multiPanelController != null) {
            if (!multiPanelController.hasPendingCallback(requestCode) && ((SparseArray) this.permissionManager.first).get(requestCode) == null) {
                String strConcatInt = StringConcat.appendInt(requestCode, "Unexpetcted permission result for RC=");
                MemoryUtils.logAssert(strConcatInt, this.permissionManager.hasPendingCallback(requestCode));
                CrashlyticsReporter log = Registry.sharedInstance;
                CrashReporter.logException(new Exception(strConcatInt));
                return;
            }
            this.permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.wasHidden = false;
        LandscapeOrganizerViewModel landscapeOrganizerViewModel = this.viewModel;
        if (landscapeOrganizerViewModel.editLandscapeController.hasPendingEdit) {
            ObservableValue2 observableState = landscapeOrganizerViewModel.currentLandscapeState;
            FlagHolder flagHolder = (FlagHolder) observableState.value;
            if (flagHolder == null || !flagHolder.enabled) {
                observableState.setValue(new FlagHolder(true));
            }
        }
        for (int i = 0; i < this.disabledViews.size(); i++) {
            ((View) this.disabledViews.get(i)).setEnabled(true);
        }
        this.disabledViews.clear();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Map map = new LinkedHashMap<>();
        LandscapeOrganizerViewModel landscapeOrganizerViewModel = this.viewModel;
        LandscapeEditController landscapeEditController = landscapeOrganizerViewModel.editLandscapeController;
        MpLoggerKt.log("LandscapeOrganizer.EditLandscapeController", "onSaveInstanceState");
        String str = landscapeEditController.editingLandscape;
        if (str != null) {
            map.put("extra_edited_landscape_id", str);
        }
        map.put("extra_gallery_and_camera_buttons_discovery", landscapeEditController.hasPendingEdit);
        ImportLandscapeController importLandscapeController = landscapeOrganizerViewModel.importController;
        MpLoggerKt.log("ImportLandscapeController", "onSaveInstanceState");
        String importedUri = importLandscapeController.importedUri;
        if (importedUri != null) {
            map.put("imported_landscape_uri", importedUri);
        }
        map.put("comment_opened", landscapeOrganizerViewModel.commentOpened);
        bundle.putAll(AbstractState.toBundle(map));
        Uri uri = this.cameraPhotoUri;
        if (uri != null) {
            bundle.putParcelable("extra_photo_file_uri", uri);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with onStop: banners are refreshed and stopped only while the fragment is not
        // hidden.
        if (!this.wasHidden) {
            refreshBanners();
        }
    }

    @Override
    public final void onStop() {
        if (!this.wasHidden) {
            this.eventTracker.stopAll();
        }
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        requireContext();
        LandscapeInsetsCallback insetsListener = new LandscapeInsetsCallback(this);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        OrganizerTask onDispose = new OrganizerTask(this, 1);
        BitmapBackupManager modelHolder = this.disposeHelper;
        modelHolder.onFinished = onDispose;
        modelHolder.progressListener = new LandscapeOrganizerHandler(this, 2);
        PreferenceStore preferenceStore = new PreferenceStore();
        Bundle arguments = getArguments();
        if (arguments != null) {
            LinkedHashMap mapFromBundle = BundleUtils.toMap(arguments);
            preferenceStore = new PreferenceStore();
            preferenceStore.values.putAll(mapFromBundle);
        }
        LandscapeOrganizerParams organizerParams = LandscapeOrganizerParamsParser.fromArguments(preferenceStore);
        PreferenceStore savedState;
        if (bundle == null) {
            savedState = null;
        } else {
            LinkedHashMap mapFromBundle2 = BundleUtils.toMap(bundle);
            savedState = new PreferenceStore();
            savedState.values.putAll(mapFromBundle2);
        }
        this.viewModel.onViewCreated2(organizerParams, savedState);
        if (bundle != null && bundle.containsKey("extra_photo_file_uri")) {
            this.cameraPhotoUri = (Uri) bundle.getParcelable("extra_photo_file_uri");
        }
        this.toolbar.invalidateMenu();
    }

    public final void scrollToItem(int categoryIndex, int itemIndex) {
        // Scrolls a category's horizontal list so item itemIndex is visible. If the item is near
        // the start or already fits, it only marks scrollPending. Without an activity it does
        // nothing.
        MpLoggerKt.log("LandscapeOrganizerFragment", "scrollToItem: " + categoryIndex + " -> " + itemIndex);
        if (getActivity() == null) {
            return;
        }
        boolean scrollNotNeeded = itemIndex < 2 || fitsOnScreen(itemIndex);
        HashMap map = this.recyclerViewsByCategory;
        // Category 0 looks up the "native" recycler directly. If it uses a grid, rows are counted
        // with two items per row. Example: itemIndex 5 gives row 2, which needs a scroll unless
        // fitsOnScreen(2) is true.
        if (categoryIndex == 0) {
            RecyclerView nativeRecyclerView = (RecyclerView) map.get("native");
            if (nativeRecyclerView != null && nativeRecyclerView.getLayoutManager() instanceof GridLayoutManager) {
                int row = itemIndex / 2;
                scrollNotNeeded = row < 2 || fitsOnScreen(row);
            }
        }
        if (scrollNotNeeded) {
            this.scrollPending = true;
            MpLoggerKt.log("LandscapeOrganizerFragment", "scrollToItem: scroll NOT needed");
            return;
        }
        // The category id at categoryIndex in the repository's items list picks the recycler; that
        // list must hold at least categoryIndex + 1 categories.
        RecyclerView categoryRecyclerView = (RecyclerView) map.get(((ItemCategory) ((List) ((ObservableValue2) this.viewModel.landscapeRepository.getItemsState()).value).get(categoryIndex)).id);
        if (categoryRecyclerView == null) {
            MpLoggerKt.log("LandscapeOrganizerFragment", "scrollToItem: category NOT loaded yet");
            return;
        }
        MpLoggerKt.log("LandscapeOrganizerFragment", "scrollToItem: category=" + categoryRecyclerView.getTag());
        // The last item is scrolled to without an offset, since no item follows it to centre
        // against.
        if (itemIndex == categoryRecyclerView.getAdapter().getItemCount() - 1) {
            categoryRecyclerView.scrollToPosition(itemIndex);
            return;
        }
        this.scrollPending = true;
        ((LinearLayoutManager) categoryRecyclerView.getLayoutManager()).scrollToPositionWithOffset(itemIndex, Math.round(this.screenWidth / 2.0f));
    }

    public final void showPermissionDialog(PermissionRequest permissionRequest) {
        // A request already pending for this code is not asked again. Only the first permission
        // type is examined, and only STORAGE is supported: it asks for WRITE_EXTERNAL_STORAGE
        // through the default callback registered for the code.
        MultiPanelController multiPanelController = this.permissionManager;
        int requestCode = permissionRequest.requestCode;
        PermissionType[] permissionTypes = permissionRequest.permissions;
        if (multiPanelController.hasPendingCallback(requestCode)) {
            MpLoggerKt.log("LandscapeOrganizerFragment", "showPermissionDialog: permission dialog already shown");
            return;
        }
        if (permissionTypes[0] == PermissionType.STORAGE) {
            MultiPanelController permissionController = this.permissionManager;
            int code = permissionRequest.requestCode;
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            MpLoggerKt.log("PermissionUiController", "requestPermissions: code=" + code + ", perm=%" + ArrayFormatter.join(permissions));
            IntArrayVisitor callback = (IntArrayVisitor) ((SparseArray) permissionController.first).get(code);
            if (callback != null) {
                permissionController.requestPermissions(code, permissions, callback);
                return;
            }
            // Reached when no default callback exists for the code; createView registers only 123
            // and 124.
            ThrowHelpers.throwIllegalState(StringConcat.appendInt(code, "No default callback for request code "));
            return;
        }
        // Any other first permission type fails the assertion and nothing is requested.
        AssertUtils.fail(permissionTypes[0], "Unsupported permission ");
    }

    public final void showProgress(ViewStateBase viewStateBase) {
        // Each call registers another cancel listener with the progress view's lifecycle guard
        // through addOnce.
        SignalDispatcher lifecycleGuard = this.progressView.lifecycleGuard;
        ImportCancelListener cancelListener = new ImportCancelListener(this, 1);
        lifecycleGuard.getClass();
        lifecycleGuard.addOnce(cancelListener);
        LayoutInflaters.setVisible(this.progressView, viewStateBase.visible);
        String strTranslate = Localizer.translate("Please wait...");
        // TextUtils.isEmpty is true for a null or empty label, and either case falls back to the
        // translated "Please wait...".
        String text = !TextUtils.isEmpty(viewStateBase.label) ? viewStateBase.label.toString() : strTranslate;
        this.progressView.setText(text);
        this.progressView.setCancelable(viewStateBase.blocking);
    }

    public final void showStoragePermissionDialog(Integer num) {
        // The only button opens system settings through a handler of kind 4 that carries num. The
        // dialog keeps the default cancelable behaviour.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(Localizer.translate("YoWindow needs an access to the Storage to restore the landscapes.") + " " + Localizer.translate("Enable Storage access in YoWindow system settings."));
        builder.setPositiveButton(LocaleManager.format("Open {0}", LocaleManager.getSettingsText()), new ClickActionHandler(4, this, num));
        builder.create().show();
    }

    public final void refreshBanners() {
        // The category index is used as a position in the outer adapter. That adapter is the
        // ConcatAdapter, and its first child is the header adapter. No update happens while the
        // items state is still null.
        Object value = ((ObservableValue2) this.viewModel.landscapeRepository.getItemsState()).value;
        if (value != null) {
            List nonNullList = (List) value;
            for (int i = 0; i < nonNullList.size(); i++) {
                if ("banner".equals(((ItemCategory) nonNullList.get(i)).id)) {
                    this.recyclerView.getAdapter().notifyItemChanged(i);
                }
            }
        }
    }

    public final void updateToolbarBackgrounds() {
        // Gives every toolbar child, including the custom title view, a transparent background
        // after the menu rebuild.
        for (int i = 0; i < this.toolbar.getChildCount(); i++) {
            View childAt = this.toolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                childAt.setBackgroundColor(ReceiverCompat.getColor(requireActivity(), R.color.transparent));
            }
            childAt.setBackgroundColor(ReceiverCompat.getColor(requireActivity(), R.color.transparent));
        }
    }

    /**
     * Grid manager for category lists that turns off predictive item animations.
     */
    public static class YoGridLayoutManager extends GridLayoutManager {
        /**
         * Constructor used when the manager is declared in an XML layout.
         */
        public YoGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
            super(context, attributeSet, defStyleAttr, defStyleRes);
        }

        @Override
        public final boolean supportsPredictiveItemAnimations() {
            return false;
        }

        /**
         * Programmatic constructor: null context, the given span count and orientation, and
         * reverse layout off.
         */
        public YoGridLayoutManager(int spanCount, int orientation) {
            super(null, spanCount, orientation, false);
        }
    }
}
