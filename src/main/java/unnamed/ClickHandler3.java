/*
 * Routes clicks for many unrelated screens through one View.OnClickListener: the constructor
 * stores an int type plus a target and an argument object, and onClick switches on type, casts
 * both objects to the classes that branch expects and passes the click on to them. Types 0 to 19
 * have their own cases, and every other value falls into the default branch, which treats target
 * as a ThemeSettingsPanel. Whoever creates an instance must pair the type with objects of the
 * matching classes, or the casts throw ClassCastException at click time. The handler keeps no
 * state beyond its three final fields, so every effect lands on the target, the argument or
 * objects reachable from them.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.appdistribution.impl.FeedbackActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.activity.guide.NewLandscapeFragment;
import yo.alarm.lib.widget.ActionableToastBar;
import yo.host.ui.landscape.CategoryViewHolder;
import yo.lib.mp.model.YoModel;
import yo.ui.settings.WeatherSettingsActivity;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int type;
    /**
     * Receiver of the action; its required class depends on type, for example an
     * ActionableToastBar for type 0 and a Snackbar for type 16.
     */
    public final Object target;
    /**
     * Second object of the action, cast per type; in type 16 it is the listener the click is
     * passed to, and in type 13 it is the dialog to dismiss.
     */
    public final Object argument;

    public ClickHandler3(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int i = 1;
        int i2 = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (i2) {
            case 0:
                // Commits an alarm add from the toast bar: the DispatchRunnable carries the
                // fragment in first and the AlarmEditor in second.
                ActionableToastBar actionableToastBar = (ActionableToastBar) target;
                DispatchRunnable dispatchRunnable = (DispatchRunnable) argument;
                int toastState = ActionableToastBar.STATE_FLAGS;
                actionableToastBar.getClass();
                AlarmClockFragment alarmClockFragment = (AlarmClockFragment) dispatchRunnable.first;
                AlarmEditor alarmEditor = (AlarmEditor) dispatchRunnable.second;
                Uri uri = AlarmClockFragment.CONTENT_URI;
                // The fragment's fields are updated before the task starts: the editor becomes
                // addedAlarm, and any pending delete and the undo display are cleared.
                alarmClockFragment.addedAlarm = alarmEditor;
                alarmClockFragment.deletedAlarm = null;
                alarmClockFragment.undoShowing = false;
                if (DebugFlags.debugEnabled) {
                    DebugLog.logFormatted("AlarmClock", "asyncAddAlarm: %s", new Object[]{alarmEditor});
                }
                // The task gets the application context rather than the activity; the fragment
                // must still be attached here because getActivity() is dereferenced.
                new AddAlarmTask(alarmClockFragment, alarmClockFragment.getActivity().getApplicationContext(), alarmEditor).execute(new Void[0]);
                // The bar is hidden only after the add task has been started.
                actionableToastBar.hide(true);
                return;
            case 1:
                OptionViewHolder optionViewHolder = (OptionViewHolder) target;
                ChoiceItem choiceItem = (ChoiceItem) argument;
                // A layout position of -1 means the holder has no position; the click is then
                // dropped and reported as a RuntimeException, with the item string set as a custom
                // key, instead of reaching the listener.
                if (optionViewHolder.getLayoutPosition() == -1) {
                    CrashlyticsReporter.setCustomKey("providerListItem", choiceItem.toString());
                    CrashlyticsReporter.logException(new RuntimeException("Invalid position index"));
                    return;
                }
                ItemClickHandler3 onClick = optionViewHolder.clickListener;
                if (onClick != null) {
                    // The position is read again at dispatch time and boxed for the listener; a
                    // null clickListener makes the click a no-op.
                    onClick.invoke(Integer.valueOf(optionViewHolder.getLayoutPosition()));
                    return;
                }
                return;
            case 2:
                String str = (String) target;
                View.OnClickListener onClickListener = (View.OnClickListener) argument;
                // Logs the tag string, then hands the same clicked view to the wrapped listener
                // unchanged.
                DebugLog.logTaggedMp("EditorFragment", "onClick: %s", str);
                onClickListener.onClick(view);
                return;
            case 3:
                // Delegates to the static helper on FeedbackActivity with the image, the check box
                // and the clicked view.
                FeedbackActivity.k((ImageView) target, (CheckBox) argument, view);
                return;
            case 4:
                RateAppHelper rateAppHelper = (RateAppHelper) target;
                float rating = ((RatingBar) argument).getRating();
                MainFragment mainFragment = rateAppHelper.fragment;
                // A rating of 0 counts like a high rating. With minRating 4, ratings of 0, 4 and 5
                // open the store rating and stamp the rate-click time, while 3.5 sends a support
                // report instead.
                if (rating == 0.0f || rating >= rateAppHelper.minRating) {
                    AppSettings.generalGroup.setRateClickedGmt(Clock2.getCurrentTime());
                    mainFragment.openStoreRating();
                } else {
                    ((DiagnosticReport) mainFragment.getWindowController().lazyNotifications.getValue()).sendSupportReport();
                }
                AppCompatDialog dialog = rateAppHelper.dialog;
                if (dialog == null) {
                    AppUtilsKt.throwUninitialized("dialog");
                    throw null;
                }
                dialog.dismiss();
                JsonTreeNode jsonTreeNode = AppSettings.generalGroup;
                long currentTime = Clock2.getCurrentTime();
                // The old and new times reach invalidateOnChange before the static field is
                // overwritten, so rateSeenGmt still holds the old value during that call.
                jsonTreeNode.invalidateOnChange(Long.valueOf(AppSettings.rateSeenGmt), Long.valueOf(currentTime));
                AppSettings.rateSeenGmt = currentTime;
                AppCompatDialog dialog2 = rateAppHelper.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                } else {
                    AppUtilsKt.throwUninitialized("dialog");
                    throw null;
                }
            case 5:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) target;
                ItemCategory category = (ItemCategory) argument;
                LandscapeOrganizerViewModel landscapeOrganizerViewModel = categoryViewHolder.fragment.viewModel;
                landscapeOrganizerViewModel.getClass();
                MpLoggerKt.printWithTag("LandscapeOrganizerViewModel", "onMoreClick: " + category);
                ActionModeController actionModeController = landscapeOrganizerViewModel.galleryDiscoveryController;
                // While the discovery controller's menu is visible, the click only ends the action
                // mode and nothing is dispatched.
                if (((MenuFlags) actionModeController.menuState.value).visible) {
                    actionModeController.finishActionMode();
                    return;
                }
                // Large categories are passed on without their items
                ItemCategory copy = category.items.size() > 500 ? new ItemCategory(category.id, category.title) : category.copy();
                // The params must be set before a more-click; both reads below throw through
                // throwUninitialized while they are still null.
                LandscapeOrganizerParams organizerParams = landscapeOrganizerViewModel._landscapeOrganizerParams;
                if (organizerParams == null) {
                    AppUtilsKt.throwUninitialized("_landscapeOrganizerParams");
                    throw null;
                }
                String id = organizerParams.resolveLocationInfo().getId();
                LandscapeOrganizerParams organizerParams2 = landscapeOrganizerViewModel._landscapeOrganizerParams;
                if (organizerParams2 == null) {
                    AppUtilsKt.throwUninitialized("_landscapeOrganizerParams");
                    throw null;
                }
                boolean z = organizerParams2.geoLocationHome;
                // The store carries three entries: the location id, the geo-location flag, and the
                // category as a JSON string under categoryItem.
                PreferenceStore preferenceStore = new PreferenceStore();
                Map map = preferenceStore.values;
                map.put("locationId", id);
                map.put("isGeoLocation", Boolean.valueOf(z));
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // The keys are fixed strings that do not all match the fields they hold; for
                // example, visible is written under showThumbnails and sortOrder under layoutType.
                // Keep each pairing when editing.
                JsonUtils.putString(linkedHashMap, "id", copy.id);
                JsonUtils.putString(linkedHashMap, "title", copy.title);
                JsonUtils.putBoolean(linkedHashMap, "showThumbnails", copy.visible);
                JsonUtils.putBoolean(linkedHashMap, "showLink", copy.pinned);
                JsonUtils.putBoolean(linkedHashMap, "showRestore", copy.locked);
                JsonUtils.putBoolean(linkedHashMap, "showAdd", copy.expanded);
                JsonUtils.putBoolean(linkedHashMap, "isNew", copy.isNew);
                JsonUtils.putBoolean(linkedHashMap, "isPremium", copy.isPremium);
                JsonUtils.putInt(linkedHashMap, "layoutType", copy.sortOrder);
                // putLong takes the key first and the map last, unlike the other put helpers.
                JsonUtils.putLong("age", copy.updatedAt, linkedHashMap);
                JsonUtils.putString(linkedHashMap, "bannerAdId", copy.bannerAdId);
                JsonUtils.putBoolean(linkedHashMap, "isServerCategory", copy.starred);
                JsonUtils.putBoolean(linkedHashMap, "showMore", copy.active);
                ArrayList arrayList = new ArrayList(copy.items.size());
                Iterator it = ((List) copy.items).iterator();
                while (it.hasNext()) {
                    arrayList.add(((LandscapeViewItem) it.next()).toJsonObject());
                }
                // The items are serialized to a JSON array and stored as a string value, so the
                // category JSON nests an encoded string rather than an array. The whole object is
                // then encoded again as a string.
                JsonUtils.putString(linkedHashMap, "items", JsonUtils.jsonToString(new kotlinx.serialization.json.JsonArray(arrayList)));
                map.put("categoryItem", JsonUtils.jsonToString(new kotlinx.serialization.json.JsonObject(linkedHashMap)));
                // Publishing the store through sectionState is the only output of this branch.
                landscapeOrganizerViewModel.sectionState.dispatch(preferenceStore);
                return;
            case 6:
                LandscapeItemAdapter landscapeItemAdapter = (LandscapeItemAdapter) target;
                ItemKey2 itemKey2 = (ItemKey2) argument;
                // Passes the position and orientation held in the ItemKey2 to the adapter's
                // callbacks.
                landscapeItemAdapter.callbacks.onItemClick(itemKey2.position, itemKey2.orientation);
                return;
            case 7:
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) target;
                LandscapeViewItem landscapeViewItem = (LandscapeViewItem) argument;
                // Uses the holder's layout position at click time together with the item bound
                // into this handler.
                itemViewHolder2.bindingDelegate.onItemClick(itemViewHolder2.getLayoutPosition(), landscapeViewItem);
                return;
            case 8:
                LocationInfoLoadFragment locationInfoLoadFragment = (LocationInfoLoadFragment) target;
                RetryCallback retryCallback = (RetryCallback) argument;
                // The loading title is stored on the fragment and, when a title callback is set,
                // pushed into its title view; that callback must be a SearchOrbFocusHelper for the
                // cast to hold.
                String title = (locationInfoLoadFragment.title = locationInfoLoadFragment.getLoadingTitle());
                BooleanCallback2 booleanCallback = locationInfoLoadFragment.titleCallback;
                if (booleanCallback != null) {
                    ((SearchOrbFocusHelper) booleanCallback).titleView.setTitle(title);
                }
                // The retry runs only when a callback was supplied, and both flags are passed as
                // true.
                if (retryCallback != null) {
                    retryCallback.onRetry(true, true);
                    return;
                }
                return;
            case 9:
                LocationAdapter navigationItemHolder = (LocationAdapter) target;
                ResourceKey resourceKey = (ResourceKey) argument;
                LocationNavigationFragment locationNavigationFragment = navigationItemHolder.fragment;
                String str2 = resourceKey.key;
                // Keys are matched exactly; any key other than the two special ones confirms the
                // selection.
                if (str2.equals("#storeShots")) {
                    YoWindowApp app = ((ToggleController) locationNavigationFragment.getParentFragment()).contentFragment.window;
                    LandscapeShotController landscapeShotController = app.rateController;
                    // The controller is created on first use and cached on the app object, so
                    // later clicks reuse it.
                    if (landscapeShotController == null) {
                        landscapeShotController = new LandscapeShotController(app);
                        app.rateController = landscapeShotController;
                    }
                    landscapeShotController.showPresetPicker();
                    return;
                }
                if (str2.equals("#debug")) {
                    MpLoggerKt.print("debug");
                    // Starts an explicit MAIN intent aimed at a fixed component in another
                    // package.
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.setClassName("com.android.tv.settings", "com.android.tv.settings.device.display.daydream.DaydreamActivity");
                    locationNavigationFragment.getActivity().startActivity(intent);
                    AppContainer.canResolveIntent(locationNavigationFragment.getActivity(), intent);
                    return;
                }
                // After confirming, the navigation panel is collapsed with animation only if the
                // parent still shows it; the parent fragment must be a ToggleController.
                locationNavigationFragment.confirmSelection();
                ToggleController toggleController = (ToggleController) locationNavigationFragment.getParentFragment();
                if (toggleController.navigationShown) {
                    toggleController.animateNavigation(false);
                    return;
                }
                return;
            case 10:
                ColorFractionViewHolder presenterViewHolder = (ColorFractionViewHolder) target;
                ControllerHolder controllerHolder = (ControllerHolder) argument;
                LocationSearchCallback locationSearchCallback = presenterViewHolder.animator;
                // Both presenter branches use the same optional animator callback and do nothing
                // when it is null; here the response carries the holder's host and the holder
                // itself.
                if (locationSearchCallback != null) {
                    locationSearchCallback.onResponse(controllerHolder.host, controllerHolder);
                    return;
                }
                return;
            case 11:
                GridRowAdapter listRowHolder = (GridRowAdapter) target;
                ViewHolderItem viewHolderItem = (ViewHolderItem) argument;
                ColorFractionViewHolder presenterViewHolder2 = listRowHolder.presenterViewHolder;
                LocationSearchCallback locationSearchCallback2 = presenterViewHolder2.animator;
                if (locationSearchCallback2 != null) {
                    // The row reaches the callback through its presenterViewHolder, passing the
                    // clicked item and that holder's helper.
                    locationSearchCallback2.onResponse(viewHolderItem.item, presenterViewHolder2.helper);
                    return;
                }
                return;
            case 12:
                NewLandscapeFragment newLandscapeFragment = (NewLandscapeFragment) target;
                LandscapeViewItem landscapeViewItem2 = (LandscapeViewItem) argument;
                // selectionPending is cleared before the item is published, and the view model
                // must be initialized or the click throws.
                newLandscapeFragment.selectionPending = false;
                NewLandscapeViewModel newLandscapeViewModel = newLandscapeFragment.viewModel;
                if (newLandscapeViewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                newLandscapeViewModel.selectionFlow.setValue(landscapeViewItem2);
                return;
            case 13:
                ChoiceDialogHandler choiceDialogHandler = (ChoiceDialogHandler) target;
                AppCompatDialog choiceDialog = (AlertDialog) argument;
                // onConfirm runs while the dialog is still showing; the dialog is dismissed
                // afterwards whenever onConfirm returns normally.
                choiceDialogHandler.onConfirm();
                choiceDialog.dismiss();
                return;
            case 14:
                MixedListAdapter mixedListAdapter = (MixedListAdapter) target;
                SelectableItem selectableItem = (SelectableItem) argument;
                ClickActionListener3 clickActionListener3 = mixedListAdapter.onFooterClick;
                if (clickActionListener3 != null) {
                    // A null footer listener makes the click a no-op.
                    clickActionListener3.invoke(selectableItem);
                    return;
                }
                return;
            case 15:
                RandomLandscapeViewHolder randomLandscapeViewHolder = (RandomLandscapeViewHolder) target;
                LandscapeViewItem landscapeViewItem3 = (LandscapeViewItem) argument;
                OrganizerCallbacks organizerCallbacks = randomLandscapeViewHolder.selectionHandler;
                int layoutPosition = randomLandscapeViewHolder.getLayoutPosition();
                // Every link from selectionHandler to the fragment's view model must be set; any
                // null link throws.
                organizerCallbacks.landscapeFragment.viewModel.onItemClick(layoutPosition, landscapeViewItem3);
                return;
            case 16:
                ((View.OnClickListener) argument).onClick(view);
                ((Snackbar) target).dismiss();
                return;
            case 17:
                StationsMapFragment stationsMapFragment = (StationsMapFragment) target;
                StationItem stationItem = (StationItem) argument;
                EditorModel editorModel = stationsMapFragment.viewModel;
                if (editorModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                String str3 = stationItem.identifier;
                // A station that isAvailable while the license is not unlimited is not returned;
                // instead its identifier is saved in lastPath, and the cursor action runs if it is
                // set.
                if (stationItem.isAvailable() && !YoModel.INSTANCE.getLicenseManager().isUnlimited()) {
                    editorModel.lastPath = str3;
                    PermissionOrUnlockAction permissionOrUnlockAction = editorModel.cursor;
                    if (permissionOrUnlockAction != null) {
                        permissionOrUnlockAction.invoke();
                        return;
                    }
                    return;
                }
                // Otherwise, when a pick host exists, the station id is returned as an extra under
                // station_id with result code -1, which is Activity.RESULT_OK, and the host
                // activity finishes.
                StationCallback stationPickHost = editorModel.previousTrack;
                if (stationPickHost != null) {
                    Map resultMap = new LinkedHashMap();
                    resultMap.put("station_id", str3);
                    androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) stationPickHost.fragment;
                    Bundle bundle = AndroidUtils.mapToBundle(resultMap);
                    Intent intent2 = new Intent();
                    intent2.putExtras(bundle);
                    Activity requireActivity = fragment.requireActivity();
                    requireActivity.setResult(-1, intent2);
                    requireActivity.finish();
                    return;
                }
                return;
            case 18:
                WeatherSettingsActivity weatherSettingsActivity = (WeatherSettingsActivity) target;
                PropertyViewState propertyViewState = (PropertyViewState) argument;
                WeatherInfoPanel weatherInfoPanel = weatherSettingsActivity.viewModel;
                if (weatherInfoPanel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                int i5 = propertyViewState.id;
                CommonUtils.logWithIndex(i5, "onPropertyClick: ", "WeatherSettingsViewModel");
                // Maps the property id to the first value sent out: 0 gives 1, 1 gives 2, 5 gives
                // 3, and any other id, for example 2, gives -1.
                if (i5 == 0) {
                    i = 1;
                } else if (i5 != 1) {
                    i = i5 != 5 ? -1 : 3;
                } else {
                    i = 2;
                }
                weatherInfoPanel.visibleChange.dispatch(new TypeDescriptor2(i, 2));
                return;
            case 19:
                PreviewViewHolder previewViewHolder = (PreviewViewHolder) target;
                WidgetOption widgetOption = (WidgetOption) argument;
                MultiActionFunction multiActionFunction = previewViewHolder.binding;
                if (multiActionFunction != null) {
                    multiActionFunction.invoke(widgetOption);
                    return;
                }
                return;
            default:
                ThemeSettingsPanel reportHost = (ThemeSettingsPanel) target;
                Object tag = ((ViewGroup) argument).getTag();
                // getClass() on a null tag throws NullPointerException, so a view group without a
                // tag fails here instead of storing null; a non-String tag fails the cast below.
                tag.getClass();
                reportHost.selectedKey = (String) tag;
                ThemeMode themeMode = reportHost.currentTheme;
                ThemeMode themeMode2 = ThemeMode.THEME_CUSTOM;
                // Selecting a color switches to THEME_CUSTOM only when another theme is active,
                // and the predefined themes are refreshed only on that switch.
                if (themeMode != themeMode2) {
                    reportHost.applyTheme(themeMode2);
                    reportHost.updatePredefinedThemes();
                }
                // Icons are refreshed and the selected key is dispatched on every click, even when
                // the theme was already custom.
                reportHost.updateIconItems();
                reportHost.colorSignal.dispatch(reportHost.selectedKey);
                return;
        }
    }
}
