/*
 * Hosts a StationsMapFragment in the container id passed to the base class. The fragment receives
 * the launching intent's extras as its arguments, and the action bar is hidden once the activity
 * is ready.
 */
package yo.weather.ui.mp.map;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.BaseActivity;
import unnamed.KeyInputHandler;
import unnamed.StationsMapFragment;

import yo.lib.mp.model.YoModel;

public final class StationsMapActivity extends BaseActivity {
   public StationsMapActivity() {
      super(YoModel.buildAsyncAccess(), 2131362295);
   }

   @Override
   public final Fragment createFragment() {
      Fragment fragment = new StationsMapFragment();
      // If the intent carries no extras, getExtras returns null and the fragment gets no
      // arguments.
      Bundle args = this.getIntent().getExtras();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public final void onActivityReady(Bundle savedInstanceState) {
      this.setContentView(2131558837);
      androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.hide();
      }

   }
}
