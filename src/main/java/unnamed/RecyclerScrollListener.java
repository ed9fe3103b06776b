/*
 * Scroll-state listener whose behavior is picked by mode: 0 treats target as a
 * LandscapeOrganizerFragment, and any other value treats it as a CategoryViewHolder whose fragment
 * is used. Both paths track the last state, so the check runs only on a change into state 1
 * (dragging).
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import yo.host.ui.landscape.CategoryViewHolder;
import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
  public final Object target;
  public final int mode;
  /**
   * Last scroll state seen; starts at 0 (idle), so the first non-idle state counts as a change.
   */
  public int lastState = 0;

  public RecyclerScrollListener(Object target, int mode) {
    super();
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    switch (this.mode) {
      case 0:
        this.mode0((LandscapeOrganizerFragment) this.target, recyclerView, newState);
        break;
      default:
        this.mode1((CategoryViewHolder) this.target, recyclerView, newState);
    }
  }

  private final void mode0(LandscapeOrganizerFragment fragment, RecyclerView recyclerView, int newState) {
    if (this.lastState != newState) {
      // Fails fast if the listener is not set.
      if (newState == 1) fragment.viewModel.getClass();

      this.lastState = newState;
    }
  }

  private final void mode1(CategoryViewHolder holder, RecyclerView recyclerView, int newState) {
    LandscapeOrganizerFragment fragment = holder.fragment;
    if (!fragment.recyclerView.isComputingLayout()) {
      // Freezes the list layout while dragging or settling and unfreezes it on idle; skipped
      // during a layout pass.
      fragment.recyclerView.setLayoutFrozen(newState != 0);
    }

    if (this.lastState != newState) {
      // Fails fast if the listener is not set.
      if (newState == 1) fragment.viewModel.getClass();

      this.lastState = newState;
    }
  }
}
