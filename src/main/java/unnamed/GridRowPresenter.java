/*
 * Presents a row of items in a horizontal grid. createViewHolder inflates the list-row layout and
 * loads the static padding dimensions on first use; onViewAttached builds one layout config per
 * presenter and gives each holder its own adapter, a zoom style, selection and key listeners, and
 * the row count. onBindItem and onUnbind attach and detach the row's data. Selection and expansion
 * changes recompute the padding in updatePadding and then call refreshSelectedState.
 * applyOverlayColor tints the children with the holder's fade color, through either the container
 * view or the foreground drawable, depending on the config.
 */
package unnamed;

import yo.app.R;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import java.util.HashMap;

/**
 * A row presenter for rendering a list of items in a {@link HorizontalGridView}.
 */
public final class GridRowPresenter extends RowPresenter {

    /**
     * With a null view, the listener is called only when shouldUpdatePivotY is true. With a view,
     * the row must also be selected. In both cases the listener receives the holder's helper
     * object.
     */
    public static void notifyItemSelected(GridViewHolder gridViewHolder, View view, boolean shouldUpdatePivotY) {
        if (view == null) {
            if (shouldUpdatePivotY) {
                ObjectListener itemEventListener = gridViewHolder.listener;
                if (itemEventListener != null) {
                    itemEventListener.onEvent(gridViewHolder.helper);
                }
            }
            return;
        }
        if (gridViewHolder.selected) {
            ViewHolderItem adapter = ((ViewHolderItem)gridViewHolder.gridView.getChildViewHolder(view));
            if (shouldUpdatePivotY) {
                ObjectListener itemEventListener = gridViewHolder.listener;
                if (itemEventListener != null) {
                    ItemView itemHolder = adapter.itemContent;
                    itemEventListener.onEvent(gridViewHolder.helper);
                }
            }
        }
    }

    /**
     * Only an expanded, selected row reports. It looks up the view at the grid's selected
     * position, which is null when that position has no view holder yet, and passes false for
     * shouldUpdatePivotY.
     */
    public static void refreshSelectedState(GridViewHolder gridViewHolder) {
        if (gridViewHolder.expanded && gridViewHolder.selected) {
            final View view;
            HorizontalGridView horizontalGridView = gridViewHolder.gridView;
            HorizontalGridView horizontalGridView1 = horizontalGridView;
            ViewHolderItem adapterPosition = ((ViewHolderItem)horizontalGridView.findViewHolderForPosition(horizontalGridView1.getSelectedPosition()));
            if (adapterPosition == null) {
                view = null;
            } else {
                view = adapterPosition.itemView;
            }
            notifyItemSelected(gridViewHolder, view, false);
        }
    }

    /**
     * Must be 0 to 4; onViewAttached rejects any other value before it attaches any listener.
     */
    public int zoomIndex;
    public int numRows;
    public boolean hasDetailsView;
    public boolean alignWithSelected;
    public boolean expanded;
    /**
     * Created once, together with layoutConfig, only when the effective alignWithSelected is true;
     * it is given to every holder's adapter as its view creator.
     */
    public ContentViewFactory sharedBridge;
    /**
     * Built by the first onViewAttached and shared by all rows of this presenter;
     * applyOverlayColor does nothing until it exists.
     */
    public ContainerConfig layoutConfig;
    /**
     * A value of -1 means the length has not yet been read from the theme; createViewHolder reads
     * it once.
     */
    public int fadingEdgeLength = -1;
    public HashMap frameViewYs;
    /**
     * Loaded by the first createViewHolder and shared by all presenters; an expandedPaddingTop of
     * zero means the values are not loaded yet.
     */
    public static int expandedPaddingTop;
    public static int expandedPaddingBottom;
    public static int collapsedPaddingBottom;

    /** A list row dims its cards itself, not through the default select effect (isUsingDefaultSelectEffect). */
    @Override
    public final boolean isSelectable() {
        return false;
    }

    @Override
    public void onViewAttached(ColorFractionViewHolder holder) {
        super.onViewAttached(holder);
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        HorizontalGridView gridView = gridRowHolder.gridView;
        Context context = holder.view.getContext();

        // The config is built only once, from the first attached holder's context and the
        // presenter's flags at that moment; later changes to expanded or alignWithSelected do not
        // rebuild it.
        if (layoutConfig == null) {
            // The extra offset applies only when the details view is present and the reduced
            // feature flag is off.
            // (leanback Settings: outline clipping not disabled -> rounded corners; static shadows preferred -> static)
            boolean threeMode = !androidx.leanback.system.Settings.getInstance(context).isOutlineClippingDisabled() && hasDetailsView;
            boolean expandedRow = expanded;
            boolean isRoomy = androidx.leanback.system.Settings.getInstance(context).preferStaticShadows();
            boolean alignWithSelected = this.alignWithSelected;
            ContainerConfig config = new ContainerConfig();
            config.mode = 1;
            config.hasExtraOffset = threeMode;
            config.expanded = expandedRow;
            // The extra offset is the rounded-rect corner radius, in whole pixels.
            if (threeMode) {
                config.extraOffset = context.getResources().getDimensionPixelSize(R.dimen.lb_rounded_rect_corner_radius);
            }

            // Mode choice: a collapsed row gets mode 1. An expanded row gets mode 3, with the
            // focused and normal shadow z values as margins, unless static shadows are preferred.
            // In that case it gets mode 2, which always wraps children in a container and forces a
            // shared view factory.
            if (config.expanded) {
                if (!isRoomy) {
                    config.mode = 3;
                    Resources res = context.getResources();

                    config.marginStart = res.getDimension(R.dimen.lb_material_shadow_focused_z);
                    config.marginEnd = res.getDimension(R.dimen.lb_material_shadow_normal_z);
                    config.wrapInContainer = alignWithSelected;

                } else {
                    config.mode = 2;
                    config.wrapInContainer = true;
                    alignWithSelected = true;
                }
            } else {
                config.mode = 1;
                config.wrapInContainer = alignWithSelected;
            }

            layoutConfig = config;

            // Tests the local copy, which the mode-2 branch may have set to true, not the field.
            if (alignWithSelected) {
                sharedBridge = new ContentViewFactory(config);
            }
        }

        // Each holder gets a fresh adapter, but all of them share the one view creator.
        gridRowHolder.adapter = new GridRowAdapter(this, gridRowHolder);
        gridRowHolder.adapter.viewCreator = sharedBridge;

        // Only mode 2 lays children out by their optical bounds.
        if (layoutConfig.mode == 2) {
            gridView.setLayoutMode(HorizontalGridView.LAYOUT_MODE_OPTICAL_BOUNDS);
        }

        MultiTypeAdapter gridAdapter = gridRowHolder.adapter;
        int zoomIndex = this.zoomIndex;

        SelectionHelper variant = new SelectionHelper();
        // Only zoom indexes 0 to 4 are supported
        if (zoomIndex != 0
                && zoomIndex != 1
                && zoomIndex != 2
                && zoomIndex != 3
                && zoomIndex != 4) {

            ThrowHelpers.throwIllegalArgument("Unhandled zoom index");
            return;
        }

        variant.style = zoomIndex;
        gridAdapter.viewListener = variant;
        // A custom focus drawing order is used in every mode except 3.
        gridView.setFocusDrawingOrderEnabled(layoutConfig.mode != 3);


        gridView.setOnChildSelectedListener(new RowChildSelectedListener(gridRowHolder));
        gridRowHolder.gridView.setOnUnhandledKeyListener(new UnhandledKeyListener(gridRowHolder));

        gridView.setNumRows(numRows);
    }

    @Override
    public void onBindItem(ColorFractionViewHolder holder, Object item) {
        super.onBindItem(holder, item);
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        // The item must be a SoundContextNode; its soundContext becomes the adapter's data, and
        // the adapter is then attached to the grid.
        SoundContextNode gridRow = (SoundContextNode) item;

        gridRowHolder.adapter.setDataSource(gridRow.soundContext);
        HorizontalGridView gridView = gridRowHolder.gridView;
        gridView.setAdapter(gridRowHolder.adapter);
        // ListRow.getContentDescription: no description is set, so the header's name.
        gridView.setContentDescription(gridRow.host != null ? gridRow.host.text : null);
    }

    @Override
    public void onUnbind(ColorFractionViewHolder holder) {
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        // The adapter is detached from the grid before its data is cleared, and only then does the
        // base class unbind.
        gridRowHolder.gridView.setAdapter(null);
        gridRowHolder.adapter.setDataSource(null);
        super.onUnbind(holder);
    }

    @Override
    public void onRowViewSelected(ColorFractionViewHolder holder, boolean selected) {
        super.onRowViewSelected(holder, selected);
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        // Selection changes both the padding and which item is reported.
        updatePadding(gridRowHolder);

        refreshSelectedState(gridRowHolder);
    }

    @Override
    public ColorFractionViewHolder createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        // The statics are read only while expandedPaddingTop is zero, so a dimension that itself
        // resolves to 0 would be reread on every call.
        if (GridRowPresenter.expandedPaddingTop == 0) {
            final Resources res = context.getResources();
            // (ListRowPresenter.initStatics: selected row top, expanded selected row top, expanded
            // row bottom paddings)
            GridRowPresenter.expandedPaddingTop = res.getDimensionPixelSize(R.dimen.lb_browse_selected_row_top_padding);
            GridRowPresenter.expandedPaddingBottom = res.getDimensionPixelSize(R.dimen.lb_browse_expanded_selected_row_top_padding);
            GridRowPresenter.collapsedPaddingBottom = parent.getContext().getResources().getDimensionPixelSize(R.dimen.lb_browse_expanded_row_no_hovercard_bottom_padding);
        }

        GridRowView grid = new GridRowView(parent.getContext(), null, 0);
        // The list row layout, as ListRowView inflates it.
        LayoutInflater.from(parent.getContext()).inflate(R.layout.lb_list_row, grid);
        // (ListRowView: the list row layout's grid is row_content)
        grid.gridView = (HorizontalGridView) grid.findViewById(R.id.row_content);
        // Vertical orientation and FOCUS_AFTER_DESCENDANTS let the inner grid take focus before
        // the row view itself does.
        grid.gridView.setHasFixedSize(false);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        HorizontalGridView grid2 = grid.getGridView();
        // A missing theme attribute gives 0, which then sticks because it is no longer negative.
        if (fadingEdgeLength < 0) {
            TypedArray ta = grid2.getContext().obtainStyledAttributes(R.styleable.LeanbackTheme);

            fadingEdgeLength = (int) ta.getDimension(R.styleable.LeanbackTheme_browseRowsFadingEdgeLength, 0f);

            ta.recycle();
        }

        grid2.setFadingLeftEdgeLength(fadingEdgeLength);
        return new GridViewHolder(grid, grid.getGridView());
    }

    /**
     * A wrapped child must be a ChildContainerView and gets the fade paint's color as its overlay.
     * Any other child has its ColorDrawable foreground recoloured, or a new one is set, so
     * repeated calls reuse one drawable.
     */
    public void applyOverlayColor(GridViewHolder gridRowHolder, View view) {
        if (layoutConfig != null) {
            final int color = gridRowHolder.fadePaint.paint.getColor();
            if (layoutConfig.wrapInContainer) {
                ((ChildContainerView) view).setOverlayColor(color);
            } else {
                Drawable d = view.getForeground();
                if (d instanceof ColorDrawable) {
                    ((ColorDrawable) d).setColor(color);
                } else {
                    view.setForeground(new ColorDrawable(color));
                }
            }
        }
    }

    @Override
    public void onSelectedVisibility(ColorFractionViewHolder rowViewHolder, boolean selected) {
        // INVISIBLE, unlike GONE, keeps the children's layout space while they are hidden.
        super.onSelectedVisibility(rowViewHolder, selected);
        GridViewHolder gridRowHolder = (GridViewHolder) rowViewHolder;
        gridRowHolder.gridView.setChildrenVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Expanded: the top padding is the selected or unselected base padding minus the header's
     * bottom padding and font descent (for example, 24 − 4 − 6 = 14), and the bottom padding is
     * the fixed expanded-row value. Collapsed and selected: the bottom is expandedPaddingTop and
     * the top is that value minus basePadding. Otherwise the top is 0 and the bottom is
     * basePadding. The left and right padding always come from the holder.
     */
    public void updatePadding(GridViewHolder gridRowHolder) {
        int paddingTop;
        int paddingBottom;

        if (gridRowHolder.expanded) {
            int textPadding = 0;
            ItemView detailsItem = gridRowHolder.presenter;
            if (detailsItem != null) {
                View detailsView = detailsItem.view;
                // the header presenter's font paint (RowHeaderPresenter.getSpaceUnderBaseline, inlined)
                LayoutPresenter metrics = (LayoutPresenter) this.headerPresenter;
                // With no header presenter, only the header view's bottom padding counts. With
                // one, a TextView header also adds its font descent, measured after its text size
                // and typeface are copied into the presenter's shared paint.
                if (metrics != null) {
                    textPadding = detailsView.getPaddingBottom();
                    if (detailsView instanceof TextView) {
                        TextView detailsTextView = (TextView)detailsView;
                        Paint textPaint = metrics.paint;
                        if (textPaint.getTextSize() != detailsTextView.getTextSize()) {
                            textPaint.setTextSize(detailsTextView.getTextSize());
                        }

                        if (textPaint.getTypeface() != detailsTextView.getTypeface()) {
                            textPaint.setTypeface(detailsTextView.getTypeface());
                        }
                        // The descent is measured below the baseline and truncated to an int
                        // before it is added.
                        textPadding += (int) textPaint.descent();
                    }

                } else {
                    textPadding = detailsView.getPaddingBottom();
                }
            }

            int basePadding = gridRowHolder.selected ? expandedPaddingBottom : gridRowHolder.unselectedPadding;
            paddingTop = basePadding - textPadding;
            paddingBottom = GridRowPresenter.collapsedPaddingBottom;
        } else if (gridRowHolder.selected) {
            paddingBottom = GridRowPresenter.expandedPaddingTop;
            paddingTop = GridRowPresenter.expandedPaddingTop - gridRowHolder.basePadding;

        } else {
            paddingTop = 0;
            paddingBottom = gridRowHolder.basePadding;
        }

        gridRowHolder.gridView.setPadding(gridRowHolder.paddingLeft, paddingTop, gridRowHolder.paddingRight, paddingBottom);
    }

    @Override
    public void onExpandedChanged(ColorFractionViewHolder holder, boolean expanded) {
        super.onExpandedChanged(holder, expanded);
        GridViewHolder gridRowHolder = (GridViewHolder) holder;

        // Expansion changes the padding formula, so the padding is recomputed before the selected
        // state is refreshed.
        updatePadding(gridRowHolder);
        refreshSelectedState(gridRowHolder);
    }

    @Override
    public void setScrollable(ColorFractionViewHolder holder, boolean scrollable) {
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        // Scrolling and child layout animation are enabled exactly when scrollable is false.
        gridRowHolder.gridView.setScrollEnabled(!scrollable);
        gridRowHolder.gridView.setAnimateChildLayout(!scrollable);
    }

    @Override
    public void onSelected(ColorFractionViewHolder holder, boolean selected) {
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        // With no view holder at the selected position, the base class handles selection.
        // Otherwise only a selection, not a deselection, sends the holder's helper to the row's
        // listener.
        if (gridRowHolder.gridView.findViewHolderForPosition(gridRowHolder.gridView.getSelectedPosition()) == null) {
            super.onSelected(holder, selected);
        } else if (selected) {
            final ObjectListener itemEventListener = holder.listener;
            if (itemEventListener != null) {
                itemEventListener.onEvent(gridRowHolder.helper);
            }
        }
    }

    @Override
    public void onAttach(ColorFractionViewHolder holder) {
        super.onAttach(holder);
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        ViewGroup view = gridRowHolder.gridView;
        int childCount = view.getChildCount();

        // Re-tints each child currently in the grid with the holder's fade color.
        for (int i = 0; i < childCount; i++) {
            applyOverlayColor(gridRowHolder, view.getChildAt(i));
        }
    }
}
