package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * A spinner that shows its choices in the tree's own drop-down popup (the tree's copy of
 * AppCompat's AppCompatSpinner in drop-down mode, DropdownSpinnerPopup).
 */
public class SpinnerView extends Spinner {
    /** The most items measured for the content width, around the selection. */
    public static final int MAX_ITEMS_MEASURED = 15;

    /** Scratch rectangle for the popup background's padding. */
    public final Rect paddingRect = new Rect();
    /** The drop-down width: -1 the spinner's inner width, -2 its content's width, else in pixels. */
    public int dropDownWidth = -2;
    public final SpinnerPopup popup;
    /** popup under the name the drag-to-open forwarder (PopupTextNode) shows it by. */
    public final SpinnerPopup selectionHandler;
    /** The popup under the name its layout listener uses (GlobalLayoutDispatcher kind 0). */
    public final SpinnerPopup activePopup;

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.popup = new DropdownSpinnerPopup(this, context, attrs);
        this.selectionHandler = this.popup;
        this.activePopup = this.popup;
    }

    public final SpinnerPopup getInternalPopup() {
        return this.popup;
    }

    /**
     * The width of the widest item view of adapter, measured for up to MAX_ITEMS_MEASURED items
     * around the selection, plus background's horizontal padding; 0 without an adapter.
     */
    public final int measureContentWidth(SpinnerAdapter adapter, Drawable background) {
        if (adapter == null) {
            return 0;
        }
        int count = adapter.getCount();
        int first = Math.max(0, Math.min(getSelectedItemPosition(), count - MAX_ITEMS_MEASURED));
        int last = Math.min(count, first + MAX_ITEMS_MEASURED);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
        int width = 0;
        View itemView = null;
        int itemType = -1;
        for (int i = first; i < last; i++) {
            int type = adapter.getItemViewType(i);
            // A view is reused only for an item of the same view type.
            if (type != itemType) {
                itemType = type;
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, this);
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            itemView.measure(widthSpec, heightSpec);
            width = Math.max(width, itemView.getMeasuredWidth());
        }
        if (background != null) {
            background.getPadding(this.paddingRect);
            width += this.paddingRect.left + this.paddingRect.right;
        }
        return width;
    }
}
