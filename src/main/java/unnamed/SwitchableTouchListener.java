/*
 * Touch listener whose mode fixes its answer: mode 1 lets the touch pass on by returning false,
 * while mode 0 and every other mode consume it by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

import yo.location.ui.mp.search.view.LocationSearchView;
import yo.radar.view.RadarTimeControlBar;

public final class SwitchableTouchListener implements View.OnTouchListener {

  public final int mode;

  public SwitchableTouchListener(int i) {
    super();
    this.mode = i;
  }

  @Override // android.view.View.OnTouchListener
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    switch (this.mode) {
      case 0:
        int i = LocationSearchView.NO_FLAGS;
        return true;
      case 1:
        int i2 = RadarTimeControlBar.HORIZONTAL;
        // Throws if the event is null, then lets the touch pass.
        motionEvent.getClass();
        return false;
      default:
        // Material SearchView's static (non-capturing) root-view touch lambda: it consumes every
        // touch (rootView.setOnTouchListener((v, e) -> true)).
        return true;
    }
  }

  /**
   * The bar argument is not kept; this constructor only selects mode 1.
   */
  public SwitchableTouchListener(RadarTimeControlBar radarTimeControlBar) {
    super();
    this.mode = 1;
  }
}
