/*
 * Hosts the landscape organizer fragment in the activity's placeholder container. createFragment
 * passes the launching intent's extras to the fragment as arguments and adds a click handler bound
 * to this activity to the fragment's attachState list. onActivityReady sets the layout, then, when
 * a fragment already sits in the placeholder, points its view model's onResult at a callback bound
 * to this activity.
 */
package yo.host.ui.landscape;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.AuthorLandscapeState;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter2;
import unnamed.ClassRefs;
import unnamed.ClickHandler;
import unnamed.LandscapeOrganizerViewModel;
import unnamed.ResultUtils;
import unnamed.WeatherUtils;

import yo.app.R;

public final class LandscapeOrganizerActivity extends BaseActivity {
   public LandscapeOrganizerActivity() {
      super(AuthorLandscapeState.taskQueue, R.id.fragment_placeholder);
   }

   @Override
   public final Fragment createFragment() {
      LandscapeOrganizerFragment fragment = new LandscapeOrganizerFragment();
      Bundle extras = LandscapeOrganizerActivity.this.getIntent().getExtras();
      fragment.setArguments(extras);
      ClickHandler it = new ClickHandler(LandscapeOrganizerActivity.this, 13);
      fragment.attachState.add(it);
      return fragment;
   }

   @Override
   public final void onActivityReady(Bundle bundle) {
      this.setContentView(R.layout.landscape_organizer_activity);
      Fragment f = this.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
      // If no fragment is found, no result callback is set in this call.
      if (f != null) {
         LandscapeOrganizerViewModel vm = (LandscapeOrganizerViewModel) ResultUtils.obtainProvider(
                  f, WeatherUtils.getFontFamilyResolver()).getOrCreateViewModel(ClassRefs.getOrCreateKotlinClass(LandscapeOrganizerViewModel.class));
         vm.onResult = new CallbackAdapter2(this, 14);
      }
   }
}
