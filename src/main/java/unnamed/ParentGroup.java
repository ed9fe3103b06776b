package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.leanback.widget.GuidedActionsStylist;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tree's copy of leanback's GuidedActionAdapter, under the members its listeners use
 * (FocusListener kind 0, PresenterKeyListener, ClickDispatcher kind 2, ListDiffCallback kind 1,
 * TickerDialogHost's edit-and-proceed): the actions (items), the RecyclerView showing them, the
 * stylist (presenter, served GuidedActionsStylist) and the actions diff callback (constants).
 * Making and binding the action views is its stylist copy's work, which is not in the tree, so the
 * adapter's view methods stay abstract; nothing in the tree constructs one (the app's guided steps
 * use the served GuidedStepSupportFragment and its own adapter).
 */
public abstract class ParentGroup extends RecyclerView.Adapter {
    public final List items = new ArrayList();
    public RecyclerView recyclerView;
    public GuidedActionsStylist presenter;
    /** The action click listener (mClickListener). */
    public LeanbackEventHandler handler;
    public Constants2 constants;
    /** The stylist copy's editing-mode switch (setEditingMode(holder, editing, withTransition)). */
    public ActionEditBinder binder;

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The holder of the action row that view sits in, however deep (findSubChildViewHolder:
     * RecyclerView.getChildViewHolder only takes the row views themselves); null when it is not in
     * this adapter's list.
     */
    public final ItemHolder2 holderFor(View view) {
        RecyclerView list = getRecyclerView();
        if (list == null) {
            return null;
        }
        ViewParent parent = view.getParent();
        while (parent != list && parent != null && view != null) {
            view = (View) parent;
            parent = parent.getParent();
        }
        if (parent != null && view != null) {
            return (ItemHolder2) list.getChildViewHolder(view);
        }
        return null;
    }
}
