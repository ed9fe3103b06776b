package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A fragment showing the items of a {@link ReceiverPresenterBase} in a vertical grid (the leanback
 * BaseRowSupportFragment copy, base of the headers list GridFragment and the rows list
 * GridFragment2): dataSource holds the items, typeResolver picks their presenters, and adapter
 * (the MultiTypeAdapter bridge) feeds the grid. The selected position survives a view rebuild and
 * a saved state; a selection made while the grid is still empty is applied by
 * lateSelectionObserver once items arrive.
 */
public abstract class BaseGridFragment extends androidx.fragment.app.Fragment {
    public static final String CURRENT_SELECTED_POSITION = "currentSelectedPosition";

    public ReceiverPresenterBase dataSource;
    public VerticalGridView gridView;
    public ItemProvider typeResolver;
    public final MultiTypeAdapter adapter = new MultiTypeAdapter();
    public int selectedPosition = -1;
    /** Set when a transition is prepared before the grid exists; applied in onCreateView. */
    public boolean pendingTransitionPrepare;
    public final SelectionAdapterObserver lateSelectionObserver = new SelectionAdapterObserver(this);

    /** Remembers the grid's selection and reports it, unless a late selection is pending. */
    public final OnChildViewHolderSelectedListener rowSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            if (!lateSelectionObserver.selectionPending) {
                selectedPosition = position;
                onChildSelected(child, position, subposition);
            }
        }
    };

    public abstract int getLayoutResourceId();

    /** The grid inside the inflated layout; by default the layout's root is the grid. */
    public VerticalGridView findGridView(View view) {
        return (VerticalGridView) view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResourceId(), container, false);
        this.gridView = findGridView(view);
        if (this.pendingTransitionPrepare) {
            this.pendingTransitionPrepare = false;
            onEnterTransition();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.selectedPosition = savedInstanceState.getInt(CURRENT_SELECTED_POSITION, -1);
        }
        refreshGrid();
        this.gridView.setOnChildViewHolderSelectedListener(this.rowSelectedListener);
    }

    /**
     * Puts the bridge adapter on the grid and restores the selection; with no items yet the
     * selection waits for the first insert.
     */
    public final void refreshGrid() {
        if (this.dataSource == null) {
            return;
        }
        if (this.gridView.getAdapter() != this.adapter) {
            this.gridView.setAdapter(this.adapter);
        }
        boolean lateSelection = this.adapter.getItemCount() == 0 && this.selectedPosition >= 0;
        if (lateSelection) {
            this.lateSelectionObserver.selectionPending = true;
            this.adapter.registerAdapterDataObserver(this.lateSelectionObserver);
        } else if (this.selectedPosition >= 0) {
            this.gridView.setSelectedPosition(this.selectedPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SelectionAdapterObserver observer = this.lateSelectionObserver;
        if (observer.selectionPending) {
            observer.selectionPending = false;
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.gridView = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_SELECTED_POSITION, this.selectedPosition);
    }

    /** Called when the grid selects a row; nothing by default. */
    public void onChildSelected(RecyclerView.ViewHolder viewHolder, int position, int subposition) {
    }

    /** Hands the current items and presenter selector to the bridge, then to the grid. */
    public void updateAdapter() {
        this.adapter.setDataSource(this.dataSource);
        this.adapter.typeResolver = this.typeResolver;
        if (this.gridView != null) {
            refreshGrid();
        }
    }

    /** Sets the data shown and rebuilds the adapter when it changes (BaseRowSupportFragment.setAdapter). */
    public final void setAdapter(ReceiverPresenterBase adapter) {
        if (this.dataSource != adapter) {
            this.dataSource = adapter;
            updateAdapter();
        }
    }

    public final void setSelectedPosition(int position, boolean smooth) {
        if (this.selectedPosition == position) {
            return;
        }
        this.selectedPosition = position;
        VerticalGridView grid = this.gridView;
        if (grid != null && !this.lateSelectionObserver.selectionPending) {
            if (smooth) {
                grid.setSelectedPositionSmooth(position);
            } else {
                grid.setSelectedPosition(position);
            }
        }
    }

    /**
     * Before a transition: child layout animation and scrolling stop. Without a grid yet this is
     * remembered for onCreateView and false is returned.
     */
    public boolean onEnterTransition() {
        VerticalGridView grid = this.gridView;
        if (grid != null) {
            grid.setAnimateChildLayout(false);
            grid.setScrollEnabled(false);
            return true;
        }
        this.pendingTransitionPrepare = true;
        return false;
    }

    /** When a transition starts: the grid is frozen and takes no focus search. */
    public void prepareTransition() {
        VerticalGridView grid = this.gridView;
        if (grid != null) {
            grid.setPruneChild(false);
            grid.setLayoutFrozen(true);
            grid.setFocusSearchDisabled(true);
        }
    }

    /** When a transition ends: layout, animation, pruning, focus search and scrolling resume. */
    public void onEntranceTransitionPrepare() {
        VerticalGridView grid = this.gridView;
        if (grid != null) {
            grid.setLayoutFrozen(false);
            grid.setAnimateChildLayout(true);
            grid.setPruneChild(true);
            grid.setFocusSearchDisabled(false);
            grid.setScrollEnabled(true);
        }
    }
}
