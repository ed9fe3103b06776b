/*
 * Serves LocationPickerActivity in one of three modes, and each call returns UnitValue.INSTANCE.
 * Mode 0 starts speech recognition for a descriptor whose flags equal 13, after registering a
 * mode-2 callback for the result. Mode 1 closes the picker with the chosen location, first adding
 * a new id to the recent locations. Mode 2 forwards the activity result to the restored search
 * fragment.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import yo.lib.mp.model.YoModel;
import yo.location.ui.mp.search.LocationPickerActivity;

public final class LocationPickerCallback implements ScopeInitializer {
    public final int mode;
    public final LocationPickerActivity activity;

    public LocationPickerCallback(LocationPickerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue obj2 = UnitValue.INSTANCE;
        LocationPickerActivity locationPickerActivity = this.activity;
        switch (this.mode) {
            case 0:
                TypeDescriptor2 descriptor = (TypeDescriptor2) obj;
                if (descriptor.flags == 13) {
                    Intent data = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    data.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    ActivityResultController controller = locationPickerActivity.activityResultController;
                    SignalDispatcher signal = (Signal) controller.onResult;
                    // The result callback is connected before launching, so it is already in place
                    // when the activity result is delivered.
                    LocationPickerCallback callback = new LocationPickerCallback(locationPickerActivity, 2);
                    signal.connect(callback);
                    ActivityResultController controller2 = locationPickerActivity.activityResultController;
                    int code = controller2.code;
                    DebugLog.log("ActivityResultController", "start: code=%d, %s", Integer.valueOf(code), data);
                    try {
                        // The request code comes from the controller, which ties the result back
                        // to this launch.
                        locationPickerActivity.startActivityForResult(data, code);
                    } catch (ActivityNotFoundException e2) {
                        CrashlyticsReporter.logException(e2);
                        Toast.makeText(locationPickerActivity,
                                "No activity or application found to handle"
                                .concat(data.getAction() != null ? CommonHelpers.concat2(": ", data.getAction()) : " the intent"),
                                Toast.LENGTH_SHORT).show();
                    }
                }
                return obj2;
            case 1:
                LocationInfo2 locationInfo = (LocationInfo2) obj;
                String id = locationInfo.locationId;
                boolean flag = locationInfo.flag;
                // Only a non-empty id that is not the home location is stored as a recent.
                if (id != null && id.length() != 0 && !flag) {
                    LocationManager locationManager = YoModel.INSTANCE.getLocationManager();
                    LocationManager.checkThread();
                    LocationManager.checkThread();
                    // The id is added only when it is not already in recents, so it is never
                    // duplicated; apply commits the change.
                    if (CollectionUtils.indexOf(locationManager.recents, id) == -1) {
                        locationManager.addLocations(java.util.Collections.singletonList(id), false);
                        locationManager.apply();
                    }
                }
                Intent data2 = new Intent();
                // The home flag returns "#home" in place of the id.
                data2.putExtra("locationId", flag ? "#home" : id);
                locationPickerActivity.setResult(-1, data2);
                // An empty or null id replaces the OK result (-1) with cancelled (0).
                if (TextUtils.isEmpty(id)) {
                    locationPickerActivity.setResult(0);
                }
                locationPickerActivity.finish();
                // Zero animations close the picker with no transition.
                locationPickerActivity.overridePendingTransition(0, 0);
                return obj2;
            default:
                IntentExtras extras = (IntentExtras) obj;
                androidx.fragment.app.Fragment fragment = (LocationSearchFragment) locationPickerActivity.restoredFragment;
                if (fragment != null) {
                    // The result is passed on under request code 13, with extras.count as the
                    // result code.
                    fragment.onActivityResult(13, extras.count, extras.intent);
                }
                return obj2;
        }
    }
}
