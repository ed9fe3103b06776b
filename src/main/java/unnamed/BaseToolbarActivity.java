/*
 * Sets up an activity whose layout holds a toolbar used as the support action bar, with an up
 * button and a window-insets listener on the content view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.WeakHashMap;

import yo.lib.mp.model.YoModel;

public abstract class BaseToolbarActivity extends BaseActivity {
   public BaseToolbarActivity() {
      super(YoModel.buildAsyncAccess(), 2131362093);
   }

   @Override
   public void onActivityReady(Bundle savedInstanceState) {
      this.setContentView(2131558820);
      Toolbar toolbar = (Toolbar)this.findViewById(2131363029);
      this.setSupportActionBar(toolbar);
      // Navigation clicks go to a DispatchingClickListener of kind 3 bound to this activity.
      toolbar.setNavigationOnClickListener(new DispatchingClickListener(this, 3));
      androidx.appcompat.app.ActionBar supportActionBar = this.getSupportActionBar();
      if (supportActionBar != null) {
         supportActionBar.setDisplayHomeAsUpEnabled(true);
         View content = this.findViewById(android.R.id.content);
         Assert listener = new Assert(6);
         androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, listener);
      } else {
         // A missing action bar after setSupportActionBar is reported as an illegal state.
         ThrowHelpers.throwIllegalState("Required value was null.");
      }
   }
}
