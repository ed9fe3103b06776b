/*
 * Hosts the same landscape card fragment with the intent's extras as arguments and sets the same
 * content layout as the non-dialog card activity. Unlike that activity, it gives the base class an
 * access object from YoModel.buildAsyncAccess instead of a task queue.
 */
package yo.host.ui.landscape.card;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import unnamed.BaseActivity;
import unnamed.LandscapeCardFragment;

import yo.lib.mp.model.YoModel;

public final class LandscapeCardDialogActivity extends BaseActivity {
   public LandscapeCardDialogActivity() {
      super(YoModel.buildAsyncAccess(), 2131362295);
   }

   @Override
   public final Fragment createFragment() {
      LandscapeCardFragment fragment = new LandscapeCardFragment();
      Bundle extras = LandscapeCardDialogActivity.this.getIntent().getExtras();
      fragment.setArguments(extras);
      return fragment;
   }

   @Override
   public final void onActivityReady(Bundle bundle) {
      this.setContentView(2131558575);
   }
}
