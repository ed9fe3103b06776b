/*
 * Opens a location search fragment in picker mode with a custom layout, and connects its snackbar
 * and select signals to callbacks that point back at this activity. Back presses go to the
 * restored search fragment if there is one, otherwise to the default handling; both paths suppress
 * the transition animation. Activity results go first to an ActivityResultController created in
 * onActivityReady, and reach the default handler only when that controller declines them.
 */
package yo.location.ui.mp.search;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.ActivityResultController;
import unnamed.BaseActivity;
import unnamed.LocationPickerCallback;
import unnamed.LocationSearchController;
import unnamed.LocationSearchFragment;
import unnamed.Signal;

import yo.lib.mp.model.YoModel;

public final class LocationPickerActivity extends BaseActivity {
   public static final int NO_FLAGS;
   public ActivityResultController activityResultController;

    static {
        NO_FLAGS = 0;
    }

    public LocationPickerActivity() {
        super(YoModel.buildAsyncAccess(), 2131362297);
    }

    /**
     * The transition override runs after either branch, so the back navigation never animates.
     */
    @Override
    public final void handleBackPress() {
        LocationSearchFragment search = (LocationSearchFragment) this.restoredFragment;
        if (search != null) {
            search.onBackPressed();
        } else {
            this.onBackPressed();
        }

        this.overridePendingTransition(0, 0);
    }

    /**
     * The result controller is created here, so onActivityResult depends on this having run first.
     */
    @Override
    public final void onActivityReady(Bundle bundle) {
        this.setContentView(2131558666);
        this.activityResultController = new ActivityResultController(1, false);
    }

    /**
     * The fragment reads picker mode and the layout id from its argument bundle. Both signals are
     * connected before the fragment is returned, so no event is missed.
     */
    @Override
    public final Fragment createFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_picker_mode", true);
        bundle.putInt("custom_layout", 2131558667);
        LocationSearchFragment controller = new LocationSearchFragment();
        controller.setArguments(bundle);
        LocationSearchController viewModel = controller.controller;
        Signal snackbarEvent = viewModel.snackbarEvent;
        LocationPickerCallback snackbarCallback = new LocationPickerCallback(this, 0);
        snackbarEvent.connect(snackbarCallback);
        Signal selectEvent = viewModel.selectEvent;
        // Both signals get a LocationPickerCallback bound to this activity; only the second
        // constructor argument differs between them (0 for snackbar, 1 for select).
        LocationPickerCallback selectCallback = new LocationPickerCallback(this, 1);
        selectEvent.connect(selectCallback);
        return controller;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ActivityResultController controller = this.activityResultController;
        // handleResult returning false means the result was not consumed here.
        if (!controller.handleResult(requestCode, resultCode, intent, null)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }
}
