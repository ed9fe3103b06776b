/*
 * Fragment for a search overlay. hideSearch clears focus from the binding's edit text, hides the
 * soft keyboard and the edit box, makes the container background transparent and reports true to
 * visibilityCallback. onDestroyView drops the submit listener and the callback before the view
 * goes away.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import yo.app.R;

public final class SearchOverlayFragment extends androidx.fragment.app.Fragment {
    public ReplyBinding binding;

    public LandscapeCardCallback visibilityCallback;

    public CommentsViewModel searchController;

    public CommentNode inputHelper;

    /**
     * binding must be set before this runs, because each read throws via throwUninitialized when
     * it is null.
     */
    public final void hideSearch() {
        ReplyBinding quadRenderer = this.binding;
        ReplyBinding quadRenderer2 = null;
        if (quadRenderer == null) {
            AppUtilsKt.throwUninitialized("binding");
            quadRenderer = null;
        }
        quadRenderer.getEditText().clearFocus();
        ReplyBinding quadRenderer3 = this.binding;
        if (quadRenderer3 == null) {
            AppUtilsKt.throwUninitialized("binding");
            quadRenderer3 = null;
        }
        // The keyboard is hidden using the edit text's window token, after focus has been cleared
        // from it.
        Object systemService = quadRenderer3.getEditText().getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        ReplyBinding quadRenderer4 = this.binding;
        if (quadRenderer4 == null) {
            AppUtilsKt.throwUninitialized("binding");
        } else {
            quadRenderer2 = quadRenderer4;
        }
        inputMethodManager.hideSoftInputFromWindow(quadRenderer2.getEditText().getWindowToken(), 0);
        View findViewById = ((ViewGroup) quadRenderer2.root).findViewById(R.id.edit_box);
        findViewById.setVisibility(View.GONE);
        View findViewById2 = ((ViewGroup) quadRenderer2.root).findViewById(R.id.container);
        // The color is fully transparent, so the content behind the overlay shows through.
        findViewById2.setBackgroundColor(Color.parseColor("#00000000"));
        LandscapeCardCallback visibilityCallback = this.visibilityCallback;
        if (visibilityCallback != null) {
            // True is reported once the overlay is hidden; nothing happens if no callback is set.
            visibilityCallback.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onDestroyView() {
        CommentsViewModel commentsViewModel = this.searchController;
        if (commentsViewModel != null) {
            // Both references are cleared before super.onDestroyView, so neither fires for a view
            // that no longer exists.
            commentsViewModel.submitListener = null;
        }
        this.visibilityCallback = null;
        super.onDestroyView();
    }
}
