/*
 * Reports a list row's checked state to accessibility services. It reads the holder's itemState
 * afresh for every event and node-info request, so later changes to that state are picked up
 * without replacing the delegate.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public final class CheckedAccessibilityDelegate extends View.AccessibilityDelegate {

  public final ItemHolder2 holder;

  public CheckedAccessibilityDelegate(ItemHolder2 holder) {
    super();
    this.holder = holder;
  }

  @Override  // android.view.View.AccessibilityDelegate
  public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(host, event);
    ItemState actionState = this.holder.itemState;
    event.setChecked(actionState != null && actionState.isChecked());
  }

  @Override  // android.view.View.AccessibilityDelegate
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    ItemHolder2 itemHolder2 = this.holder;
    ItemState actionState = itemHolder2.itemState;
    // A row counts as checkable only when it has a state whose checkSetId is nonzero; with no
    // state it is neither checkable nor checked.
    info.setCheckable(actionState != null && actionState.checkSetId != 0);
    ItemState actionState2 = itemHolder2.itemState;
    info.setChecked(actionState2 != null && actionState2.isChecked());
  }
}
