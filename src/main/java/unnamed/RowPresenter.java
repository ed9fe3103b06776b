package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The presenter of a whole row in a TV rows grid (the leanback RowPresenter copy): it makes the
 * row's view holder (ColorFractionViewHolder, the RowPresenter.ViewHolder copy), wraps it in a
 * container (ViewAttachHolder over a ForegroundLinearLayout) when the default select effect needs
 * one, and keeps the row's selected/expanded state, select level and activated state.
 * <p>
 * Member names are the subclasses' (GridRowPresenter, LocationSearchAdapter,
 * RelativeLayoutDelegate) and the rows fragment's (GridFragment2, FragmentHolder3,
 * VerticalGridAdapter): createViewHolder = createRowViewHolder, onViewAttached =
 * initializeRowViewHolder, onBindItem/onUnbind = onBind/onUnbindRowViewHolder, onRowViewSelected,
 * onExpandedChanged = onRowViewExpanded, onSelectedVisibility = setEntranceTransitionState,
 * setScrollable = freeze, onSelected = dispatchItemSelectedListener, onAttach =
 * onSelectLevelChanged, isSelectable = isUsingDefaultSelectEffect (for LocationSearchAdapter's
 * override). The header presenter is LayoutPresenter (the RowHeaderPresenter copy) with the row
 * header layout, as leanback's default; RelativeLayoutDelegate (the invisible row) has none. Callers set the selected/expanded flag or the select level (alpha) themselves, then
 * call the hook, as leanback's setRowViewSelected/setRowViewExpanded/setSelectLevel do.  */
public abstract class RowPresenter extends ItemPresenter {
    /** Activated follows expanded (the default), selected, or both. */
    public static final int SYNC_ACTIVATED_CUSTOM = 0;
    public static final int SYNC_ACTIVATED_TO_EXPANDED = 1;
    public static final int SYNC_ACTIVATED_TO_SELECTED = 2;
    public static final int SYNC_ACTIVATED_TO_EXPANDED_AND_SELECTED = 3;

    public ItemPresenter headerPresenter = new LayoutPresenter(yo.app.R.layout.lb_row_header);
    public boolean selectEffectEnabled = true;
    public int syncActivatePolicy = SYNC_ACTIVATED_TO_EXPANDED;

    /** Makes the row's own view holder. */
    public abstract ColorFractionViewHolder createViewHolder(ViewGroup parent);

    /** The row view holder inside a presenter view holder (unwrapping the container). */
    public static ColorFractionViewHolder getRowViewHolder(ItemView holder) {
        if (holder instanceof ViewAttachHolder) {
            return ((ViewAttachHolder) holder).holder;
        }
        return (ColorFractionViewHolder) holder;
    }

    /** Whether the default select effect (dimming by select level) applies; true by default. */
    public boolean isSelectable() {
        return true;
    }

    public final boolean needsDefaultSelectEffect() {
        return isSelectable() && this.selectEffectEnabled;
    }

    public final boolean needsRowContainerView() {
        return this.headerPresenter != null || needsDefaultSelectEffect();
    }

    @Override
    public final ItemView createItemView(ViewGroup parent) {
        ColorFractionViewHolder vh = createViewHolder(parent);
        vh.highlighted = false;
        ItemView result;
        if (needsRowContainerView()) {
            ForegroundLinearLayout containerView = new ForegroundLinearLayout(parent.getContext());
            if (this.headerPresenter != null) {
                vh.presenter = this.headerPresenter.createItemView((ViewGroup) vh.view);
            }
            result = new ViewAttachHolder(containerView, vh);
        } else {
            result = vh;
        }
        onViewAttached(vh);
        if (!vh.highlighted) {
            throw new RuntimeException("super.initializeRowViewHolder() must be called");
        }
        return result;
    }

    /** Sets up a new row view holder; subclasses call this first. */
    public void onViewAttached(ColorFractionViewHolder vh) {
        vh.highlighted = true;
        // Rows slide during transitions, so their children are not clipped.
        if (vh.view instanceof ViewGroup) {
            ((ViewGroup) vh.view).setClipChildren(false);
        }
        if (vh.adapter != null) {
            ((ViewGroup) vh.adapter.view).setClipChildren(false);
        }
    }

    @Override
    public final void bind(ItemView itemView, Object item) {
        onBindItem(getRowViewHolder(itemView), item);
    }

    /** Binds the row object; the row is kept for the listeners. */
    public void onBindItem(ColorFractionViewHolder vh, Object item) {
        vh.tag = item;
        vh.helper = item;
        if (vh.presenter != null && vh.helper != null) {
            this.headerPresenter.bind(vh.presenter, item);
        }
    }

    @Override
    public final void recycleView(ItemView itemView) {
        onUnbind(getRowViewHolder(itemView));
    }

    public void onUnbind(ColorFractionViewHolder vh) {
        if (vh.presenter != null) {
            this.headerPresenter.recycleView(vh.presenter);
        }
        vh.helper = null;
        vh.tag = null;
    }

    @Override
    public final void attachView(ItemView itemView) {
        ColorFractionViewHolder vh = getRowViewHolder(itemView);
        if (vh.presenter != null) {
            this.headerPresenter.attachView(vh.presenter);
        }
    }

    @Override
    public final void detachView(ItemView itemView) {
        onViewDetached(getRowViewHolder(itemView));
    }

    public void onViewDetached(ColorFractionViewHolder vh) {
        if (vh.presenter != null) {
            this.headerPresenter.detachView(vh.presenter);
        }
        ItemPresenter.cancelAnimations(vh.view);
    }

    public void onRowViewSelected(ColorFractionViewHolder vh, boolean selected) {
        updateHeaderViewVisibility(vh);
        updateActivateStatus(vh, vh.view);
    }

    public void onExpandedChanged(ColorFractionViewHolder vh, boolean expanded) {
        updateHeaderViewVisibility(vh);
        updateActivateStatus(vh, vh.view);
    }

    /** A row shows its header only while expanded (the container's header dock). */
    private void updateHeaderViewVisibility(ColorFractionViewHolder vh) {
        if (this.headerPresenter != null && vh.presenter != null && vh.adapter != null) {
            ((ForegroundLinearLayout) vh.adapter.view).parent.setVisibility(vh.expanded ? View.VISIBLE : View.GONE);
        }
    }

    private void updateActivateStatus(ColorFractionViewHolder vh, View view) {
        switch (this.syncActivatePolicy) {
            case SYNC_ACTIVATED_TO_EXPANDED:
                vh.state = vh.expanded ? 1 : 2;
                break;
            case SYNC_ACTIVATED_TO_SELECTED:
                vh.state = vh.selected ? 1 : 2;
                break;
            case SYNC_ACTIVATED_TO_EXPANDED_AND_SELECTED:
                vh.state = (vh.expanded && vh.selected) ? 1 : 2;
                break;
            default:
        }
        vh.applyActivatedState(view);
    }

    /**
     * Applies the row's select level (onSelectLevelChanged): with the select effect on, the
     * dimmer and the header follow it, and the default effect also tints the container.
     */
    public void onAttach(ColorFractionViewHolder vh) {
        if (this.selectEffectEnabled) {
            vh.fadePaint.applyAlpha(vh.alpha);
            if (vh.presenter != null) {
                ((LayoutPresenter) this.headerPresenter).setSelectLevel((LayoutPresenterHolder) vh.presenter, vh.alpha);
            }
            if (isSelectable() && vh.adapter != null && vh.adapter.view instanceof ForegroundLinearLayout) {
                ((ForegroundLinearLayout) vh.adapter.view).setForegroundColor(vh.fadePaint.paint.getColor());
            }
        }
    }

    /** Shows the row's header once the entrance transition has run (setEntranceTransitionState). */
    public void onSelectedVisibility(ColorFractionViewHolder vh, boolean afterEntrance) {
        if (vh.presenter != null && vh.presenter.view.getVisibility() != View.GONE) {
            vh.presenter.view.setVisibility(afterEntrance ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Freezes the row's layout during a transition; nothing for a plain row (freeze). */
    public void setScrollable(ColorFractionViewHolder vh, boolean freeze) {
    }

    /** Tells the row's selected listener that the row itself is selected (dispatchItemSelectedListener). */
    public void onSelected(ColorFractionViewHolder vh, boolean selected) {
        if (selected && vh.listener != null) {
            vh.listener.onEvent(null);
        }
    }
}
