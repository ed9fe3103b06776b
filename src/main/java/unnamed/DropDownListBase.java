package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list a drop-down popup shows (AppCompat's DropDownListView in the copy). A list made with
 * hijackFocus acts as focused even while its popup window does not hold the focus, so its
 * selector and the keyboard navigation of the popup keep working.
 */
public class DropDownListBase extends ListView {
    /** Whether the list claims the focus whatever its window holds. */
    public final boolean hijackFocus;
    /** Whether the selection is hidden (see setListSelectionHidden). */
    public boolean listSelectionHidden;

    public DropDownListBase(Context context, boolean hijackFocus) {
        super(context, null, androidx.appcompat.R.attr.dropDownListViewStyle);
        this.hijackFocus = hijackFocus;
        // The popup draws its own background, so the list needs no cache color.
        setCacheColorHint(0);
    }

    /**
     * Marks the list's selection hidden (while the user touches or scrolls the list) or shown
     * again, and redraws the list.
     */
    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
        invalidate();
    }

    @Override
    public boolean hasWindowFocus() {
        return this.hijackFocus || super.hasWindowFocus();
    }

    @Override
    public boolean isFocused() {
        return this.hijackFocus || super.isFocused();
    }

    @Override
    public boolean hasFocus() {
        return this.hijackFocus || super.hasFocus();
    }
}
