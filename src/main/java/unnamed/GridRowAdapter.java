package unnamed;

import android.view.ViewGroup;

/**
 * The adapter of one list row's cards (leanback ListRowPresenter's ListRowPresenterItemBridgeAdapter):
 * a new card view becomes a transition group and gets its shadow set up; a bound card gets a click
 * listener that tells the row's item click listener (ClickHandler3 kind 11); an attached card takes
 * the row's dimming and activated state; each card presenter's recycled-view pool gets the size the
 * row presenter sets for it (24 by default).
 */
public final class GridRowAdapter extends MultiTypeAdapter {
    public static final int DEFAULT_RECYCLED_POOL_SIZE = 24;

    public final GridRowPresenter presenter;
    public final GridViewHolder presenterViewHolder;

    public GridRowAdapter(GridRowPresenter presenter, GridViewHolder presenterViewHolder) {
        super();
        this.presenter = presenter;
        this.presenterViewHolder = presenterViewHolder;
    }

    @Override
    public void onCreated(ViewHolderItem holder) {
        if (holder.itemView instanceof ViewGroup) {
            ((ViewGroup) holder.itemView).setTransitionGroup(true);
        }
        ContainerConfig config = this.presenter.layoutConfig;
        if (config != null) {
            config.onViewCreated(holder.itemView);
        }
    }

    @Override
    public void onBound(ViewHolderItem holder) {
        // Only with an item click listener does a card get a click listener.
        if (this.presenterViewHolder.animator != null) {
            holder.itemContent.view.setOnClickListener(new ClickHandler3(11, this, holder));
        }
    }

    @Override
    public void onRecycled(ViewHolderItem holder) {
        if (this.presenterViewHolder.animator != null) {
            holder.itemContent.view.setOnClickListener(null);
        }
    }

    @Override
    public void onAttached(ViewHolderItem holder) {
        this.presenter.applyOverlayColor(this.presenterViewHolder, holder.itemView);
        this.presenterViewHolder.applyActivatedState(holder.itemView);
    }

    @Override
    public void onTypeAdded(ItemPresenter type, int index) {
        java.util.HashMap sizes = this.presenter.frameViewYs;
        Object size = sizes == null ? null : sizes.get(type);
        this.presenterViewHolder.gridView.getRecycledViewPool().setMaxRecycledViews(index,
                size != null ? ((Integer) size).intValue() : DEFAULT_RECYCLED_POOL_SIZE);
    }
}
