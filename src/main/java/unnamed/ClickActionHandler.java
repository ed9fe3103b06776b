/*
 * Serves as one dialog click listener for several dialogs. The kind chosen at construction selects
 * the reaction, and first and second carry that reaction's context objects. For list dialogs, the
 * clicked position n indexes into the array or list held in second. The reactions cover an
 * update-guide action, a background location prompt, source and item choices, opening settings,
 * showing a permission dialog, picking a location and choosing a widget option.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

import yo.host.ui.landscape.LandscapeOrganizerFragment;
import yo.lib.mp.model.YoModel;

public final class ClickActionHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            case 0: {
                final FlexibleUpdateGuide flexibleUpdateGuide = (FlexibleUpdateGuide)this.first;
                final String s = (String)this.second;
                // Forwards the stored string to the update guide's controller.
                flexibleUpdateGuide.getGuideState().getController().handle(s);
                break;
            }
            case 1: {
                final BackgroundLocationPrompt promptState = (BackgroundLocationPrompt)this.first;
                final Activity activity = (Activity)this.second;
                // Below API level 30 it opens the settings screen and records result code 3. From
                // 30 on, it asks the host for background location with request code 2, and the
                // handler receives the result.
                if (Build.VERSION.SDK_INT < 30) {
                    activity.startActivity(AppContainer.createSettingsIntent(activity));
                    promptState.setResultCode(3);
                    break;
                }
                promptState.host.requestPermissions(2, new String[] { "android.permission.ACCESS_BACKGROUND_LOCATION" }, new PermissionResultHandler2(1, promptState, activity));
                break;
            }
            case 3: {
                final ScopeInitializer callback = (ScopeInitializer)this.first;
                final NamedIndex[] items = (NamedIndex[])this.second;
                // Dismisses first, then passes the chosen item's count to the callback.
                dialogInterface.dismiss();
                callback.invoke(items[n].count);
                break;
            }
            case 4: {
                final Fragment landscapeOrganizerFragment = (LandscapeOrganizerFragment)this.first;
                final Integer requestCode = (Integer)this.second;
                // Opens settings for a result under the request code carried in second.
                landscapeOrganizerFragment.startActivityForResult(AppContainer.createSettingsIntent(landscapeOrganizerFragment.requireActivity()), requestCode.intValue());
                break;
            }
            case 5: {
                final LandscapeOrganizerFragment landscapeOrganizerFragment2 = (LandscapeOrganizerFragment)this.first;
                final PermissionRequest pageData = (PermissionRequest)this.second;
                landscapeOrganizerFragment2.showPermissionDialog(pageData);
                break;
            }
            case 2: {
                final SourceChoiceDialogFragment sourceChoiceDialogFragment = (SourceChoiceDialogFragment)this.first;
                final NamedIndex[] items = (NamedIndex[])this.second;
                dialogInterface.dismiss();
                final LandscapeOrganizerViewModel landscapeOrganizerViewModel = sourceChoiceDialogFragment.viewModel;
                // A viewModel that was never set throws as uninitialized.
                if (landscapeOrganizerViewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                final ObservableValue2 observableValue2 = landscapeOrganizerViewModel.currentLandscapeState;
                final LandscapeEditController editLandscapeController = landscapeOrganizerViewModel.editLandscapeController;
                final NamedIndex namedIndex = items[n];
                final int count = namedIndex.count;
                // The item's count selects the action. 0 opens the camera (finish result 15), 1
                // browses for a photo (finish result 16), and 2 opens the gallery request with
                // flags 4. Any other count throws "Unknown item <count>".
                if (count != 0) {
                    if (count != 1) {
                        if (count == 2) {
                            MpLoggerKt.log("LandscapeOrganizerViewModel", "onBrowseClick");
                            final TypeDescriptor2 landscapeGalleryRequest = new TypeDescriptor2(0, 3);
                            landscapeGalleryRequest.flags = 4;
                            landscapeOrganizerViewModel.getOnOpenActivity().invoke(landscapeGalleryRequest);
                        } else {
                            Checks.throwError(StringConcat.appendInt(count, "Unknown item "));
                        }
                    } else {
                        // With an edit pending, clears the current landscape value and logs the
                        // analytics event when analytics exists.
                        if (editLandscapeController.hasPendingEdit) {
                            observableValue2.setValue(null);
                            final RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                            if (analytics != null) {
                                analytics.logEvent2("lo_discovery_browse_for_photo", null);
                            }
                        }
                        LandscapeOrganizerViewModel.finishWithResult$lambda$1(landscapeOrganizerViewModel, 16);
                    }
                } else {
                    if (editLandscapeController.hasPendingEdit) {
                        observableValue2.setValue(null);
                        final RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                        if (analytics != null) {
                            analytics.logEvent2("lo_discovery_open_camera", null);
                        }
                    }
                    LandscapeOrganizerViewModel.finishWithResult$lambda$1(landscapeOrganizerViewModel, 15);
                }
                break;
            }
            case 6: {
                final BooleanRef booleanRef = (BooleanRef)this.first;
                final LocationInfo info = (LocationInfo)this.second;
                // Flags for the creator of the dialog that a location was picked. The selection
                // only takes effect at apply, after geo location is turned off and the location is
                // selected.
                booleanRef.value = true;
                final YoModel instance = YoModel.INSTANCE;
                instance.getLocationManager().setGeoLocationEnabled(false);
                instance.getLocationManager().select(info);
                instance.getLocationManager().apply();
                break;
            }
            default: {
                // Every kind without a case lands here: it reports the widget option at position
                // n, then dismisses.
                final MultiPanelController multiPanelController = (MultiPanelController)this.first;
                final ArrayList optionList = (ArrayList)this.second;
                multiPanelController.onWidgetSelected((WidgetOption)optionList.get(n));
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
