/*
 * A fragment that exposes a public image button field and, once its activity is created, calls the
 * superclass hook and then reads its activity.
 */
package unnamed;

import android.os.Bundle;
import android.widget.ImageButton;

public class ButtonFragment extends androidx.fragment.app.Fragment {
   public ImageButton button;

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.getActivity();
   }
}
