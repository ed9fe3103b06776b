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
public final class GridRowPresenter extends RowPresenterBase {

    /**
     * With no selected view the listener fires only when asked to; otherwise it needs the row to
     * be selected as well.
     */
    public static void notifyItemSelected(GridViewHolder gridViewHolder, View view, boolean shouldUpdatePivotY) {
        if (view == null) {
            if (shouldUpdatePivotY) {
                ObjectListener itemEventListener = gridViewHolder.listener;
                if (itemEventListener != null) {
                    itemEventListener.onEvent(gridViewHolder.item);
                }
            }
            return;
        }
        if (gridViewHolder.selected) {
            GridItemViewHolder adapter = ((GridItemViewHolder)gridViewHolder.gridView.getChildViewHolder(view));
            if (shouldUpdatePivotY) {
                ObjectListener itemEventListener = gridViewHolder.listener;
                if (itemEventListener != null) {
                    ItemHolder itemHolder = adapter.itemHolder;
                    itemEventListener.onEvent(gridViewHolder.item);
                }
            }
        }
    }

    /**
     * Acts only when the row is both expanded and selected. If the selected position has no view
     * holder yet, a null view is passed, and because the flag is false no listener fires.
     */
    public static void refreshSelectedState(GridViewHolder gridViewHolder) {
        if (gridViewHolder.expanded && gridViewHolder.selected) {
            final View view;
            HorizontalGridView horizontalGridView = gridViewHolder.gridView;
            HorizontalGridView horizontalGridView1 = horizontalGridView;
            GridItemViewHolder adapterPosition = ((GridItemViewHolder)horizontalGridView.findViewHolderForPosition(horizontalGridView1.getSelectedPosition()));
            if (adapterPosition == null) {
                view = null;
            } else {
                view = adapterPosition.itemView;
            }
            notifyItemSelected(gridViewHolder, view, false);
        }
    }

    public int zoomIndex;
    public int numRows;
    public boolean hasDetailsView;
    public boolean alignWithSelected;
    public boolean expanded;
    public ContentViewFactory sharedBridge;
    public ContainerConfig layoutConfig;
    public int fadingEdgeLength;
    public HashMap frameViewYs;
    public static int expandedPaddingTop;
    public static int expandedPaddingBottom;
    public static int collapsedPaddingBottom;

    @Override
    public void onViewAttached(PresenterViewHolder holder) {
        super.onViewAttached(holder);
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        HorizontalGridView gridView = gridRowHolder.gridView;
        Context context = holder.view.getContext();

        // The layout config is built once for the presenter on the first attach and shared by
        // every row after that.
        if (layoutConfig == null) {
            // The extra offset applies only when the details view is present and the reduced
            // feature flag is off.
            boolean threeMode = !FeatureFlags.get(context).reduced && hasDetailsView;
            boolean expandedRow = expanded;
            boolean isRoomy = FeatureFlags.get(context).roomy;
            boolean alignWithSelected = this.alignWithSelected;
            ContainerConfig config = new ContainerConfig();
            config.mode = 1;
            config.hasExtraOffset = threeMode;
            config.expanded = expandedRow;
            if (threeMode) {
                config.extraOffset = context.getResources().getDimensionPixelSize(2131165699);
            }

            // Expanded rows use mode 3 with dimension margins, or mode 2 when the roomy flag is
            // set. Mode 2 always wraps children and forces a shared view factory.
            if (config.expanded) {
                if (!isRoomy) {
                    config.mode = 3;
                    Resources res = context.getResources();

                    config.marginStart = res.getDimension(2131165632);
                    config.marginEnd = res.getDimension(2131165633);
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

            // Only alignment needs a shared content view factory; otherwise sharedBridge stays
            // null and the adapter creates views itself.
            if (alignWithSelected) {
                sharedBridge = new ContentViewFactory(config);
            }
        }

        gridRowHolder.adapter = new GridRowAdapter(this, gridRowHolder);
        gridRowHolder.adapter.viewCreator = sharedBridge;

        // Mode 2 lays out children by optical bounds so that wrapped containers line up.
        if (layoutConfig.mode == 2) {
            gridView.setLayoutMode(HorizontalGridView.LAYOUT_MODE_OPTICAL_BOUNDS);
        }

        PresenterHolder gridAdapter = gridRowHolder.adapter;
        int zoomIndex = this.zoomIndex;

        // Zoom indexes outside 0 to 4 throw before any listeners are attached to the grid.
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
        // In mode 3 the focus drawing order is left off, so the focused child is not pulled
        // forward.
        gridView.setFocusDrawingOrderEnabled(layoutConfig.mode != 3);


        gridView.setOnChildSelectedListener(new Callback7(this, gridRowHolder));
        gridRowHolder.gridView.setOnUnhandledKeyListener(new UnhandledKeyListener(gridRowHolder));

        gridView.setNumRows(numRows);
    }

    @Override
    public void onBindItem(PresenterViewHolder holder, Object item) {
        super.onBindItem(holder, item);
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        SoundContextNode gridRow = (SoundContextNode) item;

        // The data source must be set before the adapter is given to the grid so the first layout
        // sees the items.
        gridRowHolder.adapter.setDataSource(gridRow.context);
        HorizontalGridView gridView = gridRowHolder.gridView;
        gridView.setAdapter(gridRowHolder.adapter);
        gridView.setContentDescription(gridRow.header.contentDescription);
    }

    @Override
    public void onUnbind(PresenterViewHolder holder) {
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        // The adapter is detached before its data is cleared, so the grid never lays out with an
        // empty source.
        gridRowHolder.gridView.setAdapter(null);
        gridRowHolder.adapter.setDataSource(null);
        super.onUnbind(holder);
    }

    @Override
    public void onRowViewSelected(PresenterViewHolder holder, boolean selected) {
        super.onRowViewSelected(holder, selected);
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        updatePadding(gridRowHolder);

        refreshSelectedState(gridRowHolder);
    }

    @Override
    public PresenterViewHolder createViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        // The padding values are static and loaded once; a value of zero is taken to mean they
        // have not been loaded yet.
        if (GridRowPresenter.expandedPaddingTop == 0) {
            final Resources res = context.getResources();
            GridRowPresenter.expandedPaddingTop = res.getDimensionPixelSize(2131165535);
            GridRowPresenter.expandedPaddingBottom = res.getDimensionPixelSize(2131165511);
            GridRowPresenter.collapsedPaddingBottom = parent.getContext().getResources().getDimensionPixelSize(2131165510);
        }

        GridRowView grid = new GridRowView(parent.getContext(), null, 0);
        LayoutInflater.from(parent.getContext()).inflate(2131558626, grid);
        grid.gridView = (HorizontalGridView) grid.findViewById(R.id.container_list);
        grid.gridView.setHasFixedSize(false);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        HorizontalGridView grid2 = grid.getGridView();
        // A negative length means the value is not set yet; it is read once from the card style,
        // with zero as the default.
        if (fadingEdgeLength < 0) {
            TypedArray ta = grid2.getContext().obtainStyledAttributes(AttrIds2.cardAttrs);

            fadingEdgeLength = (int) ta.getDimension(5, 0f);

            ta.recycle();
        }

        grid2.setFadingLeftEdgeLength(fadingEdgeLength);
        return new GridViewHolder(grid, grid.getGridView());
    }

    /**
     * Wrapped children take the color through their container overlay. Otherwise an existing
     * ColorDrawable foreground is recolored in place, and any other foreground is replaced.
     */
    public void applyOverlayColor(GridViewHolder gridRowHolder, View view) {
        if (layoutConfig != null) {
            final int color = gridRowHolder.colorSource.paint.getColor();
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
    public void onSelectedVisibility(PresenterViewHolder rowViewHolder, boolean selected) {
        super.onSelectedVisibility(rowViewHolder, selected);
        GridViewHolder gridRowHolder = (GridViewHolder) rowViewHolder;
        gridRowHolder.gridView.setChildrenVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Expanded rows subtract the details text's bottom padding, plus the font descent when the
     * view is text, from the top padding. For example, 40 minus (8 + 6) gives 26. Collapsed
     * selected rows use the top padding minus the base padding.
     */
    public void updatePadding(GridViewHolder gridRowHolder) {
        int paddingTop;
        int paddingBottom;

        if (gridRowHolder.expanded) {
            int textPadding = 0;
            ItemHolder detailsItem = gridRowHolder.detailsItem;
            if (detailsItem != null) {
                View detailsView = detailsItem.view;
                TextMetricsHolder metrics = textMetrics;
                if (metrics != null) {
                    textPadding = detailsView.getPaddingBottom();
                    if (detailsView instanceof TextView) {
                        TextView detailsTextView = (TextView)detailsView;
                        Paint textPaint = metrics.paint;
                        // The shared paint is changed only when the size or typeface differ, so
                        // the metrics match the details text.
                        if (textPaint.getTextSize() != detailsTextView.getTextSize()) {
                            textPaint.setTextSize(detailsTextView.getTextSize());
                        }

                        if (textPaint.getTypeface() != detailsTextView.getTypeface()) {
                            textPaint.setTypeface(detailsTextView.getTypeface());
                        }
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
    public void onExpandedChanged(PresenterViewHolder holder, boolean expanded) {
        super.onExpandedChanged(holder, expanded);
        GridViewHolder gridRowHolder = (GridViewHolder) holder;

        updatePadding(gridRowHolder);
        refreshSelectedState(gridRowHolder);
    }

    @Override
    public void setScrollable(PresenterViewHolder holder, boolean scrollable) {
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        // The flag is inverted: passing true turns scrolling and child layout animation off.
        gridRowHolder.gridView.setScrollEnabled(!scrollable);
        gridRowHolder.gridView.setAnimateChildLayout(!scrollable);
    }

    @Override
    public void onSelected(PresenterViewHolder holder, boolean selected) {
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        // The base handling runs only when no child is at the selected position; otherwise only a
        // selection notifies the listener.
        if (gridRowHolder.gridView.findViewHolderForPosition(gridRowHolder.gridView.getSelectedPosition()) == null) {
            super.onSelected(holder, selected);
        } else if (selected) {
            final ObjectListener itemEventListener = holder.listener;
            if (itemEventListener != null) {
                itemEventListener.onEvent(gridRowHolder.item);
            }
        }
    }

    @Override
    public void onAttach(PresenterViewHolder holder) {
        super.onAttach(holder);
        GridViewHolder gridRowHolder = (GridViewHolder) holder;
        ViewGroup view = gridRowHolder.gridView;
        int childCount = view.getChildCount();

        // The overlay color is reapplied to every child that already exists when the row attaches.
        for (int i = 0; i < childCount; i++) {
            applyOverlayColor(gridRowHolder, view.getChildAt(i));
        }
    }
}
