/*
 * Shows leanback rows in a VerticalGridView. It keeps the selected row, its animated select level,
 * and the per-row flags (scrollable, expanded, item listener) in step with the fragment's fields.
 * Each setter stores the value and pushes it to every row attached at that time. updateAdapter
 * installs adapterCallbacks, which serves rows bound later. The browse fragment reaches this
 * fragment through the VerticalGridAdapter, made on first use, whose host entry onChildSelected
 * and onViewCreated update. windowOffset keeps the alignment until the grid exists.
 */
package unnamed;

import yo.app.R;
import android.animation.TimeAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;

public class GridFragment2 extends BaseGridFragment {
    /**
     * Both are cleared in onViewCreated.
     */
    public ArrayList savedRows;
    public ObjectPoolRegistry savedState;
    public boolean isSelectable = true;
    public boolean isSetUp;
    /**
     * The subposition within the selected row; a change in it alone also counts as a new
     * selection.
     */
    public int selectedIndex;
    public ViewHolderItem selectedRow;
    /**
     * Integer.MIN_VALUE means no offset has been set; setAlignment ignores it.
     */
    public int windowOffset = Integer.MIN_VALUE;
    public boolean rowsEnabled = true;
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator(2f);
    public int alignmentOffset;
    public QuadRenderer rowPresenterHelper;
    public VerticalGridAdapter rowPresenter;
    public LocationSearchCallback itemBridge;
    /** The rows' item selected listener (mOnItemViewSelectedListener; FragmentHolder3 hands it to each new row). */
    public ObjectListener presenterSelector;
    public boolean entranceState;
    /** The rows' shared recycled view pool and presenter list (setupSharedViewPool). */
    public androidx.recyclerview.widget.RecyclerView.RecycledViewPool sharedPool;
    public java.util.ArrayList sharedTypes;
    /** Whether the entrance transition has run (mAfterEntranceTransition); rows show their content once it has. */
    public boolean hasWindowAlignment = true;
    public final FragmentHolder3 adapterCallbacks = new FragmentHolder3(this, 1);

    /** The adapter the browse fragment drives this rows fragment through, made on first use. */
    public final VerticalGridAdapter getMainFragmentAdapter() {
        // Made on the first call and then reused; onChildSelected and onViewCreated use it only if
        // it already exists.
        if (this.rowPresenter == null) {
            this.rowPresenter = new VerticalGridAdapter(this);
        }
        return this.rowPresenter;
    }

    @Override
    public final int getLayoutResourceId() {
        // RowsSupportFragment's layout and grid (lb_rows_fragment: container_list)
        return R.layout.lb_rows_fragment;
    }

    @Override
    public final void updateAdapter() {
        ReceiverPresenterBase source = this.dataSource;
        MultiTypeAdapter bridge = this.adapter;
        bridge.setDataSource(source);
        bridge.typeResolver = this.typeResolver;
        bridge.notifyDataSetChanged();
        // Before the view exists only the adapter is updated.
        if (this.gridView != null) {
            this.refreshGrid();
        }
        // The old selected holder may belong to replaced data, so the selection is forgotten and
        // setup starts over.
        this.selectedRow = null;
        this.isSetUp = false;
        if (bridge != null) {
            bridge.callbacks = adapterCallbacks;
        }
    }

    @Override
    public final VerticalGridView findGridView(View view) {
        return (VerticalGridView) view.findViewById(R.id.container_list);
    }

    @Override
    public final void onChildSelected(androidx.recyclerview.widget.RecyclerView.ViewHolder adapter, int position, int subposition) {
        ViewHolderItem current = this.selectedRow;
        // Runs only for a different holder or subposition: the old row animates to unselected and
        // the new one to selected.
        if (current != adapter || selectedIndex != subposition) {
            selectedIndex = subposition;
            if (current != null) {
                setRowSelected(current, false, false);
            }
            ViewHolderItem row = (ViewHolderItem) adapter;
            this.selectedRow = row;
            if (row != null) {
                setRowSelected(row, true, false);
            }
        }
        TickerDialogHost host = this.rowPresenter;
        if (host != null) {
            // The adapter's fragment host (leanback FragmentHostImpl, as TaggedTask:
            // delegate = the browse fragment, enabled = mShowTitleView), kept in the adapter's entries.
            TaggedTask c = (TaggedTask) host.entries;
            // Enabled only when the selected position is 0 or lower, i.e. the first row.
            c.enabled = position <= 0;
            FragmentHost c1 = (FragmentHost) c.delegate;
            TickerDialogHost qz1 = c1.mainAdapter;
            // Refreshes the browse fragment only if this adapter's host is its current main
            // adapter and that fragment is showing.
            if (qz1 != null && (TaggedTask) qz1.entries == c && c1.showing) {
                c1.refresh();
            }
        }
    }

    public final void setAlignment(int offset) {
        // Percent -1 turns off percentage alignment, so only the pixel offsets count.
        if (offset != Integer.MIN_VALUE) {
            this.windowOffset = offset;
            // Without a grid only the field is kept; onViewCreated applies it later.
            if (this.gridView != null) {
                this.gridView.setItemAlignmentOffset(0);
                this.gridView.setItemAlignmentOffsetPercent(-1.0f);
                this.gridView.setItemAlignmentOffsetWithPadding(true);
                this.gridView.setWindowAlignmentOffset(this.windowOffset);
                this.gridView.setWindowAlignmentOffsetPercent(-1.0f);
                this.gridView.setWindowAlignment(0);
            }
        }
    }

    public static void setRowSelected(ViewHolderItem row, boolean z, boolean z1) {
        AnimatorHolder holder = row.animatorHolder;
        float f = 0.0f;
        RowPresenter rowPresenter = holder.presenter;
        ItemView viewHolder = holder.viewHolder;
        TimeAnimator animator = holder.animator;
        // Any running select animation ends first, so the new start value is the current level.
        animator.end();
        // f is the target select level: 1 for selected, 0 otherwise.
        if (z) {
            f = 1.0F;
        }
        // z1 sets the level at once; otherwise the level animates.
        if (z1) {
            ColorFractionViewHolder state = RowPresenter.getRowViewHolder(viewHolder);
            state.alpha = f;
            rowPresenter.onAttach(state);
        } else {
            // Animate the select level from its current value.
            if (RowPresenter.getRowViewHolder(viewHolder).alpha != f) {
                GridFragment2 owner = holder.owner;
                holder.startAlign = owner.alignmentOffset;
                holder.interp = owner.interpolator;
                // The animation runs from startProgress by delta, e.g. from 0.3 to 1 gives delta
                // 0.7. startAlign takes alignmentOffset, the duration read in onCreate, and interp
                // takes the decelerating interpolator.
                holder.delta = f - (holder.startProgress = RowPresenter.getRowViewHolder(viewHolder).alpha);
                animator.start();
            }
        }
        RowPresenter presenter = (RowPresenter) row.type;
        ItemView rowHolder = row.itemContent;
        ColorFractionViewHolder state = RowPresenter.getRowViewHolder(rowHolder);
        // The selected flag changes at once, even while the level still animates.
        state.selected = z;
        presenter.onRowViewSelected(state, z);
    }

    public final void setEntranceState(boolean z) {
        this.entranceState = z;
        VerticalGridView grid = this.gridView;
        if (grid != null) {
            int count = grid.getChildCount();
            for (int i = 0; i < count; ++i) {
                ViewHolderItem row = (ViewHolderItem) grid.getChildViewHolder(grid.getChildAt(i));
                RowPresenter icon = (RowPresenter) row.type;
                ItemView deco = row.itemContent;
                icon.setScrollable(RowPresenter.getRowViewHolder(deco), z);
            }
        }
    }

    @Override
    public final void onEntranceTransitionPrepare() {
        super.onEntranceTransitionPrepare();
        // Rows stay unscrollable until onEnterTransition succeeds.
        this.setEntranceState(false);
    }

    @Override
    public final void onDestroyView() {
        // Cleared so that the next view sets up its rows again.
        this.isSetUp = false;
        super.onDestroyView();
    }

    @Override
    public final boolean onEnterTransition() {
        boolean b2 = super.onEnterTransition();
        if (b2) {
            setEntranceState(true);
        }
        return b2;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read once. Each selection animation copies it into its holder.
        // The select animation's duration (RowsSupportFragment reads lb_browse_rows_anim_duration).
        this.alignmentOffset = getResources().getInteger(R.integer.lb_browse_rows_anim_duration);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.gridView.setItemAlignmentViewId(R.id.row_content);
        this.gridView.setSaveChildrenPolicy(2);
        // Applies an offset that was set before the view existed.
        this.setAlignment(windowOffset);
        this.savedState = null;
        this.savedRows = null;
        TickerDialogHost host = this.rowPresenter;
        if (host != null) {
            FragmentHost c = (FragmentHost) ((TaggedTask) host.entries).delegate;
            androidx.leanback.util.StateMachine registry = c.stateMachine;
            // Fires the browse fragment's primary state event, and also the secondary one when
            // that fragment is not showing.
            registry.fireEvent(c.primaryState);
            if (!c.showing) {
                registry.fireEvent(c.secondaryState);
            }
        }
    }

    public final void setSelectable(boolean selectable) {
        this.isSelectable = selectable;
        VerticalGridView grid = this.gridView;
        if (grid != null) {
            int count = grid.getChildCount();
            for (int i = 0; i < count; ++i) {
                ViewHolderItem row = (ViewHolderItem) grid.getChildViewHolder(grid.getChildAt(i));
                boolean value = this.isSelectable;
                RowPresenter presenter = (RowPresenter) row.type;
                ColorFractionViewHolder state = RowPresenter.getRowViewHolder(row.itemContent);
                // Each attached row's expanded state follows isSelectable.
                state.expanded = value;
                presenter.onExpandedChanged(state, value);
            }
        }
    }

    /**
     * Stores the listener and sets it on each attached row's view holder state
     * (setOnItemViewSelectedListener: the rows' item selected listener, which FragmentHolder3 also
     * hands each new row; itemBridge is the click listener).
     */
    public final void setRowListener(ObjectListener listener) {
        this.presenterSelector = listener;
        VerticalGridView grid = this.gridView;
        if (grid != null) {
            int count = grid.getChildCount();
            for (int i = 0; i < count; ++i) {
                ViewHolderItem row = (ViewHolderItem) grid.getChildViewHolder(grid.getChildAt(i));
                ColorFractionViewHolder state;
                if (row == null) {
                    state = null;
                } else {
                    state = RowPresenter.getRowViewHolder(row.itemContent);
                }
                state.listener = this.presenterSelector;
            }
        }
    }
}
