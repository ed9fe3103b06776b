/*
 * Handles key events on rows of a guided-actions list. Only the select-style keys are acted on.
 * Rows that are disabled or carry flag 8 swallow those keys. On other rows a key press and release
 * animate the row's selection on and off, and the event is left unconsumed so others still receive
 * it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class PresenterKeyListener implements View.OnKeyListener {
    public final ParentGroup owner;
    /**
     * One flag for this listener: set on the first key-down and cleared on the matching key-up.
     */
    public boolean pressed;

    public PresenterKeyListener(ParentGroup owner) {
        this.owner = owner;
        this.pressed = false;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        ParentGroup owner = this.owner;
        androidx.leanback.widget.GuidedActionsStylist handler = owner.presenter;

        // A null view or event, or a missing recycler view, returns false and leaves the event to
        // others.
        if (view != null && event != null) {
            if (owner.getRecyclerView() != null) {
                switch (keyCode) {
                    // Key codes: DPAD_CENTER, ENTER, BUTTON_X, BUTTON_Y and NUMPAD_ENTER; all
                    // other keys pass through.
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_BUTTON_X:
                    case KeyEvent.KEYCODE_BUTTON_Y:
                    case KeyEvent.KEYCODE_NUMPAD_ENTER:
                        break;
                    default:
                        return false;
                }

                // The view must be a row of the recycler view, whose holder is expected to be an
                // ItemHolder2.
                ItemHolder2 holder = (ItemHolder2) owner.getRecyclerView().getChildViewHolder(view);
                ItemState itemState = holder.itemState;
                // Events for unfocusable items, or items with flag 8 set, are consumed so nothing
                // else handles them.
                // (GuidedActionAdapter's key listener: a disabled or info-only (flag 8) action)
                if (!itemState.isEnabled() || (itemState.actionFlags & 8) == 8) {
                    event.getAction();
                    return true;
                }

                int action = event.getAction();

                switch (action) {
                    case KeyEvent.ACTION_DOWN: {
                        // Held keys repeat ACTION_DOWN; the flag makes the selection animation
                        // start only once per press.
                        if (!this.pressed) {
                            this.pressed = true;
                            // getClass() throws NullPointerException when the presenter is null,
                            // before any animation runs.
                            handler.getClass();
                            holder.animateSelection(true);
                        }

                        // Returning false lets the click itself still be handled further along.
                        return false;
                    }

                    case KeyEvent.ACTION_UP: {
                        // A key-up with no recorded key-down does nothing.
                        if (this.pressed) {
                            this.pressed = false;
                            handler.getClass();
                            holder.animateSelection(false);
                        }

                        return false;
                    }

                    // Other actions, such as ACTION_MULTIPLE, are not handled and pass through.
                    default: {
                        return false;
                    }
                }
            }
        }

        return false;
    }
}
