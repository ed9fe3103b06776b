/*
 * Runs a location search screen by binding a LocationSearchView, found under the inflated root, to
 * a LocationSearchController that holds the search state. Arguments choose the layout
 * (custom_layout), the home-search and picker modes (initial_home_search, is_picker_mode) and the
 * ad setting (personal_ads_enabled). onCreate sets the controller's modes, and onViewCreated
 * connects view and controller signals to fragment actions and starts the screen. onDestroyView
 * removes those listeners, cancels pending work and disposes the view. rootView is set only in
 * createView, so each method that uses it throws if the view was never created.
 */
package unnamed;

import yo.app.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.options.UiOptions;
import yo.location.ui.mp.search.view.LocationSearchView;

public final class LocationSearchFragment extends BaseFragment {
    public View rootView;
    public Snackbar snackbar;
    /**
     * Holds the orientation seen by the previous onConfigurationChanged. It starts at 0, which
     * matches neither landscape nor portrait, so the first change to either counts as a change.
     */
    public int lastOrientation;
    public final SpriteTree dialogHost = new SpriteTree(3);
    /** The list items' popup menu, whose entries are the dialog host's item icons. */
    public final PopupMenuHolder popupHolder = new PopupMenuHolder((java.util.List<IconResource>) this.dialogHost.nodes);
    public final Rect rect = new Rect();
    public boolean isKeyboardVisible;
    public final LocationSearchController controller = new LocationSearchController();
    /**
     * Fired when a phone-sized screen turns to portrait; its listeners are dropped in
     * onDestroyView.
     */
    public final ActionDispatcher reopenSearchSignal = new ActionDispatcher(false);
    public final LocationTouchListener touchListener = new LocationTouchListener(this, 2);

    /**
     * The tag is used in each log call. The controller gets home tracking switched on and a flag
     * that is true from API 30 upward.
     */
    public LocationSearchFragment() {
        this.tag = "LocationSearchFragment";
        LocationSearchController vm = this.controller;
        vm.homeTrackingEnabled = true;
        vm.isApi30OrHigher = Build.VERSION.SDK_INT >= 30;
    }

    /**
     * Always false, while onBackPressed always consumes the press after handing it to the
     * controller.
     */
    @Override
    public final boolean isBackHandled() {
        return false;
    }

    @Override
    public final boolean onBackPressed() {
        this.controller.onBackPressed2();
        return true;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        MpLoggerKt.p(this.tag, "doCreateView");
        Bundle args = getArguments();
        // A positive custom_layout value is used as the layout id. Zero, a missing key or no
        // arguments fall back to the full-screen search layout.
        int customLayout = (args != null) ? args.getInt("custom_layout", 0) : 0;
        int layoutResId = (customLayout > 0)
                ? ((getArguments() != null) ? getArguments().getInt("custom_layout", 0) : 0)
                : R.layout.fragment_search_full_screen;

        View view = inflater.inflate(layoutResId, container, false);
        this.rootView = view;
        return view;
    }

    /**
     * Looks up search_view on each call rather than caching it. The cast requires that id to hold
     * a LocationSearchView in whichever layout was inflated.
     */
    public final LocationSearchView getLocationSearchView() {
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitialized("rootView");
            throw null;
        }
        View view = root.findViewById(R.id.search_view);
        return (LocationSearchView) view;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Resources r = getResources();
        boolean isTabletLargeString = r.getBoolean(R.bool.is_tablet_large);
        Resources r2 = getResources();
        Configuration config = r2.getConfiguration();
        int orientation = config.orientation;

        // Only phones (is_tablet_large false) react, and only when the orientation differs from
        // the last one seen. For example, portrait to landscape sets the search view 420 dp wide,
        // and landscape back to portrait fires reopenSearchSignal.
        if (!isTabletLargeString && this.lastOrientation != orientation) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ViewGroup.LayoutParams lp = getLocationSearchView().getLayoutParams();
                lp.width = ViewBridge.dpToPx(getContext(), 420);
                getLocationSearchView().setLayoutParams(lp);
            }
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                MpLoggerKt.p(this.tag, "onOrientationChangedTo: " + orientation + " reopening search");
                this.reopenSearchSignal.fireEmpty();
            }
        }
        // Recorded on every call, tablets included, so the next change compares against the
        // current orientation.
        this.lastOrientation = orientation;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built from the host activity, which requireActivity insists on, and handed to the
        // controller as its analytics.
        ActivityPermissionChecker ap = new ActivityPermissionChecker(Objects.requireNonNull(requireActivity()),
                Services.secondaryService);

        LocationSearchController vm = this.controller;
        vm.analytics = ap;

        Bundle logArgs = getArguments();
        MpLoggerKt.p(this.tag, "onCreate: isInitialHomeSearch="
                + (logArgs != null ? logArgs.getBoolean("initial_home_search") : false));

        Bundle args = getArguments();
        boolean isHomeSearch = false;
        // Missing arguments leave home-search mode off.
        if (args != null) {
            isHomeSearch = args.getBoolean("initial_home_search");
        }
        vm.homeSearchMode = isHomeSearch;

        Bundle args2 = getArguments();
        boolean isPicker = (args2 != null) ? args2.getBoolean("is_picker_mode") : false;

        // Weather visibility is recomputed only when picker mode actually changes the edit mode;
        // an equal value returns early.
        if (vm.editMode == isPicker) {
            return;
        }
        vm.editMode = isPicker;
        vm.updateWeatherVisibility();
    }

    @Override
    public final void onDestroyView() {
        MpLoggerKt.p(this.tag, "onDestroyView");
        LocationSearchController vm = this.controller;
        WeatherController weatherCache = vm.weatherCache;

        // Fires the weather trigger and halts the time ticker before the ticker host's listeners
        // are removed.
        vm.weatherTrigger.fireEmpty();
        TickerDialogHost ticker = vm.timeTicker;
        if (ticker.active) {
            ticker.stopTicking();
        }

        ((ActionDispatcher) ticker.host).removeAll();

        ((Signal) weatherCache.eventBus).removeListener(vm.searchFinishHandler);
        vm.inSearch = false;

        // Checks that teardown runs on the main thread before the controller's signals are
        // emptied. Each removeAll below undoes a connect made in onViewCreated, so these signals
        // stop calling the actions this fragment attached.
        Threads.assertMainThread();
        vm.itemsState.removeAll();
        vm.stateFlow.removeAll();
        vm.geoListener.locationEnabled.removeAll();
        vm.titleState.removeAll();
        vm.closeEvent.removeAll();
        vm.popupDismissEvent.removeAll();
        vm.recentsChangedEvent.removeAll();
        vm.progressEvent.removeAll();
        vm.noRecentsEvent.removeAll();
        vm.focusEvent.removeAll();
        vm.emptyTrigger.removeAll();
        vm.scrollEvent.removeAll();
        vm.clearEvent.removeAll();
        vm.tickEvent.removeAll();
        vm.movedEvent.removeAll();
        vm.recentsVisibleTrigger.removeAll();
        vm.recentsHiddenTrigger.removeAll();
        vm.tickEvent.removeAll();
        vm.snackbarEvent.removeAll();
        vm.selectEvent.removeAll();
        vm.permissionEvent.removeAll();
        vm.permissionTrigger.removeAll();
        vm.weatherEvent.removeAll();
        vm.recentRemoved = null;

        // Cancels the in-flight info load, geolocation request and search after their listeners
        // are gone.
        vm.cancelInfoLoadTask();
        vm.cancelGeoRequest();
        vm.cancelSearch();
        vm.permissionEvent.clear();

        ((Signal) weatherCache.eventBus).clear();

        // Each weather task still in the map has its finish listener disconnected before the map
        // is emptied, so finished tasks no longer report to the weather cache.
        HashMap tasks = (HashMap) weatherCache.state;
        for (Object o : tasks.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            Object v = e.getValue();
            ((WeatherLoadTask) v).onFinishSignal.disconnect((WeatherListener) weatherCache.listenerSlot);
        }
        tasks.clear();

        // Unhooks the queued child task the same way, if there is one, and clears its slot.
        PendingChildQueue pending = (PendingChildQueue) weatherCache.tag;
        if (pending != null) {
            pending.onFinishSignal.disconnect((WeatherListener) weatherCache.secondTimer);
            weatherCache.tag = null;
        }

        ((Signal) weatherCache.eventBus).clear();

        if (ticker.active) {
            ticker.stopTicking();
        }

        ((Signal) this.dialogHost.secondary).clear();

        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitialized("rootView");
            throw null;
        }
        // Clears the touch listener set in onViewCreated and disposes the search view before the
        // base class tears down the view.
        root.setOnTouchListener(null);
        getLocationSearchView().dispose();
        this.reopenSearchSignal.removeAll();
        super.onDestroyView();
    }

    /**
     * Runs when location settings changed or a geolocation result is pending, the list is in its
     * default state and its first entry is active. In that case the first entry is replaced by a
     * freshly built home item. For example, items [home(active), Paris] with settings changed
     * become [newHome, Paris] with a scroll to position 0. An inactive first entry or a
     * non-default state leaves the list untouched.
     */
    @Override
    public final void onResume() {
        super.onResume();
        LocationSearchController vm = this.controller;

        ObservableValue2 itemsState = vm.itemsState;

        boolean changed = vm.getLocationStore().getSettings().changed;
        boolean shouldReloadHome = changed | vm.hasPendingGeo;

        boolean needsReload = false;
        if (shouldReloadHome && vm.stateFlow.value == SearchState.STATE_DEFAULT) {
            List items = (List) itemsState.value;
            boolean hasFirstItem = false;
            if (!items.isEmpty()) {
                ListEntry first = (ListEntry) items.get(0);
                if (first.isActive) {
                    hasFirstItem = true;
                }
            }
            needsReload = hasFirstItem;
        }

        if (needsReload) {
            // Clearing the pending flag makes a geolocation result trigger this replacement only
            // once.
            vm.hasPendingGeo = false;
            LocationItem homeItem = vm.createHomeItem();

            List items = (List) itemsState.value;
            items.remove(0);

            // If the home entry was the only item, the list is empty after the removal and the new
            // item is appended. Both branches leave the new item at index 0.
            if (items.isEmpty()) {
                items.add(homeItem);
            } else {
                items.add(0, homeItem);
            }
            vm.scrollEvent.dispatch(0);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the controller's started flag is saved; onViewCreated reads it back under the same
        // key.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("KEY_HOME_SEARCH_STARTED", this.controller.isStarted);
        AbstractState.writeToBundle(map, outState);
    }

    @Override
    public final void onStop() {
        // Dismisses the snackbar and drops the reference, so a later onStop finds nothing to
        // dismiss. The dialog host's popup is closed only while it shows.
        Snackbar sb = this.snackbar;
        if (sb != null) sb.dismiss();
        this.snackbar = null;

        PopupHolder popup = (PopupHolder) this.dialogHost.owner;
        if (popup != null && popup.isShowing()) {
            popup.dialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MpLoggerKt.p(this.tag, "onViewCreated");

        requireContext();
        // Window insets for the root view go to a MultiCallback built from it.
        MultiCallback listener = new MultiCallback(view, 16);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);

        boolean isTablet = getResources().getBoolean(R.bool.is_tablet_large);
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // Unlike onConfigurationChanged, this start-up check also narrows the search view to 420
        // dp on large tablets, in any orientation.
        if (isTablet || isLandscape) {
            ViewGroup.LayoutParams lp = getLocationSearchView().getLayoutParams();
            lp.width = ViewBridge.dpToPx(getContext(), 420);
            getLocationSearchView().setLayoutParams(lp);
        }

        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwUninitialized("rootView");
            throw null;
        }
        root.setOnTouchListener(this.touchListener);

        LocationSearchView searchView = getLocationSearchView();

        Bundle args = getArguments();
        // Personalised ads stay off when the arguments or the key are missing.
        boolean isPersonalizedAdsEnabled = (args != null) && args.getBoolean("personal_ads_enabled");
        searchView.setPersonalizedAdsEnabled(isPersonalizedAdsEnabled);

        LocationSearchController vm = this.controller;
        // A search view that is already initialised is not bound a second time.
        if (!searchView.initialized) {
            searchView.bind(vm);
        }

        // The integer in each action selects which fragment reaction runs when that signal fires.
        searchView.keyboardVisible.connect(new LocationSearchAction(this, 10));
        searchView.queryChanged.connect(new LocationPermissionAction(this, 1));
        searchView.keyboardRequested.connect(new LocationSearchAction(this, 12));
        searchView.voiceState.connect(new LocationPermissionAction(this, 2));
        searchView.loadingState.connect(new LocationPermissionAction(this, 3));

        Context ctx2 = requireContext();
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // Voice input is offered only when some installed activity resolves the speech-recognition
        // intent.
        PackageManager pm = ctx2.getPackageManager();
        ResolveInfo resolved = pm.resolveActivity(intent, 0);
        boolean hasVoice = resolved != null;

        searchView.getSearchViewItemCallback().insertedSignal.connect(new LocationSearchAction(this, 13));
        searchView.getSearchViewItemCallback().changedSignal.connect(new LocationSearchAction(this, 14));
        searchView.getSearchViewItemCallback().removedSignal.connect(new LocationSearchAction(this, 16));
        searchView.getSearchViewItemCallback().movedSignal.connect(new LocationSearchAction(this, 17));
        searchView.getSearchViewItemCallback().clearedSignal.connect(new LocationSearchAction(this, 18));

        searchView.errorState.connect(new LocationPermissionAction(this, 0));

        getLocationSearchView().setVoiceEnabled(hasVoice);

        // The result controller starts with code -1. Its store and extra actions are set after the
        // adapter wraps it, and before the adapter reaches the search view.
        ActivityResultController arc = new ActivityResultController();
        arc.code = -1;
        ItemCallbackAdapter adapter = new ItemCallbackAdapter(arc);
        arc.store = new LocationListAction(this, 1);
        arc.extra = new LocationSearchAction(this, 11);

        searchView.setItemAdapter(adapter);

        // Each controller signal connected here is emptied again in onDestroyView, and
        // recentRemoved is reset to null there.
        vm.closeEvent.connect(new LocationSearchAction(this, 9));
        // The controller's request to close the popups dismisses the item menu that is up.
        vm.popupDismissEvent.connect((NoArgAction) () -> {
            PopupMenuHelper popup = this.popupHolder.popup;
            if (popup != null) {
                popup.dismiss();
            }
            return UnitValue.INSTANCE;
        });
        vm.itemsState.connect(new LocationSearchAction(this, 0));
        vm.tickEvent.connect(new LocationSearchAction(this, 1));
        vm.scrollEvent.connect(new LocationSearchAction(this, 2));
        vm.clearEvent.connect(new LocationSearchAction(this, 3));
        vm.movedEvent.connect(new LocationSearchAction(this, 4));
        vm.stateFlow.connect(new LocationSearchAction(this, 5));
        vm.geoListener.locationEnabled.connect(new LocationSearchAction(this, 6));
        vm.titleState.connect(new LocationSearchAction(this, 7));
        vm.recentsChangedEvent.connect(new LocationSearchAction(this, 8));
        vm.progressEvent.connect(new LocationSearchAction(this, 15));
        vm.noRecentsEvent.connect(new LocationSearchAction(this, 19));
        vm.emptyTrigger.connect(new LocationPermissionAction(this, 4));
        vm.recentsVisibleTrigger.connect(new LocationPermissionAction(this, 5));
        vm.recentsHiddenTrigger.connect(new LocationPermissionAction(this, 6));
        vm.snackbarEvent.connect(new LocationSearchAction(this, 20));
        vm.permissionTrigger.connect(new LocationPermissionAction(this, 7));
        vm.weatherEvent.connect(new LocationSearchAction(this, 21));

        vm.recentRemoved = new LocationListAction(this, 0);

        LocationSearchController controller = this.controller;
        // The stored keyboard-visibility option decides both whether recents show and whether the
        // keyboard opens further down.
        boolean kb = UiOptions.Hud.locationSearchController.isKeyboardVisible();
        controller.recentsVisible = kb;
        this.isKeyboardVisible = kb;

        // Restores the started flag from state written by onSaveInstanceState. The Boolean cast
        // and unboxing expect the key to be present, and a missing key would throw.
        if (savedInstanceState != null) {
            Map map = BundleUtils.toMap(savedInstanceState);
            Object o = map.get("KEY_HOME_SEARCH_STARTED");
            boolean started = (Boolean) o;

            this.controller.isStarted = started;
            if (started) {
                DebugLog.log("onRestoreInstanceState: isHomeSearchStarted=", "LocationSearchController", started);
            }
        }

        WeatherController weatherCache = vm.weatherCache;

        Threads.assertMainThread();
        MpLoggerKt.p("LocationSearchController", "onViewCreated");

        // Outside home search, the changed flag is reset and recents are requested; further down,
        // the time ticker starts.
        ObservableValue2 homeSearchFlag = vm.homeSearchFlag;
        if (!(Boolean) homeSearchFlag.value) {
            vm.changed = false;
            vm.recentsTrigger.fireEmpty();
        }

        // Title, location permission and weather visibility are refreshed before weatherVisible is
        // read below.
        vm.updateTitle();
        vm.updateLocationPermission();
        vm.updateWeatherVisibility();

        // Prunes the weather tasks. Unfinished ones stay, and finished ones go if their location
        // is loaded. Other finished tasks also go, unless a current-weather cache entry exists and
        // is expired. For example, a finished task with an unloaded location and an expired cached
        // entry is kept, but with no cached entry it is removed. The search-finish handler is then
        // added, and onDestroyView removes it again.
        if (vm.weatherVisible) {
            HashMap stateMap = (HashMap) weatherCache.state;
            Iterator it = stateMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) it.next();
                String key = (String) mapEntry.getKey();
                WeatherLoadTask task = (WeatherLoadTask) mapEntry.getValue();

                if (!task.isFinished()) {
                    continue;
                }
                if (weatherCache.isLocationLoaded(key)) {
                    it.remove();
                    continue;
                }

                WeatherRequest request = WeatherRequestCache.requestWeather(key, "current");
                WeatherCacheEntry cached = WeatherRequestCache.getCache().read(request, false);
                if (cached != null && cached.isExpired(-1L)) {
                    continue;
                }

                it.remove();
            }
            ((Signal) weatherCache.eventBus).addListener(vm.searchFinishHandler);
        }

        // The item list is emptied here, so each new view starts with no entries.
        List items = (List) vm.itemsState.value;
        items.clear();

        if (!(Boolean) homeSearchFlag.value) {
            vm.startTimeTicker();
        }

        getLocationSearchView().requestEditorFocus();

        // The editor gets focus every time, but the keyboard opens only when the option read above
        // says so.
        if (this.isKeyboardVisible) {
            getLocationSearchView().showKeyboard();
        }

        Bundle args2 = getArguments();
        boolean isInitialHomeSearch = (args2 != null) && args2.getBoolean("initial_home_search");
        // An initial home search with geolocation off puts the view into the state that offers
        // geolocation.
        if (isInitialHomeSearch && !YoModel.INSTANCE.getLocationManager().isGeoLocationEnabled()) {
            getLocationSearchView().setState(SearchState.STATE_INITIAL_HOME_SEARCH_WITH_GEOLOCATION);
        }

        View rootView = this.rootView;
        if (rootView == null) {
            Intrinsics.throwUninitialized("rootView");
            throw null;
        }
        rootView.setVisibility(View.VISIBLE);

        View rootView2 = this.rootView;
        if (rootView2 == null) {
            Intrinsics.throwUninitialized("rootView");
            throw null;
        }
        // Slides the items container into place. With a height of 600 px, the translation starts
        // 600 px up and ends at 0 over 300 ms. The view is held weakly, so a collected target
        // skips the animation. A zero height logs and returns, which only ends this method since
        // it is the last step.
        View animTarget = rootView2.findViewById(R.id.search_items_container);
        EditorSession session = new EditorSession(Objects.requireNonNull(animTarget));
        View target = (View) ((WeakReference) session.holder).get();
        if (target != null) {
            int height = target.getHeight();
            if (height == 0) {
                MpLoggerKt.p("AnimationHelper::", "expandView. Nothing to expand. Height is zero for " + target);
                return;
            }
            // Slide the container down from above its own height
            Animation animation = new TranslateAnimation(0.0F, 0.0F, -height, 0.0F);
            animation.setDuration(300L);
            animation.setAnimationListener(new AnimationEndListener(session, 0));
            target.startAnimation(animation);
        }
    }
}
