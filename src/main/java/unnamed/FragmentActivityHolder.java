/*
 * Base holder that ties a FragmentActivity, used also as its Context, to a Handler and an
 * ActivityRegistry. The no-argument Handler binds to the constructing thread's Looper.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

public abstract class FragmentActivityHolder extends ViewSource {
   public final FragmentActivity activity;
   public final Context context;
   public final Handler handler;
   public final ActivityRegistry registry = new ActivityRegistry();

   public FragmentActivityHolder(FragmentActivity activity) {
      super();
      Handler handler = new Handler();
      this.activity = activity;
      this.context = activity;
      this.handler = handler;
   }
}
