/*
 * Manages the landscape organizer fragment inside the main fragment's child fragment manager. It
 * opens the fragment through reload and removes it, wires the organizer view model's result,
 * action and close hooks to itself, and forwards the categories view model's signals to the
 * organizer view model. onOrganizerResult hides the fragment and drops it when the result reports
 * a modified or invalidated landscape. It then delivers the result to resultCallback, or keeps it
 * in lastResult while the main fragment is inactive. Fragments are found by container id on every
 * call rather than held.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.host.ui.landscape.LandscapeOrganizerFragment;
import yo.lib.mp.model.ui.LandscapeOrganizerResult;

public final class LandscapeOrganizerController {

    public final MainFragment mainFragment;
    /**
     * Receives each organizer result that arrives while the main fragment is active. It may be
     * null, in which case the result is only acted on locally.
     */
    public CallbackDispatcher4 resultCallback;
    /**
     * Holds a result that arrived while the main fragment was inactive. It is cleared as soon as a
     * result is delivered.
     */
    public LandscapeOrganizerResult lastResult;
    /**
     * Counts the rebuilds started through reload.
     */
    public int openCount;
    /**
     * Cleared whenever an organizer result arrives.
     */
    public boolean resultPending;
    /**
     * The close action is added to the view model's closeSignal at most once per attach.
     */
    public final LandscapeOrganizerAction action;
    /**
     * Both listeners are added to each fragment that reload creates and are removed in
     * detachListeners.
     */
    public final LandscapeEventFunction loadingListener;
    public final LandscapeEventFunction errorListener;

    public LandscapeOrganizerController(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
        this.action = new LandscapeOrganizerAction(this, 2);
        this.loadingListener = new LandscapeEventFunction(17);
        this.errorListener = new LandscapeEventFunction(18);
    }

    public final void observeCategoriesViewModel() {
        LandscapeCategoryItemsFragment categoriesFragment = findCategoriesFragment();
        if (categoriesFragment != null) {
            androidx.lifecycle.ViewModelStore viewModelStore = categoriesFragment.getViewModelStore();
            androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = categoriesFragment.getDefaultViewModelProviderFactory();
            androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = categoriesFragment.getDefaultViewModelCreationExtras();
            // This provider uses the categories fragment's own store, factory and extras with the
            // default key built below. It therefore returns the same CategoryItemsViewModel
            // instance the fragment gets by default.
            androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            KClassRef modelClass = ClassRefs.getKClass(CategoryItemsViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name, which lands in the argument
            // error below.
            if (qualifiedName != null) {
                CategoryItemsViewModel model = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), CategoryItemsViewModel.class);
                LandscapeOrganizerFragment fragment = findOrganizerFragment();
                if (fragment != null) {
                    Lazy mainLazy = MainDispatcherHolder.mainLazy;
                    LandscapeOrganizerViewModel organizerViewModel = (LandscapeOrganizerViewModel) ResultUtils.createProvider(fragment, WeatherUtils.getMainModel()).getOrCreateViewModel(ClassRefs.getKClass(LandscapeOrganizerViewModel.class));
                    // Selection, item results, unlock and scroll state are forwarded on every
                    // dispatch. The surprise signal is added with addOnce, so only its first
                    // dispatch reaches the organizer view model.
                    model.selectionSignal.add(new LandscapeOrganizerCallback(organizerViewModel, 2));
                    model.itemResultSignal.add(new LandscapeOrganizerCallback(organizerViewModel, 3));
                    Signal scrollState = model.scrollState;
                    LandscapeOrganizerAction scrollAction = new LandscapeOrganizerAction(this, 3);
                    scrollState.add(new EventDispatcher2(scrollAction, 20));
                    model.surpriseSignal.addOnce(new LandscapeOrganizerCallback(organizerViewModel, 0));
                    model.unlockSignal.add(new LandscapeOrganizerCallback(organizerViewModel, 1));
                    return;
                }
                // The organizer fragment is required at this point, since the categories fragment
                // was found inside it.
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }
    }

    /**
     * Does nothing when no organizer fragment exists. Otherwise it clears every closeSignal
     * listener, including this.action, and removes the loading and error listeners added in
     * reload.
     */
    public final void detachListeners() {
        LandscapeOrganizerFragment fragment = findOrganizerFragment();
        if (fragment == null) {
            return;
        }
        Lazy mainLazy = MainDispatcherHolder.mainLazy;
        ((LandscapeOrganizerViewModel) ResultUtils.createProvider(fragment, WeatherUtils.getMainModel()).getOrCreateViewModel(ClassRefs.getKClass(LandscapeOrganizerViewModel.class))).closeSignal.removeAll();
        fragment.loadingState.remove(loadingListener);
        fragment.errorState.remove(errorListener);
    }

    /**
     * The categories fragment lives in the organizer fragment's child manager. Without an
     * organizer fragment the result is null.
     */
    public final LandscapeCategoryItemsFragment findCategoriesFragment() {
        Fragment organizerFragment = findOrganizerFragment();
        if (organizerFragment == null) {
            return null;
        }
        return (LandscapeCategoryItemsFragment) organizerFragment.getChildFragmentManager().findFragmentById(R.id.landscape_categories_fragment);
    }

    public final LandscapeOrganizerFragment findOrganizerFragment() {
        return (LandscapeOrganizerFragment) mainFragment.getChildFragmentManager().findFragmentById(R.id.landscape_organizer_container);
    }

    /**
     * The steps run in this order: clear the pending flag, log the screen view, hide the fragment,
     * drop it if it is stale, then either store the result or deliver it.
     */
    public final void onOrganizerResult(LandscapeOrganizerResult result) {
        resultPending = false;
        RsFirebaseAnalytics analytics = AuthorLandscapeState.analytics;
        // Analytics must have been initialized earlier. Otherwise throwUninitialized is reached
        // before any fragment work.
        if (analytics == null) {
            AppUtilsKt.throwUninitialized("analytics");
            throw null;
        }
        MainFragment mainFragment = this.mainFragment;
        // requireActivity throws if the main fragment is not attached, so nothing below runs for a
        // detached fragment.
        mainFragment.requireActivity();
        analytics.logEvent("screen_view", new LinkedHashMap<>());
        FragmentManager childFragmentManager = mainFragment.getChildFragmentManager();
        Fragment organizerFragment = childFragmentManager.findFragmentById(R.id.landscape_organizer_container);
        if (organizerFragment != null && organizerFragment.isVisible()) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.hide(organizerFragment);
            transaction.setTransition(8194);
            // commitNow hides the fragment synchronously, before a possible removal and before the
            // callback runs.
            transaction.commitNow();
        }
        // A result that modified or invalidated the landscape drops the fragment, so the next open
        // builds it anew.
        if (result.isLandscapeModified || result.isInvalidated) {
            removeFragment();
        }
        // While the main fragment is inactive, the result is only kept. The closed notice, the
        // navigation-bar change and the callback are all skipped.
        if (!mainFragment.isActive) {
            this.lastResult = result;
            return;
        }
        this.lastResult = null;
        mainFragment.onLandscapeOrganizerClosed();
        if (Build.VERSION.SDK_INT >= 29) {
            ApiCompatHelper.disableNavBarContrast(mainFragment.requireActivity().getWindow());
        }
        CallbackDispatcher4 callback = this.resultCallback;
        if (callback != null) {
            callback.invoke(result);
        }
    }

    /**
     * The new organizer fragment is attached: its view model is wired to this controller.
     */
    public final void bind(LandscapeOrganizerFragment fragment) {
        attachViewModel(fragment);
    }

    /**
     * onResult and onAction are overwritten on every call. The close action is added only when
     * absent, so repeated binds never register it twice.
     */
    public final void attachViewModel(Fragment fragment) {
        Lazy mainLazy = MainDispatcherHolder.mainLazy;
        LandscapeOrganizerViewModel organizerViewModel = (LandscapeOrganizerViewModel) ResultUtils.createProvider(fragment, WeatherUtils.getMainModel()).getOrCreateViewModel(ClassRefs.getKClass(LandscapeOrganizerViewModel.class));
        organizerViewModel.onResult = new LandscapeOrganizerAction(this, 1);
        organizerViewModel.onAction = new DeferredAction5(this, 17);
        Signal state = organizerViewModel.closeSignal;
        LandscapeOrganizerAction action = this.action;
        if (!state.has(action)) {
            state.add(action);
        }
    }

    /**
     * Logs, then does nothing if no organizer fragment exists. Listeners are detached before the
     * fragment goes, so the old view model no longer calls back here.
     */
    public final void removeFragment() {
        MpLoggerKt.logTagged("LandscapeOrganizerController", "removeLandscapeOrganizer");
        if (findOrganizerFragment() == null) {
            return;
        }
        detachListeners();
        FragmentManager childFragmentManager = mainFragment.getChildFragmentManager();
        FragmentTransaction transaction = CommonHelpers.newTransaction(childFragmentManager, childFragmentManager);
        LandscapeOrganizerFragment fragment = findOrganizerFragment();
        if (fragment != null) {
            transaction.remove(fragment);
            // commitNowAllowingStateLoss removes the fragment at once, even after the host's state
            // has been saved.
            transaction.commitNowAllowingStateLoss();
            return;
        }
        // This is reached only if the fragment vanished between the check above and this lookup.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }

    /**
     * The organizer's landscapes changed elsewhere: the kept organizer fragment is stale and is
     * dropped, so the next open builds it anew.
     */
    public final void invalidate() {
        removeFragment();
    }

    /**
     * Rebuilds the open organizer: the fragment is replaced by a new one with the same arguments.
     */
    public final void reload() {
        LandscapeOrganizerFragment oldFragment = findOrganizerFragment();
        if (oldFragment == null) {
            return;
        }
        // The arguments are captured before removal, so the new fragment opens with the same
        // settings.
        Bundle arguments = oldFragment.getArguments();
        removeFragment();
        openCount++;
        LandscapeOrganizerFragment fragment = new LandscapeOrganizerFragment();
        fragment.setArguments(arguments);
        // The new fragment gets the attach, detach, loading and error hooks before it is added.
        // The loading and error listeners are the ones detachListeners later removes.
        fragment.attachState.add(new EventDispatcher2(new ActionLambda2(22, this, fragment), 20));
        fragment.detachSignal.add(new OrganizerCloseListener(this, 0));
        fragment.loadingState.add(loadingListener);
        fragment.errorState.add(errorListener);
        FragmentTransaction transaction = mainFragment.getChildFragmentManager().beginTransaction();
        transaction.add(R.id.landscape_organizer_container, fragment);
        // Unlike the synchronous removal above, the add is committed asynchronously.
        transaction.commit();
    }

    /**
     * Does nothing without an organizer fragment. Otherwise it converts the bundle into a
     * preference store, parses the organizer parameters from it and pushes them to the view model
     * before showing the fragment.
     */
    public final void showCategories(Bundle arguments) {
        LandscapeOrganizerFragment fragment = findOrganizerFragment();
        if (fragment == null) {
            return;
        }
        Lazy mainLazy = MainDispatcherHolder.mainLazy;
        LandscapeOrganizerViewModel organizerViewModel = (LandscapeOrganizerViewModel) ResultUtils.createProvider(fragment, WeatherUtils.getMainModel()).getOrCreateViewModel(ClassRefs.getKClass(LandscapeOrganizerViewModel.class));
        LinkedHashMap argumentMap = BundleUtils.toMap(arguments);
        PreferenceStore preferenceStore = new PreferenceStore();
        preferenceStore.values.putAll(argumentMap);
        int stable = LandscapeOrganizerViewModel.$stable;
        organizerViewModel.updateOrganizerParams(LandscapeOrganizerParamsParser.fromArguments(preferenceStore));
        // The categories view model is hooked up here only when its fragment already exists.
        if (findCategoriesFragment() != null) {
            observeCategoriesViewModel();
        }
        FragmentManager childFragmentManager = mainFragment.getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.show(fragment);
        // The show is committed asynchronously, after the view model already holds the new
        // parameters.
        transaction.commit();
    }
}
