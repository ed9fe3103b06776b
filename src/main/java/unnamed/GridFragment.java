/*
 * Headers-style leanback grid fragment. A static selector maps item classes to presenters and is
 * shared by every instance. The constructor installs that selector and calls updateAdapter, which
 * pushes the data source into the adapter and attaches the selection listener and the view bridge.
 * onChildSelected forwards selection to the host's row scroller. restoreFocus and hidden decide
 * focusability, fragment visibility and child visibility once the grid view exists.
 */
package unnamed;

import yo.app.R;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

public class GridFragment extends BaseGridFragment {

    public static final TypePresenterSelector PRESENTER_SELECTOR;
    public static final GridSharedState SHARED_STATE;

    static {
        TypePresenterSelector selector = new TypePresenterSelector();
        selector.register(SectionItem.class, new SectionPresenter());
        // The section header and header layouts, as leanback's HeadersSupportFragment registers them.
        selector.register(GridEntry.class, new LayoutPresenter(R.layout.lb_section_header, false));
        selector.register(ControllerHolder.class, new LayoutPresenter(R.layout.lb_header, true));
        PRESENTER_SELECTOR = selector;
        SHARED_STATE = new GridSharedState();
    }

    /**
     * When null, onChildSelected ignores selection entirely.
     */
    public DelegatingSource presenterState;

    public final FrameContainerAdapter itemBridge;

    public DelegatingSource pendingState;

    /**
     * Chooses between the two focusability modes used by onEntranceTransitionPrepare and
     * freezeGrid, and whether grid children are shown.
     */
    public boolean restoreFocus = true;
    
    public boolean hidden = false;

    public final FragmentHolder3 selectionListener;

    public GridFragment() {
        // The headers' adapter listener (FragmentHolder3 variant 0: header click and layout listeners).
        this.selectionListener = new FragmentHolder3(this, 0);
        this.itemBridge = new FrameContainerAdapter();

        // updateAdapter reads selectionListener and itemBridge, so both are assigned above before
        // this call; it runs only when the resolver is not already the shared selector.
        ItemProvider current = this.typeResolver;
        TypePresenterSelector selector = PRESENTER_SELECTOR;
        if (current != selector) {
            this.typeResolver = selector;
            updateAdapter();
        }

        ViewSelectionHandler handler = new ViewSelectionHandler();
        adapter.viewListener = handler;
    }

    @Override
    public final VerticalGridView findGridView(View view) {
        // HeadersSupportFragment's layout and grid (lb_headers_fragment: browse_headers, with the
        // fade_out_edge shadow beside it)
        return view.findViewById(R.id.browse_headers);
    }

    @Override
    public final int getLayoutResourceId() {
        return R.layout.lb_headers_fragment;
    }

    @Override
    public final void onChildSelected(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position, int subPosition) {
        DelegatingSource state = this.presenterState;
        if (state != null) {
            FragmentHost fragmentHost = state.source;
            if (viewHolder != null && position >= 0) {
                // These casts run only for a non-null holder at a non-negative position, so any
                // other holder or item type there throws ClassCastException.
                ViewHolderItem itemHolder = (ViewHolderItem) viewHolder;
                LayoutPresenterHolder holder = (LayoutPresenterHolder) itemHolder.itemContent;
                ControllerHolder item = (ControllerHolder) itemHolder.item;
                int targetPosition = fragmentHost.headersFragment.selectedPosition;
                if (fragmentHost.showingHeaders) {
                    fragmentHost.rowScroller.schedule(targetPosition, 0);
                    return;
                }
                return;
            }
            int targetPosition = fragmentHost.headersFragment.selectedPosition;
            if (fragmentHost.showingHeaders) {
                fragmentHost.rowScroller.schedule(targetPosition, 0);
            }
        }
    }

    @Override
    public final void onEntranceTransitionPrepare() {
        if (restoreFocus) {
            VerticalGridView grid = this.gridView;
            if (grid != null) {
                grid.setDescendantFocusability(262144);
                // Requesting focus again after the mode change lets focus settle under the new
                // rule.
                if (grid.hasFocus()) {
                    grid.requestFocus();
                }
            }
        }
        super.onEntranceTransitionPrepare();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        View contentView = this.gridView;
        if (contentView == null) {
            return;
        }

        // The edge tint applies only when the grid background is a plain color.
        var bg = contentView.getBackground();
        if (bg instanceof ColorDrawable) {
            int color = ((ColorDrawable) bg).getColor();

            var shadowView = getView().findViewById(R.id.fade_out_edge);
            var shadow = shadowView.getBackground();
            if (shadow instanceof GradientDrawable drawable) {
                // mutate keeps the color change from reaching other users of the same drawable
                // resource.
                shadow.mutate();
                int gradientColor = 0;
                // Gradient runs from 0 (fully transparent) to the grid color, so the edge fades
                // into the grid.
                drawable.setColors(new int[] {gradientColor, color});
            }
        }

        updateVisibility();
    }

    @Override
    public final void updateAdapter() {
        // Called from the constructor as well, so refreshGrid is skipped while gridView is still
        // null.
        ReceiverPresenterBase bf = this.dataSource;
        var contentAdapter = this.adapter;
        contentAdapter.setDataSource(bf);
        contentAdapter.typeResolver = typeResolver;
        contentAdapter.notifyDataSetChanged();
        if (gridView != null) {
            refreshGrid();
        }
        contentAdapter.callbacks = selectionListener;
        contentAdapter.viewCreator = itemBridge;
    }

    /**
     * Stops child pruning, freezes layout and disables focus search. When restoreFocus is false,
     * it also switches focusability to the mode opposite to onEntranceTransitionPrepare's.
     */
    public final void freezeGrid() {
        VerticalGridView grid = this.gridView;
        if (grid != null) {
            grid.setPruneChild(false);
            this.gridView.setLayoutFrozen(true);
            this.gridView.setFocusSearchDisabled(true);
        }

        if (!restoreFocus) {
            VerticalGridView grid2 = this.gridView;
            if (grid2 != null) {
                grid2.setDescendantFocusability(131072);
                if (grid2.hasFocus()) {
                    grid2.requestFocus();
                }
            }
        }
    }

    /**
     * Does nothing until the grid exists. When hidden, the fragment view is GONE and child
     * visibility is left as it was.
     */
    public final void updateVisibility() {
        var grid = gridView;
        if (grid == null) return;

        boolean fragmentVisible = !this.hidden;
        getView().setVisibility(fragmentVisible ? View.VISIBLE : View.GONE);

        if (!fragmentVisible) return;

        if (restoreFocus) {
            grid.setChildrenVisibility(View.VISIBLE);
        } else {
            grid.setChildrenVisibility(View.INVISIBLE);
        }
    }
}
