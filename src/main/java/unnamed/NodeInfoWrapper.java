package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** A virtual view's accessibility node info, kept so its bounds can be updated later. */
public final class NodeInfoWrapper {
   public final AccessibilityNodeInfo info;

   public NodeInfoWrapper(AccessibilityNodeInfo info) {
      this.info = info;
   }
}
