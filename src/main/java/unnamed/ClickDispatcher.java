/*
 * One View.OnClickListener class serves seven kinds of click target, chosen by the int type fixed
 * at construction; onClick casts the stored target to the class that kind expects and runs its
 * action. The kinds are running an ActionRunner, sending prepared handler messages for three
 * buttons, leanback check-set toggling with a listener notice, going back in a weakly held
 * activity, clicking a Preference, toggling voice input on two kinds of search bar, and collapsing
 * a Toolbar's action view. Target and type must agree, or the first click throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import yo.tv.patch.SearchBar;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 6 pick specific targets, and any other value falls to
     * the Toolbar default.
     */
    public final int type;
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Holds the activity in a WeakReference so this listener does not keep it from being garbage
     * collected; type 3 is the branch that reads it back.
     */
    public ClickDispatcher(androidx.fragment.app.FragmentActivity c) {
        this.type = 3;

        this.target = new WeakReference(c);
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                ((ActionRunner) target).invoke();
                return;
            case 1: {
                MessageHolder holder = (MessageHolder) target;
                Message message = null;
                // Buttons are matched by identity and the first match wins; each stored message is
                // copied with Message.obtain, so the stored one stays available for later clicks.
                if (view == holder.firstButton && holder.firstMessage != null) {
                    message = Message.obtain(holder.firstMessage);
                } else {
                    if (view == holder.secondButton && holder.secondMessage != null) {
                        message = Message.obtain(holder.secondMessage);
                    } else if (view == holder.thirdButton && holder.thirdMessage != null) {
                        message = Message.obtain(holder.thirdMessage);
                    }
                }
                if (message != null) {
                    message.sendToTarget();
                }

                // Sent on every click of this kind, whichever view was clicked and even when no
                // button message matched, with holder.arg as its object.
                holder.handler.obtainMessage(1, holder.arg).sendToTarget();
            } return;
            case 2: {
                ParentGroup group = (ParentGroup) target;
                // A click on a detached view (no window token), or while the group has no
                // RecyclerView, is ignored entirely, listener notice included.
                if (view != null && view.getWindowToken() != null && group.getRecyclerView() != null) {
                    ItemHolder2 holder = (ItemHolder2) group.getRecyclerView().getChildViewHolder(view);
                    ItemState state = holder.itemState;
                    ImageView checkView = holder.leftIconView;
                    state.getClass();
                    List items = group.items;
                    androidx.leanback.widget.GuidedActionsStylist presenter = group.presenter;
                    ItemState clicked = holder.itemState;
                    // (GuidedActionAdapter.handleCheckedActions: the check set id; isSelected/
                    // setSelected are the action's isChecked/setChecked)
                    int groupId = clicked.checkSetId;
                    // Check set 0 skips all check handling; -1 makes the action an independent
                    // toggle, and any other id makes the actions sharing it behave like radio
                    // buttons.
                    if (group.getRecyclerView() != null && groupId != 0) {
                        if (groupId != -1) {
                            int size = items.size();
                            // Unchecks every other checked action in the same set, but updates the
                            // icon only for rows that currently have a view holder; rows off
                            // screen change only in their ItemState.
                            for (int i = 0; i < size; i++) {
                                ItemState other = (ItemState) items.get(i);
                                if (other != clicked && other.checkSetId == groupId && other.isChecked()) {
                                    other.setChecked(false);
                                    ItemHolder2 otherHolder = (ItemHolder2) group.getRecyclerView().findViewHolderForPosition(i);
                                    if (otherHolder != null) {
                                        presenter.getClass();
                                        ImageView otherCheckView = otherHolder.leftIconView;
                                        if (otherCheckView instanceof Checkable) {
                                            ((Checkable) otherCheckView).setChecked(false);
                                        }
                                    }
                                }
                            }
                        }

                        // An unchecked action becomes checked in any nonzero set, while a checked
                        // one is unchecked only in the -1 set, so clicking the selected radio item
                        // keeps it selected. Example: set 5 with A checked, click B: the loop
                        // clears A, then B is checked.
                        if (!clicked.isChecked()) {
                            clicked.setChecked(true);
                            presenter.getClass();
                            if (checkView instanceof Checkable) {
                                ((Checkable) checkView).setChecked(true);
                            }
                        } else if (groupId == -1) {
                            clicked.setChecked(false);
                            presenter.getClass();
                            if (checkView instanceof Checkable) {
                                ((Checkable) checkView).setChecked(false);
                            }
                        }
                    }

                    // Listeners are notified only for an enabled action without flag bit 8 (info only).
                    if (state.isEnabled() && (state.actionFlags & 8) != 8) {
                        LeanbackEventHandler listener = group.handler;
                        if (listener != null) {
                            listener.onSelectionChanged(holder.itemState);
                        }
                    }
                }
            }
            return;
            case 3: {
                view.getClass();
                // If the activity has already been collected, the click does nothing.
                Reference reference = (WeakReference) target;
                if (reference.get() != null) {
                    Activity activity = (Activity) reference.get();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            }
            return;
            case 4:
                // Preference's click listener: performClick(View) (protected) only calls performClick().
                ((Preference) target).performClick();
                return;
            // Toggles from the bar's current state: a click while recognizing stops it, otherwise
            // it starts.
            case 5: {
                SearchBar bar = (SearchBar) target;
                if (bar.isRecognizing()) {
                    bar.stopListening();
                } else {
                    bar.startListening();
                }
                return;
            }
            case 6: {
                androidx.leanback.widget.SearchBar bar = (androidx.leanback.widget.SearchBar) target;
                // The speech orb's click: toggleRecognition, through
                // isRecognizing()/stopRecognition()/startRecognition().
                if (bar.isRecognizing()) {
                    bar.stopRecognition();
                } else {
                    bar.startRecognition();
                }
                return;
            }
            // Covers every type outside 0 to 6, so a mismatched type ends here and fails the
            // Toolbar cast.
            default:
                ((Toolbar) target).collapseActionView();
                return ;

        }

    }
}
