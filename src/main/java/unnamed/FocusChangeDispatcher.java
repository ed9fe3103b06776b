package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;

/**
 * Focus change listener whose behavior is chosen by its kind:
 * 0 shows the soft keyboard for a dialog's edit text, 1 selects the focused view in a fragment
 * and forwards to a wrapped listener, any other kind forwards to a search view's query focus listener.
 * */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final int kind;

    public final Object target;

    public FocusChangeDispatcher(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind value fixes how target is cast. Passing a target of the wrong type fails with a
     * ClassCastException on the first focus change.
     */
    public final void onFocusChange(final View v, final boolean hasFocus) {
        switch (this.kind) {
            case 0:
                final ColorPickerDialog dialog = (ColorPickerDialog) this.target;
                if (hasFocus) {
                    ((InputMethodManager) dialog.getActivity().getSystemService("input_method")).showSoftInput((View) dialog.editText, 1);
                }
                break;
            case 1:
                final FocusHolder holder = (FocusHolder) this.target;
                final LocationNavigationFragment fragment = holder.fragment;
                // Selection is only redone when focus moves to a different view. The wrapped
                // listener is always called, whether focus is gained or lost.
                if (hasFocus && fragment.selectedView != v) {
                    fragment.selectView(v);
                    fragment.updateMenuPosition();
                }

                final View.OnFocusChangeListener listener = holder.listener;
                if (listener != null) {
                    listener.onFocusChange(v, hasFocus);
                }
                break;
            default:
                final SearchView searchView = (SearchView) this.target;
                final View.OnFocusChangeListener queryListener = (View.OnFocusChangeListener) LibraryFields.get(SearchView.class, "mOnQueryTextFocusChangeListener", searchView);
                if (queryListener != null) {
                    // The search view itself is passed as the source, not the inner view that
                    // received focus.
                    queryListener.onFocusChange(searchView, hasFocus);
                }
        }
    }
}
