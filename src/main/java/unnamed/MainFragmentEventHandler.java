/*
 * One handler class serves many MainFragment callbacks. eventType is fixed at construction and
 * selects the branch of onEvent that runs, and each branch casts the event to the type it expects.
 * The branches cover toasts, alarm starts, location-search refreshes, configuration changes,
 * picked and taken photos, location changes, and results from the location properties, settings
 * and sky eraser screens. They also cover render requests, system UI visibility and touches; any
 * other type handles a help dialog's dismissal. Most branches read or update shared fields of the
 * fragment, such as appReady, pendingAlarm, pendingMenuAction and lastTakePictureUri.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.activity.MainActivity;
import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.storage.YoStorage;

public final class MainFragmentEventHandler implements EventHandler5 {
    /**
     * Selects the branch in onEvent: the values 0 to 14 each have their own case, and any other
     * value falls through to the help-dialog dismissal.
     */
    public final int eventType;
    public final MainFragment fragment;

    public MainFragmentEventHandler(MainFragment fragment, int type) {
        this.eventType = type;
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(Object event) {
        MainFragment fragment = this.fragment;
        switch (this.eventType) {
            case 0: {
                ToastMessage message = (ToastMessage) event;
                // Calling getClass() acts as a null check: a null event throws
                // NullPointerException here, before it is used.
                message.getClass();

                // longDuration selects Toast.LENGTH_LONG instead of LENGTH_SHORT.
                Toast.makeText(fragment.getActivity(), message.text, message.longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                AlarmStartEvent alarm = (AlarmStartEvent) event;
                alarm.getClass();
                MpLoggerKt.log("MainFragment", "onAlarmStarted id=" + alarm.id + ", appReady=" + fragment.appReady);
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                activity.getClass();
                // Only a MainActivity takes the alarm wake lock, and only when FullWakeLockHolder
                // reports that none is held, so a second alarm does not acquire it again.
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.wakeLockHolder.getClass();
                    if (!FullWakeLockHolder.isHeld()) {
                        mainActivity.acquireAlarmWakeLock();
                    }
                }
                // When the app is ready, the alarm id goes straight to the alarm controller, which
                // requires the host model to have finished loading. A null controller means the
                // alarm is dropped.
                if (fragment.appReady) {
                    AlarmClockController alarmController = fragment.alarmClockController;
                    if (alarmController != null) {
                        if (AuthorLandscapeState.isLoadFinished()) {
                            alarmController.handleAlarmStart(alarm.id);
                        } else {
                            ThrowHelpers.throwIllegalState("HostModel is not loaded yet");
                        }
                    }
                } else {
                    Intent intent = fragment.pendingIntent;
                    // When the app is not ready, the alarm is stored in pendingAlarm. The
                    // exception is a pendingIntent carrying the alarm-triggered action, in which
                    // case nothing is stored.
                    if (intent == null || !AppUtilsKt.equalsNullSafe(intent.getAction(), "com.trigg.alarmclock.ACTION_ALARM_TRIGGERED")) {
                        MpLoggerKt.log("MainFragment", "onAlarmStarted: setting as pending");
                        fragment.pendingAlarm = alarm;
                    }
                }
                break;
            }
            case 2: {
                IntentExtras result = (IntentExtras) event;
                result.getClass();

                LocationSearchFragment locationSearchFragment = fragment.getLocationSearchFragment();
                if (locationSearchFragment != null) {
                    LocationSearchController controller = locationSearchFragment.controller;
                    if (controller != null) {
                        // Both calls run only when a search fragment and its controller exist, and
                        // they must be made on the main thread.
                        Threads.assertMainThread();
                        controller.updateLocationPermission();
                        controller.startTimeTicker();
                    }
                }
                break;
            }
            case 3: {
                ((ConfigurationHolder) event).getClass();
                // Forwards the configuration change to the layout controller; the event's content
                // is not read.
                fragment.getWindowController().layoutController.onConfigurationChanged();
                break;
            }
            case 4: {
                IntentExtras result = (IntentExtras) event;
                result.getClass();

                // A picked photo's URI starts the landscape wizard with WizardFinishCallback mode
                // 0. With no intent or no data, the landscape organizer opens instead.
                Intent intent2 = result.intent;
                if (intent2 != null) {
                    Uri uri2 = intent2.getData();
                    if (uri2 != null) {
                        MpLoggerKt.log("AuthorLandscape.Wizard", "picked photo " + uri2);
                        YoWindowApp windowController = fragment.getWindowController();
                        windowController.getEditLandscapeController().startWizard(new WizardParams(Objects.requireNonNull(uri2.toString())), new WizardFinishCallback(fragment, 0));
                        break;
                    }
                }
                YoWindowApp windowController = fragment.getWindowController();
                YoWindowApp.openLandscapeOrganizerWithDefaults(windowController, null, null, null, 7);
                break;
            }
            case 5: {
                Event changeEvent = (Event) event;
                changeEvent.getClass();

                Object data = changeEvent.data;
                data.getClass();

                // The window's location model's change (its changeEvents, WeatherUpdate).
                WeatherUpdate headerData = (WeatherUpdate) data;
                // Only a home or selection change schedules the fragment task on the main thread: a
                // selection is forceUpdate (ApplySettingsAction); a refresh's all is none.
                if (headerData.home || headerData.forceUpdate) {
                    // The MainFragmentTask in mode 8 is posted rather than run directly, so it
                    // executes after this change event has been handled.
                    EngineLocator.main().post(new MainFragmentTask(fragment, 8));
                }
                break;
            }
            case 6: {
                IntentExtras result = (IntentExtras) event;
                result.getClass();

                Object firstArg = result.args[0];
                firstArg.getClass();

                // args[0] must be a non-null Boolean. When it is true, the fragment is told that a
                // native activity has closed.
                boolean afterNativeWindow = ((Boolean) firstArg);
                MpLoggerKt.log("onLocationPropertiesResult, isAfterNativeWindow=" + afterNativeWindow);
                if (afterNativeWindow) {
                    fragment.onAfterNativeActivityClosed2();
                }

                Intent resultIntent = result.intent;
                BaseBundle extras = resultIntent != null ? resultIntent.getExtras() : null;
                // Without an intent that carries extras, nothing else happens. Otherwise the
                // location manager is refreshed and applied before the search list is touched.
                if (resultIntent == null || extras == null) {
                    return;
                }

                AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
                LocationManager2 locationManager = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
                locationManager.refresh();
                locationManager.apply();

                LocationSearchFragment searchFragment = fragment.getLocationSearchFragment();
                if (searchFragment != null && searchFragment.isVisible()) {
                    LocationSearchController controller = searchFragment.controller;
                    // When the search fragment is visible, extra_location_id is required, and a
                    // missing id throws.
                    String locationId = extras.getString("extra_location_id");
                    if (locationId != null) {
                        boolean homeChanged = extras.getBoolean("exta_location_changed", false);
                        boolean renamed = extras.getBoolean("extra_location_renamed", false);
                        ObservableValue2 itemsState = controller.itemsState;
                        Threads.assertMainThread();
                        MpLoggerKt.log("LocationSearchController", "onLocationPropertiesFinish: location=" + locationId + ", homeChanged=" + homeChanged + ", renamed=" + renamed);
                        // A home change marks a pending selection, updates the location permission
                        // and starts the time ticker. A rename on its own rebuilds the list and
                        // scrolls to the renamed row, and with neither flag nothing more happens.
                        if (homeChanged) {
                            controller.pendingSelect = true;
                        }
                        if (homeChanged) {
                            controller.updateLocationPermission();
                        }

                        if (homeChanged) {
                            controller.startTimeTicker();
                        } else {
                            if (renamed) {
                                ArrayList items = controller.composeItemList2();
                                String resolvedId = controller.getLocationStore().resolveId(locationId);
                                // Stays -1 when no LocationItem matches the resolved id, and -1 is
                                // then dispatched as the scroll target. For items [header, A, B]
                                // where B matches, the index is 2.
                                int selectedIndex = -1;

                                for (int index = 0, size = items.size(); index < size; ++index) {
                                    ListEntry item = (ListEntry) items.get(index);
                                    if (item instanceof LocationItem && AppUtilsKt.equalsNullSafe(resolvedId, ((LocationItem) item).locationId)) {
                                        selectedIndex = index;
                                        break;
                                    }
                                }

                                ((List<ListEntry>) itemsState.value).clear();
                                ((List<ListEntry>) itemsState.value).addAll(items);
                                // The list held in itemsState has already been replaced in place,
                                // so the dispatched index refers to the new contents.
                                controller.scrollEvent.dispatch(selectedIndex);
                                break;
                            }
                        }
                    } else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                    }
                }

                return;
            }
            case 7: {
                fragment.applySystemUiVisibility();
                break;
            }
            case 8: {
                IntentExtras result = (IntentExtras) event;
                result.getClass();

                // When flag is set and a picture URI was saved, the URI is cleared before the
                // wizard starts with callback mode 1, so it is used only once. A set flag with no
                // URI does nothing, and an unset flag opens the landscape organizer.
                if (result.flag) {
                    String pictureUri;
                    if ((pictureUri = fragment.lastTakePictureUri) != null) {
                        MpLoggerKt.log("AuthorLandscape.Wizard", "picked photo " + pictureUri);
                        fragment.lastTakePictureUri = null;
                        YoWindowApp windowController = fragment.getWindowController();
                        windowController.getEditLandscapeController().startWizard(new WizardParams(pictureUri), new WizardFinishCallback(fragment, 1));
                    }
                } else {
                    YoWindowApp windowController = fragment.getWindowController();
                    YoWindowApp.openLandscapeOrganizerWithDefaults(windowController, null, null, null, 7);
                }

                return;
            }
            case 9: {
                IntentExtras result = (IntentExtras) event;
                result.getClass();

                Object firstArg = result.args[0];
                firstArg.getClass();

                boolean afterNativeWindow = ((Boolean) firstArg);
                // count carries the result code. While the fragment is not resumed, the code is
                // kept in pendingMenuAction instead of being handled now.
                int resultCode = result.count;

                if (!fragment.resumed) {
                    fragment.pendingMenuAction = resultCode;
                } else {
                    fragment.handleSettingsResult(resultCode);
                }

                MpLoggerKt.log("onSettingsActivityResult, isAfterNativeWindow=" + afterNativeWindow);
                // The settings result is handled or stored first, and only then is the
                // native-activity close reported.
                if (afterNativeWindow) {
                    fragment.onAfterNativeActivityClosed2();
                }

                break;
            }
            case 10: {
                ((EventWrapper) event).getClass();
                ((AndroidGlView) fragment.getWindowController().getGlView()).surfaceView.requestRender();
                boolean debugLogged = AnalyticsAsserts.debugLogged;
                break;
            }
            case 11: {
                IntentExtras result = (IntentExtras) event;
                result.getClass();

                Object firstArg = result.args[0];
                firstArg.getClass();

                boolean afterNativeWindow = ((Boolean) firstArg);
                MpLoggerKt.log("onSkyEraserResult, isAfterNativeWindow=" + afterNativeWindow);
                if (afterNativeWindow) {
                    fragment.onAfterNativeActivityClosed2();
                }

                int resultCode = result.count;
                Intent resultIntent = result.intent;
                // Only a result intent with code -1 counts; SkyEraserResultCallback sends -1 when
                // it finishes successfully. Such a result records that a photo landscape was made,
                // both in settings and, when analytics exist, as a user property.
                if (resultIntent != null && resultCode == -1) {
                    AppSettings.generalGroup.setPhotoLandscapeMade(true);
                    RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    if (analytics != null) {
                        analytics.getAnalytics().setUserProperty("photo_landscape_made", "true");
                    }
                    String dataString = resultIntent.getDataString();

                    // Unless param_landscape_updated is true, nothing more happens. When it is
                    // true, the intent's data string must be present, or the branch throws.
                    if (!resultIntent.getBooleanExtra("param_landscape_updated", false)) {
                        break;
                    }

                    if (dataString != null) {
                        // The organizer is invalidated before the landscape is selected. SAF
                        // landscape storage is initialized only when SAF is available and the
                        // storage has not been initialized yet.
                        fragment.getLandscapeOrganizerController().invalidate();
                        YoWindowApp windowController = fragment.getWindowController();
                        windowController.selectLandscape(dataString, "location");
                        if (YoStorage.isSafAvailable()) {
                            if (!YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).isInitialized()) {
                                fragment.getWindowController().initLandscapeStorage();
                            }
                        }

                        break;
                    }

                    ThrowHelpers.throwIllegalState("Required value was null.");
                }

                break;
            }
            case 12: {
                ((IntentExtras) event).getClass();
                fragment.onAfterNativeActivityClosed2();
                break;
            }
            case 13: {
                ((RsTimer) event).getClass();
                // A timer event reapplies system UI visibility, in the same way as eventType 7.
                fragment.applySystemUiVisibility();
                break;
            }
            case 14: {
                ((TouchEvent) event).getClass();
                // A touch restarts the hide-system-UI timer only once the app is ready. In every
                // case the touch time is recorded in lastLaunchTime.
                if (fragment.appReady) {
                    RsTimer timer = fragment.hideSystemUiTimer;
                    if (timer == null) {
                        // An unset timer is reported as uninitialized, and the throw null that
                        // follows stops the branch from continuing.
                        AppUtilsKt.throwUninitialized("hideSystemUiTimer");
                        throw null;
                    } else {
                        timer.restart();
                    }
                }

                fragment.lastLaunchTime = System.currentTimeMillis();
                break;
            }
            default: {
                // This handler removes itself from dismissSignal, so it runs once for each
                // registration, and then the popup close is reported to the fragment. A missing
                // helpController is reported as uninitialized.
                HelpDialogController dialogController = fragment.helpController;
                if (dialogController == null) {
                    AppUtilsKt.throwUninitialized("helpController");
                    throw null;
                } else {
                    dialogController.dismissSignal.removeListener(this);
                    fragment.onAfterNativePopupClosed2();
                }

                return;
            }
        }
    }
}
