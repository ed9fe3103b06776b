/*
 * Implements a modal dropdown list popup anchored to a SpinnerView. showPopup first runs
 * updateLayout, which sets the content width and horizontal offset from the spinner's size,
 * padding, layout direction and requested dropDownWidth. It then shows the list, checks the
 * spinner's selected row, and on a first show registers a global layout listener on the spinner.
 * The adapter is kept in a field so its content can be measured for wrap-content widths. The
 * prompt doubles as the popup title.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;

public final class DropdownSpinnerPopup extends PopupListWindow implements SpinnerPopup {
   public final SpinnerView anchor;
   public ListAdapter adapter;
   public int horizontalOffset;
   public CharSequence prompt;
   public final Rect tempRect = new Rect();

   public DropdownSpinnerPopup(SpinnerView origin, Context context, AttributeSet attrs) {
      super(context, attrs, yo.app.R.attr.spinnerStyle, 0);
      this.anchor = origin;
      this.anchorView = origin;
      this.modal = true;
      this.popup.setFocusable(true);
      this.itemClickListener = new ItemClickHandler2(this, 0);
   }

   public final void updateLayout() {
      PopupWindow window = this.popup;
      Drawable background = window.getBackground();
      SpinnerView spinner = this.anchor;
      Rect padding = spinner.paddingRect;
      int offset;
      // With a background, its padding is read into the spinner's paddingRect. In right-to-left
      // layout (direction 1) the offset is the right padding; otherwise it is the negative left
      // padding.
      if(background != null) {
         background.getPadding(padding);
         boolean supportFlag = ViewSupport.enabled;
         if(spinner.getLayoutDirection() == 1) {
            offset = padding.right;
         } else {
            offset = -padding.left;
         }
      } else {
         // Without a background, the padding is zeroed so the width arithmetic below does not
         // subtract stale values.
         offset = 0;
         padding.right = 0;
         padding.left = 0;
      }

      int paddingLeft = spinner.getPaddingLeft();
      int paddingRight = spinner.getPaddingRight();
      int width = spinner.getWidth();
      int requestedWidth = spinner.dropDownWidth;
      // -2 measures the content, caps it at the screen width minus background padding, and never
      // goes below the spinner's inner width. Example: content 500, screen 1080 with no padding,
      // and a spinner 300 wide with 10 padding on each side gives max(500, 280) = 500.
      if(requestedWidth == -2) {
         int contentWidth = spinner.measureContentWidth((SpinnerAdapter)this.adapter, window.getBackground());
         int available = spinner.getContext().getResources().getDisplayMetrics().widthPixels - padding.left - padding.right;
         this.setContentWidth(Math.max(contentWidth > available ? available : contentWidth, width - paddingLeft - paddingRight));
      } else if(requestedWidth == -1) {
         this.setContentWidth(width - paddingLeft - paddingRight);
      } else {
         this.setContentWidth(requestedWidth);
      }

      boolean supportFlag = ViewSupport.enabled;
      // Left-to-right layouts start at the left padding. Right-to-left layouts end at the right
      // edge. Example: width 300, paddingRight 10, dropDownWidth 500, and zero offsets give 300 -
      // 10 - 500 = -210.
      this.dropDownHorizontalOffset = spinner.getLayoutDirection() == 1
            ? width - paddingRight - this.dropDownWidth - this.horizontalOffset + offset
            : paddingLeft + this.horizontalOffset + offset;
   }

   @Override
   public final CharSequence getTitle() {
      return this.prompt;
   }

   @Override
   public final void setAdapter(ListAdapter adapter) {
      super.setAdapter(adapter);
      this.adapter = adapter;
   }

   @Override
   public final void setHorizontalOffset(int offset) {
      this.horizontalOffset = offset;
   }

   @Override
   public final void showPopup(int textDirection, int textAlignment) {
      PopupWindow window = this.popup;
      // Read before show() so that the layout listener below is attached only when the popup was
      // not already open.
      boolean wasShowing = window.isShowing();
      this.updateLayout();
      // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the list does not interact with the soft
      // keyboard.
      window.setInputMethodMode(2);
      this.show();
      DropDownListBase dropDown = this.list;
      // A nonzero choice mode is what lets the check at the selection step below mark the
      // spinner's current row.
      dropDown.setChoiceMode(1);
      dropDown.setTextDirection(textDirection);
      dropDown.setTextAlignment(textAlignment);
      SpinnerView spinner = this.anchor;
      int selectedItemPosition = spinner.getSelectedItemPosition();
      DropDownListBase shownList = this.list;
      // Selection is only pushed once the popup is actually showing and has its list.
      if(window.isShowing() && shownList != null) {
         shownList.setListSelectionHidden(false);
         shownList.setSelection(selectedItemPosition);
         if(shownList.getChoiceMode() != 0) {
            shownList.setItemChecked(selectedItemPosition, true);
         }
      }

      if(!wasShowing) {
         ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
         if(viewTreeObserver != null) {
            GlobalLayoutDispatcher layoutListener = new GlobalLayoutDispatcher(this, 1);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            // The same layout listener instance is handed to the dismiss listener, pairing the
            // registration with the popup's dismissal.
            window.setOnDismissListener(new PopupDismissListener2(this, layoutListener));
         }
      }

   }

   @Override
   public final void setTitle(CharSequence title) {
      this.prompt = title;
   }
}
