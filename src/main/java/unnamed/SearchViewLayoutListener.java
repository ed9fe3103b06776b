/*
 * Keeps the search field's suggestion dropdown lined up with the search edit frame. After each
 * layout change it reads the frame width, the search plate's left padding and the dropdown
 * background's padding. From these it sets the dropdown's horizontal offset and width.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {
    public final SearchView searchView;

    public SearchViewLayoutListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AutoCompleteTextView autoCompleteTextView = androidx.appcompat.widget.SearchViewAccess.searchSrcTextView(searchView);
        View anchorView = searchView.findViewById(androidx.appcompat.R.id.search_edit_frame);

        // Work happens only once the edit frame has a real width; at a width of 0 or 1 pixel
        // during early layout, nothing changes.
        if (anchorView.getWidth() > 1) {
            Resources resources = searchView.getContext().getResources();
            int dropDownPaddingLeft = searchView.findViewById(androidx.appcompat.R.id.search_plate).getPaddingLeft();
            Rect rect = new Rect();
            boolean isLayoutRtl = androidx.appcompat.widget.ViewUtils.isLayoutRtl(searchView);
            // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
            boolean isRtl = searchView.getLayoutDirection() == 1;

            int iconOffset = 0;
            // When the view is iconified by default, the sum of two dimension resources widens the
            // dropdown and shifts it left.
            if (searchView.isIconfiedByDefault()) {
                iconOffset = resources.getDimensionPixelSize(2131165225) + resources.getDimensionPixelSize(2131165226);
            }

            autoCompleteTextView.getDropDownBackground().getPadding(rect);
            int backgroundLeft = rect.left;
            // Worked example in LTR: plate padding 8, background padding 4 left and 4 right, icon
            // offset 0 and frame width 300 give an offset of 8 - (4 + 0) = 4 and a width of 300 +
            // 4 + 4 + 0 - 8 = 300. In RTL the offset is simply -4.
            autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -backgroundLeft : dropDownPaddingLeft - (backgroundLeft + iconOffset));
            autoCompleteTextView.setDropDownWidth((anchorView.getWidth() + backgroundLeft + rect.right + iconOffset) - dropDownPaddingLeft);
        }
    }
}
