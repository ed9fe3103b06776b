/*
 * Hosts a landscape card fragment: createFragment passes the launching intent's extras to it as
 * arguments, and onActivityReady only sets the content layout. The base class gets the author task
 * queue and the container id.
 */
package yo.host.ui.landscape.card;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.AuthorLandscapeState;
import unnamed.BaseActivity;
import unnamed.LandscapeCardFragment;

import yo.app.R;

public final class LandscapeCardActivity extends BaseActivity {
   public LandscapeCardActivity() {
      super(AuthorLandscapeState.taskQueue, R.id.fragment_container);
   }

   @Override
   public final Fragment createFragment() {
      LandscapeCardFragment fragment = new LandscapeCardFragment();
      Bundle extras = LandscapeCardActivity.this.getIntent().getExtras();
      fragment.setArguments(extras);
      return fragment;
   }

   @Override
   public final void onActivityReady(Bundle bundle) {
      this.setContentView(2131558575);
   }
}
