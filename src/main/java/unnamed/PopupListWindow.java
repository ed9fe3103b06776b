package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * A list shown in a popup window below an anchor view (the tree's copy of AppCompat's
 * ListPopupWindow): the adapter's items in a drop-down list (DropDownListBase) that is made on
 * the first show, with its size and offsets. A width or height of -1 matches the anchor's parent
 * window (MATCH_PARENT), -2 wraps the content (WRAP_CONTENT; for the width, the anchor's width).
 */
public class PopupListWindow implements ListPopup {
    public final Context context;
    public final PopupWindow popup;
    public ListAdapter adapter;
    public DropDownListBase list;
    public View anchorView;
    /** A modal popup takes the touches outside it (they dismiss it) and keeps the focus. */
    public boolean modal;
    public AdapterView.OnItemClickListener itemClickListener;
    public int dropDownWidth = -2;
    public int dropDownHeight = -2;
    public int dropDownHorizontalOffset;
    public int dropDownVerticalOffset;
    public final Rect tempRect = new Rect();

    public PopupListWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.ListPopupWindow, defStyleAttr, defStyleRes);
        this.dropDownHorizontalOffset = a.getDimensionPixelOffset(androidx.appcompat.R.styleable.ListPopupWindow_android_dropDownHorizontalOffset, 0);
        this.dropDownVerticalOffset = a.getDimensionPixelOffset(androidx.appcompat.R.styleable.ListPopupWindow_android_dropDownVerticalOffset, 0);
        a.recycle();
        this.popup = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
        // Input method mode 1: the popup may cover the soft keyboard's area (INPUT_METHOD_NEEDED).
        this.popup.setInputMethodMode(1);
    }

    /** The list the popup shows; hijackFocus makes it act focused while the popup is not. */
    public DropDownListBase createListView(Context context, boolean hijackFocus) {
        return new DropDownListBase(context, hijackFocus);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        if (this.list != null) {
            this.list.setAdapter(adapter);
        }
    }

    /** Sets the width so that content of that width fits inside the popup background's padding. */
    public final void setContentWidth(int width) {
        Drawable background = this.popup.getBackground();
        if (background != null) {
            background.getPadding(this.tempRect);
            this.dropDownWidth = this.tempRect.left + this.tempRect.right + width;
        } else {
            this.dropDownWidth = width;
        }
    }

    @Override
    public void show() {
        View anchor = this.anchorView;
        if (anchor == null) {
            return;
        }
        if (this.list == null) {
            DropDownListBase created = createListView(this.context, !this.modal);
            created.setAdapter(this.adapter);
            created.setOnItemClickListener(this.itemClickListener);
            created.setFocusable(true);
            created.setFocusableInTouchMode(true);
            this.list = created;
            this.popup.setContentView(created);
        }
        int width = this.dropDownWidth == -2 ? anchor.getWidth() : this.dropDownWidth;
        int height = this.dropDownHeight;
        if (this.popup.isShowing()) {
            if (anchor.isAttachedToWindow()) {
                this.popup.update(anchor, this.dropDownHorizontalOffset, this.dropDownVerticalOffset, width, height);
            }
            return;
        }
        this.popup.setWidth(width);
        this.popup.setHeight(height);
        this.popup.setOutsideTouchable(!this.modal);
        this.popup.setFocusable(this.modal);
        this.popup.showAsDropDown(anchor, this.dropDownHorizontalOffset, this.dropDownVerticalOffset, Gravity.NO_GRAVITY);
        this.list.setSelection(-1);
    }

    @Override
    public void dismiss() {
        this.popup.dismiss();
        this.popup.setContentView(null);
        this.list = null;
    }

    @Override
    public boolean isShowing() {
        return this.popup.isShowing();
    }

    @Override
    public Drawable getBackground() {
        return this.popup.getBackground();
    }

    @Override
    public void setBackgroundDrawable(Drawable d) {
        this.popup.setBackgroundDrawable(d);
    }

    /** A plain list popup has no title; the spinner's popup shows its prompt (DropdownSpinnerPopup). */
    @Override
    public CharSequence getTitle() {
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
    }

    @Override
    public int getSelectedItemPosition() {
        return this.list == null ? -1 : this.list.getSelectedItemPosition();
    }

    @Override
    public int getWidth() {
        return this.dropDownWidth;
    }

    @Override
    public void setHeight(int height) {
        this.dropDownHeight = height;
    }

    @Override
    public void setSize(int width, int height) {
        this.dropDownWidth = width;
        this.dropDownHeight = height;
    }

    @Override
    public void setVerticalOffset(int offset) {
        this.dropDownVerticalOffset = offset;
    }

    @Override
    public void setHorizontalOffset(int offset) {
        this.dropDownHorizontalOffset = offset;
    }
}
