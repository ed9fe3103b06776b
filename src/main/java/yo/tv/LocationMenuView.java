/*
 * Lays out four LocationMenuButton views in one end-aligned, vertically centred row: select,
 * remove, move down, more; callers use the public button fields and reach the owning fragment
 * through getNavigationFragment.
 */
package yo.tv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import unnamed.LocationNavigationFragment;

import yo.app.R;

/**
 * The row menu of the TV location list: select, remove, move down and more, side by side. The
 * remove button carries the delete_button id.
 */
public class LocationMenuView extends LinearLayout {

   public final LocationMenuButton selectButton;
   public final LocationMenuButton removeButton;
   public final LocationMenuButton moveDownButton;
   public final LocationMenuButton moreButton;

   public LocationMenuView(Context context, AttributeSet attrs) {
      super(context, attrs);
      setOrientation(HORIZONTAL);
      setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
      this.selectButton = new LocationMenuButton(context, null);
      this.removeButton = new LocationMenuButton(context, null);
      // The id lets other code find the remove button by R.id.delete_button.
      this.removeButton.setId(R.id.delete_button);
      this.moveDownButton = new LocationMenuButton(context, null);
      this.moreButton = new LocationMenuButton(context, null);
      // The add order sets the buttons' on-screen order.
      addView(this.selectButton);
      addView(this.removeButton);
      addView(this.moveDownButton);
      addView(this.moreButton);
   }

   public final LocationNavigationFragment getNavigationFragment() {
      // findFragment throws if the view is in no fragment; the cast expects a
      // LocationNavigationFragment.
      return (LocationNavigationFragment) FragmentManager.findFragment(this);
   }
}
