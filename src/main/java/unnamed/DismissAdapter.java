/*
 * Routes a popup's dismiss to one of two kinds of target, chosen by kind.
 */
package unnamed;

import android.widget.PopupWindow;

import rs.core.MpLoggerKt;

public final class DismissAdapter implements PopupWindow.OnDismissListener {
   public final int kind;
   public final Object target;

   public DismissAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onDismiss() {
      int kind = this.kind;
      Object target = this.target;
      // Kind 0 treats the target as a SpriteTree: it logs, fires the secondary signal, clears
      // ringing and owner, then fires the primary dispatcher; any other kind calls the
      // HostFragment's handleDismiss.
      switch(kind) {
      case 0:
         SpriteTree tree = (SpriteTree)target;
         MpLoggerKt.log("LocationMenuController", "onDismiss");
         ((Signal)tree.secondary).fire();
         tree.ringing = false;
         tree.owner = null;
         ((ActionDispatcher)tree.primary).fireEmpty();
         break;
      default:
         ((HostFragment)target).handleDismiss();
      }

   }
}
