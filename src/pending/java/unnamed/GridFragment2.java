package unnamed;

import yo.app.R;
import android.animation.TimeAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;

/**
 * A vertical grid of rows with at most one selected row. Selectable, listener and entrance state
 * are pushed to the rows that are currently attached.
 */
public class GridFragment2 extends BaseGridFragment {
    public ArrayList savedRows;
    public ObjectPoolRegistry savedState;
    public boolean isSelectable = true;
    public boolean isSetUp;
    public int selectedIndex;
    public ViewHolderItem selectedRow;
    /**
     * Integer.MIN_VALUE means no offset has been set, and setAlignment ignores it.
     */
    public int windowOffset = Integer.MIN_VALUE;
    public boolean rowsEnabled = true;
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator(2f);
    public int alignmentOffset;
    public QuadRenderer rowPresenterHelper;
    public VerticalGridAdapter rowPresenter;
    public LocationSearchCallback itemBridge;
    public RowSelector presenterSelector;
    public boolean entranceState;
    public final FragmentHolder3 adapterCallbacks = new FragmentHolder3(this, 1);

    @Override
    public final int getLayoutResourceId() {
        return R.layout.vertical_grid_fragment;
    }

    @Override
    public final void updateAdapter() {
        // Rebinds the adapter to the current data source and clears the selection. After this the
        // setup has to run again.
        ReceiverPresenterBase source = this.dataSource;
        MultiTypeAdapter bridge = this.adapter;
        bridge.setDataSource(source);
        bridge.typeResolver = this.typeResolver;
        bridge.notifyDataSetChanged();
        if (this.gridView != null) {
            this.refreshGrid();
        }
        this.selectedRow = null;
        this.isSetUp = false;
        if (bridge != null) {
            bridge.callbacks = adapterCallbacks;
        }
    }

    @Override
    public final VerticalGridView findGridView(View view) {
        return (VerticalGridView) view.findViewById(R.id.browse_grid);
    }

    @Override
    public final void onChildSelected(androidx.recyclerview.widget.RecyclerView.ViewHolder adapter, int position, int subposition) {
        ViewHolderItem current = this.selectedRow;
        // Acts only when the row or the subposition changes. The old row is deselected before the
        // new one is selected, so two rows are never selected together. Both changes are animated.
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
            TaggedTask c = (TaggedTask) host.target;
            // atTop is true for position 0 or less. The host is refreshed only while it is showing
            // and this grid's task is its selection target.
            c.atTop = position <= 0;
            FragmentHost c1 = (FragmentHost) c.host;
            TickerDialogHost qz1 = c1.selectionHost;
            if (qz1 != null && (TaggedTask) qz1.target == c && c1.showing) {
                c1.refresh();
            }
        }
    }

    /**
     * A value of Integer.MIN_VALUE is ignored. Otherwise the offset is stored so onViewCreated can
     * apply it if the grid does not exist yet. Rows are aligned by their top edge at a fixed
     * window offset, and percentage alignment is turned off.
     */
    public final void setAlignment(int offset) {
        if (offset != Integer.MIN_VALUE) {
            this.windowOffset = offset;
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

    /**
     * z selects or deselects the row, and z1 applies the change immediately instead of animating
     * it. Any running animation is ended first. The selected flag and onRowSelected are always
     * updated.
     */
    public static void setRowSelected(ViewHolderItem row, boolean z, boolean z1) {
        AnimatorHolder holder = row.animatorHolder;
        float f = 0.0f;
        RowPresenter rowPresenter = holder.presenter;
        RowViewHolder viewHolder = holder.viewHolder;
        TimeAnimator animator = holder.animator;
        animator.end();
        if (z) {
            f = 1.0F;
        }
        if (z1) {
            PresenterViewHolder state = RowPresenter.getViewHolder(viewHolder);
            state.selectLevel = f;
            rowPresenter.applySelectLevel(state);
        } else {
            // Animate the select level from its current value.
            if (RowPresenter.getViewHolder(viewHolder).selectLevel != f) {
                GridFragment2 owner = holder.owner;
                holder.startAlign = owner.alignmentOffset;
                holder.interp = owner.interpolator;
                // The animation runs from the current level to the target. For example, a level of
                // 0.3 moving to 1 gives a delta of 0.7.
                holder.delta = f - (holder.startProgress = RowPresenter.getViewHolder(viewHolder).selectLevel);
                animator.start();
            }
        }
        RowPresenter presenter = (RowPresenter) row.presenter;
        RowViewHolder rowHolder = row.viewHolder;
        PresenterViewHolder state = RowPresenter.getViewHolder(rowHolder);
        state.selected = z;
        presenter.onRowSelected(state, z);
    }

    public final void setEntranceState(boolean z) {
        this.entranceState = z;
        // Only rows currently attached to the grid are updated here. The stored value stays in the
        // field.
        VerticalGridView grid = this.gridView;
        if (grid != null) {
            int count = grid.getChildCount();
            for (int i = 0; i < count; ++i) {
                ViewHolderItem row = (ViewHolderItem) grid.getChildViewHolder(grid.getChildAt(i));
                RowPresenter icon = (RowPresenter) row.presenter;
                RowViewHolder deco = row.viewHolder;
                icon.setEntranceVisible(RowPresenter.getViewHolder(deco), z);
            }
        }
    }

    @Override
    public final void onEntranceTransitionPrepare() {
        super.onEntranceTransitionPrepare();
        // Rows are hidden before the entrance and shown again only if the enter transition reports
        // it ran.
        this.setEntranceState(false);
    }

    @Override
    public final void onDestroyView() {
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
        this.alignmentOffset = getResources().getInteger(R.integer.lb_browse_rows_align_top);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.gridView.setItemAlignmentViewId(R.id.row_content);
        this.gridView.setSaveChildrenPolicy(2);
        // Applies an offset that was stored before the grid existed.
        this.setAlignment(windowOffset);
        this.savedState = null;
        this.savedRows = null;
        TickerDialogHost host = this.rowPresenter;
        if (host != null) {
            FragmentHost c = (FragmentHost) ((TaggedTask) host.target).host;
            StateRegistry registry = c.transitionRegistry;
            // The primary state is always registered. The secondary state is registered only while
            // the host is not showing.
            registry.add(c.primaryState);
            if (!c.showing) {
                registry.add(c.secondaryState);
            }
        }
    }

    /**
     * Stores the flag and pushes it to each attached row's presenter.
     */
    public final void setSelectable(boolean selectable) {
        this.isSelectable = selectable;
        VerticalGridView grid = this.gridView;
        if (grid != null) {
            int count = grid.getChildCount();
            for (int i = 0; i < count; ++i) {
                ViewHolderItem row = (ViewHolderItem) grid.getChildViewHolder(grid.getChildAt(i));
                boolean value = this.isSelectable;
                RowPresenter presenter = (RowPresenter) row.presenter;
                PresenterViewHolder state = RowPresenter.getViewHolder(row.viewHolder);
                state.selectable = value;
                presenter.onSelectableChanged(state, value);
            }
        }
    }

    /**
     * Stores the listener and sets it on each attached row's view holder state.
     */
    public final void setRowListener(LocationSearchCallback listener) {
        this.itemBridge = listener;
        VerticalGridView grid = this.gridView;
        if (grid != null) {
            int count = grid.getChildCount();
            for (int i = 0; i < count; ++i) {
                ViewHolderItem row = (ViewHolderItem) grid.getChildViewHolder(grid.getChildAt(i));
                PresenterViewHolder state;
                if (row == null) {
                    state = null;
                } else {
                    state = RowPresenter.getViewHolder(row.viewHolder);
                }
                state.listener = this.itemBridge;
            }
        }
    }
}
