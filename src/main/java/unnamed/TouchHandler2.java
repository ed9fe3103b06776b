/*
 * One touch listener class serves several screens: kind is chosen at construction, and onTouch
 * casts owner to the matching fragment, view or view holder. Depending on kind, it hides a search
 * panel, forwards to a gesture detector, hides the keyboard, or reports a tapped list item. Kind
 * values other than 0 to 3 all take the list-item path, so owner must then be the view holder type
 * that branch casts to.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

public final class TouchHandler2 implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public TouchHandler2(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        boolean handled = false;
        switch (i) {
            case 0: {
                LandscapeCardFragment landscapeCardFragment = (LandscapeCardFragment) this.owner;
                // Only a finger lift is considered. The event is consumed only when the view
                // looked up in the reply binding is visible, in which case search gets hidden.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ReplyBinding binding = landscapeCardFragment.getReplyFragment().binding;
                    if (binding == null) {
                        AppUtilsKt.throwUninitialized("binding");
                        throw null;
                    }
                    View viewFindViewById = ((ViewGroup) binding.root).findViewById(2131362229);
                    if (EasingBase.isVisible(viewFindViewById)) {
                        landscapeCardFragment.getReplyFragment().hideSearch();
                        handled = true;
                    }
                }
                return handled;
            }
            case 1: {
                GestureDetector gestureDetector = ((EditorPreviewFragment) this.owner).gestureDetector;
                // With no detector yet, the touch is left unconsumed.
                return gestureDetector != null ? gestureDetector.onTouchEvent(motionEvent) : handled;
            }
            case 2: {
                SearchOverlayFragment searchOverlayFragment = (SearchOverlayFragment) this.owner;
                ReplyBinding binding = searchOverlayFragment.binding;
                if (binding == null) {
                    AppUtilsKt.throwUninitialized("binding");
                    throw null;
                }
                View viewFindViewById2 = ((ViewGroup) binding.root).findViewById(2131362744);
                // When the first view is visible, every action is consumed without hiding
                // anything. Otherwise search is hidden only if the second view has visibility 0,
                // and the event passes through when it does not.
                if (!EasingBase.isVisible(viewFindViewById2)) {
                    ReplyBinding binding2 = searchOverlayFragment.binding;
                    if (binding2 == null) {
                        AppUtilsKt.throwUninitialized("binding");
                        throw null;
                    }
                    View viewFindViewById3 = ((ViewGroup) binding2.root).findViewById(2131362229);
                    if (viewFindViewById3.getVisibility() != 0) {
                        return handled;
                    }
                    searchOverlayFragment.hideSearch();
                }
                return true;
            }
            case 3:
            {
                // SearchView's content touch listener (a private lambda there):
                // under adjustNothing soft input (48) a touch hides the keyboard; never consumed.
                SearchView searchView = (SearchView) this.owner;
                if (searchView.getSoftInputMode() == 48) searchView.clearFocusAndHideKeyboard();
                return false;
            }
            default: {
                PlaceItemViewHolder placeItemViewHolder = (PlaceItemViewHolder) this.owner;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ItemClickHandler3 itemClickHandler3 = placeItemViewHolder.radioListener;
                    if (itemClickHandler3 != null) {
                        // On a finger lift the listener receives the holder's current adapter
                        // position. The event is consumed either way, even when there is no
                        // listener.
                        itemClickHandler3.invoke(placeItemViewHolder.getBindingAdapterPosition());
                    }
                }
                return true;
            }
        }
    }
}
