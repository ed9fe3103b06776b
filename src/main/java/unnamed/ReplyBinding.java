package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import yo.app.R;
import yo.ui.view.EditTextWithBackListener;

/**
 * The view binding of the comment reply box (SearchOverlayFragment, the card's "ReplyFragment"):
 * the box is inflated into the given parent (the card's reply_container) and added to it; root
 * is the box, with the edit field (edit_box), the send button (button), the scrim, the loading
 * group and the content group as its callers look them up by id. kind is the binding's tag as
 * callers pass it (27); nothing reads it.
 */
public final class ReplyBinding {
    public final View root;
    public final int kind;

    public ReplyBinding(ViewGroup parent, int kind) {
        this.kind = kind;
        this.root = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_reply_box, parent, false);
        parent.addView(this.root);
    }

    public final EditTextWithBackListener getEditText() {
        return (EditTextWithBackListener) this.root.findViewById(R.id.edit_box);
    }

    /** The send button. */
    public final View getActionButton() {
        return this.root.findViewById(R.id.button);
    }
}
