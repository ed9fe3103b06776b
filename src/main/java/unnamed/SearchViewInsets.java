package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

/**
 * The inset handlers of Material's SearchView (its status bar spacer and toolbar inset listeners,
 * private in the served SearchView) for SearchViewInsetsListener.
 */
public final class SearchViewInsets {
    private SearchViewInsets() {
    }

    /**
     * The status bar spacer takes the height of the top system window inset and shows only while
     * that inset is above zero (the app never overrides the spacer with setStatusBarSpacerEnabled).
     */
    public static WindowInsetsCompat statusBarSpacerInsets(SearchView searchView, View spacer, WindowInsetsCompat insets) {
        int top = insets.getSystemWindowInsetTop();
        ViewGroup.LayoutParams params = spacer.getLayoutParams();
        if (params.height != top) {
            params.height = top;
            spacer.requestLayout();
        }
        spacer.setVisibility(top > 0 ? View.VISIBLE : View.GONE);
        return insets;
    }

    /**
     * The toolbar keeps its own relative padding and adds the left and right system window insets,
     * swapping start and end in a right-to-left layout.
     */
    public static WindowInsetsCompat toolbarInsets(SearchView searchView, View toolbar, WindowInsetsCompat insets,
            ViewUtils.RelativePadding padding) {
        boolean rtl = ViewUtils.isLayoutRtl(toolbar);
        int left = rtl ? padding.end : padding.start;
        int right = rtl ? padding.start : padding.end;
        toolbar.setPadding(left + insets.getSystemWindowInsetLeft(), padding.top,
                right + insets.getSystemWindowInsetRight(), padding.bottom);
        return insets;
    }
}
