/*
 * Hosts a LocationFragment that gets this activity's intent extras as its arguments. The base
 * activity is given asynchronous model access and a resource id, and the content layout is set
 * once the activity reports it is ready.
 */
package yo.location.ui.mp.properties;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.BaseActivity;
import unnamed.LocationFragment;

import yo.lib.mp.model.YoModel;

public final class LocationPropertiesActivity extends BaseActivity {
    public LocationPropertiesActivity() {
        super(YoModel.buildAsyncAccess(), 2131362295);
    }

    @Override
    public final void onActivityReady(Bundle bundle) {
        setContentView(2131558668);
    }


    @Override
    public final Fragment createFragment() {
        Fragment locationFragment = new LocationFragment();
        locationFragment.setArguments(getIntent().getExtras());
        return locationFragment;
    }
}
