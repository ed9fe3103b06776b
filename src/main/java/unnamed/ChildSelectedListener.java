package unnamed;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leanback's child-selection callback (OnChildViewHolderSelectedListener, served) under the
 * method name the tree's listeners implement: each selection reaches onChildSelected.
 */
public abstract class ChildSelectedListener extends OnChildViewHolderSelectedListener {
    public abstract void onChildSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition);

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        onChildSelected(parent, child, position, subposition);
    }
}
