/*
 * Reacts to text edits for one of six kinds of target, chosen by kind, with the per-kind work done
 * in onTextChanged. Depending on the kind, it enables a send or submit button, switches an edit
 * field's background, swaps a search view's clear and voice buttons, or forwards the change to an
 * AppCompat SearchView's own handler.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;

import yo.app.R;
import yo.location.ui.mp.search.view.LocationSearchView;

public final class MultiTextWatcher implements TextWatcher {
    /**
     * kind fixes the target's type: 0 FeedbackFragment, 1 Button, 2 EditHolder, 3
     * LocationSearchView, 4 SearchOverlayFragment, and anything else SearchView. target is cast to
     * that type, so a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MultiTextWatcher(Object obj, int i) {
        kind = i;
        target = obj;
    }

    private final void handleEditable1(Editable editable) {
    }

    private final void handleEditable2(Editable editable) {
    }

    private final void handleEditable3(Editable editable) {
    }

    private final void handleEditable4(Editable editable) {
    }

    private final void handleEditable5(Editable editable) {
    }

    private final void handleText1(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void handleText2(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void handleText3(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void handleText4(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void handleText5(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 1:
                handleEditable1(s);
                return;
            case 2:
                handleEditable2(s);
                return;
            case 3:
                handleEditable3(s);
                return;
            case 4:
                return;
            default:
                handleEditable5(s);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (kind) {
            case 1:
                handleText1(charSequence, i, i2, i3);
                return;
            case 2:
                handleText2(charSequence, i, i2, i3);
                return;
            case 3:
                handleText3(charSequence, i, i2, i3);
                return;
            case 4:
                handleText4(charSequence, i, i2, i3);
                return;
            default:
                handleText5(charSequence, i, i2, i3);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int i, int i2, int i3) {
        boolean isEmpty;
        switch (kind) {
            case 0:
                // Null text leaves the button as it is. Otherwise send is enabled only when the
                // text is non-empty after StringSearch.trim.
                if (text != null) {
                    FeedbackFragment feedbackFragment = (FeedbackFragment) target;
                    View view = feedbackFragment.sendButton;
                    if (view == null) {
                        // An unassigned sendButton raises the uninitialized-property error, naming
                        // send.
                        Intrinsics.throwUninitializedPropertyAccessException("send");
                        throw null;
                    }
                    view.setEnabled(StringSearch.trim(text).length() > 0);
                    return;
                }
                return;
            case 1:
                // Unlike kinds 0 and 4 there is no trimming: a single space enables the button,
                // and null counts as empty.
                isEmpty = text == null || text.length() == 0;
                ((Button) target).setEnabled(!isEmpty);
                return;
            case 2:
                EditHolder editHolder = (EditHolder) target;
                isEmpty = text == null || TextUtils.isEmpty(text);
                // Empty text gets the default background and any text gets the activated one, so
                // the field's look follows its content.
                editHolder.editText.setBackgroundResource(isEmpty ? R.drawable.bg_edittext_default : R.drawable.bg_edittext_activated);
                return;
            case 3:
                // text must be non-null here, because length() and toString() are called on it
                // directly.
                int length = text.length();
                LocationSearchView locationSearchView = (LocationSearchView) target;
                // Typed text replaces the voice button with the clear button, and emptied text
                // brings the voice button back. On every change the hint section is hidden and
                // keyboardRequested receives the current text.
                if (length > 0) {
                    int i4 = LocationSearchView.NO_FLAGS;
                    locationSearchView.showClearButton();
                } else {
                    int i5 = LocationSearchView.NO_FLAGS;
                    locationSearchView.showVoiceButton();
                }
                LocationSearchView.getHintSectionFor(locationSearchView).setVisibility(View.GONE);
                locationSearchView.keyboardRequested.dispatch(text.toString());
                return;
            case 4:
                if (text != null) {
                    ReplyBinding binding = ((SearchOverlayFragment) target).binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ViewGroup) binding.root).findViewById(R.id.button).setEnabled(StringSearch.trim(text).length() > 0);
                    return;
                }
                return;
            default:
                SearchView searchView = (SearchView) target;
                // The state is read from the view's own field rather than the callback text, so
                // both agree on the content.
                // SearchView's own handler keeps the query and updates the submit button, the
                // voice button (shown only when enabled, not iconified and the text is empty, the
                // go button then hidden), the close button and the submit area.
                androidx.appcompat.widget.SearchViewAccess.onTextChanged(searchView, androidx.appcompat.widget.SearchViewAccess.searchSrcTextView(searchView).getText());
                text.toString();
                return;
        }
    }
}
