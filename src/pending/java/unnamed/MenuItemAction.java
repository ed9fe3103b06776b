/*
 * Touch forwarder for two sources, picked by the constructor used. Kind 0 wraps an
 * ActionMenuItemView and reaches its popup through the item's popup callback. Kind 1 hands one
 * ClickableImageView to the base class and acts through another's owner for the overflow popup.
 * getPopup finds the popup to forward to, onForwardingStarted triggers it, and dismissPopup closes
 * it, deferring to the base class for kind 0.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuItemAction extends PopupTouchForwarder {
   public final int kind;
   public final View view;

   public MenuItemAction(ActionMenuItemView itemView) {
      super(itemView);
      this.kind = 0;
      this.view = itemView;
   }

   public MenuItemAction(ClickableImageView target, ClickableImageView source) {
      // The base class gets source, while getPopup, the click and the dismissal all go through
      // target's owner.
      super(source);
      this.kind = 1;
      this.view = target;
   }

   @Override
   public final DialogHandle getPopup() {
      int kind = this.kind;
      DialogHandle popup = null;
      View view = this.view;
      switch (kind) {
         case 0: {
            // A null at any step from callback to actionButtonPopup yields a null popup; the
            // callback is assumed to be a PresenterPopupCallback.
            ActionMenuItemView.PopupCallback callback = ((ActionMenuItemView)view).mPopupCallback;
            if (callback != null) {
               HandleProvider provider = ((PresenterPopupCallback)callback).owner.actionButtonPopup;
               if (provider != null) {
                  popup = provider.getPopup();
               }
            }

            return popup;
         }
         default: {
            HandleProvider provider = ((ClickableImageView)view).owner.overflowPopup;
            return provider != null ? provider.getPopup() : popup;
         }
      }
   }

   @Override
   public final boolean onForwardingStarted() {
      int kind = this.kind;
      boolean started = true;
      View view = this.view;
      switch (kind) {
         case 0: {
            ActionMenuItemView itemView = (ActionMenuItemView)view;
            MenuBuilder.ItemInvoker invoker = itemView.mItemInvoker;
            // Forwarding counts as started only when the item is invoked and its popup is then
            // showing; an invoke without a showing popup returns false.
            if (invoker != null && invoker.invokeItem(itemView.getItemData())) {
               DialogHandle popup = this.getPopup();
               if (popup != null && popup.isShowing()) {
                  return started;
               }
            }

            return false;
         }
         default:
            ((ClickableImageView)view).owner.performClick();
            return true;
      }
   }

   @Override
   public boolean dismissPopup() {
      switch (this.kind) {
         case 1:
            ClickListener listener = ((ClickableImageView)this.view).owner;
            // While the owner has a pending action, nothing is dismissed and false is returned;
            // otherwise the owner is dismissed and true is returned.
            if (listener.pendingAction != null) {
               return false;
            }
            else {
               listener.dismiss();
               return true;
            }
         default:
            return super.dismissPopup();
      }
   }
}
