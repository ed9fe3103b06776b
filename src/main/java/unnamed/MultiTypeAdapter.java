/*
 * Drives a RecyclerView from a ReceiverPresenterBase data source, asking an ItemProvider for the
 * ItemPresenter of each item, or the source's state when no provider is set. Presenters are
 * numbered in the order they are first seen in the types list. That index is the view type handed
 * back to RecyclerView, so onCreateViewHolder can look the presenter up again. Each lifecycle step
 * (create, bind, attach, detach, recycle) goes to the presenter, to an overridable hook and to the
 * optional AdapterListener, and an observer registered on the source's receiver follows whichever
 * source is current.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler view adapter that supports multiple item types, each resolved per item through an [ItemProvider].
 * */
public class MultiTypeAdapter extends RecyclerView.Adapter {

    /**
     * Presenters in first-seen order; a presenter's position is its view type, and this class only
     * ever appends to the list.
     */
    public ArrayList types = new ArrayList<>();

    public ReceiverPresenterBase dataSource;

    /**
     * A single instance kept for the adapter's whole life, so the exact object registered on the
     * old source can be unregistered from it.
     */
    public final ObserverBridge dataObserver;

    public CrashReporter viewCreator;

    public AdapterListener callbacks;

    public ItemProvider typeResolver;

    public ViewListener viewListener;

    public MultiTypeAdapter() {
        super();
        this.dataObserver = new ObserverBridge(this, 0);
    }

    /**
     * Subclass hook called right after a new presenter has been given its index.
     */
    public void onTypeAdded(final ItemPresenter type, final int index) {
        // default empty
    }

    public final int getItemCount() {
        final ReceiverPresenterBase source = this.dataSource;
        // With no source yet the list is empty rather than failing.
        return source != null ? source.size() : 0;
    }

    public final long getItemId(final int position) {
        // Touching the source makes a missing one fail with a NullPointerException; every item
        // reports -1, RecyclerView's no-id value.
        this.dataSource.getClass();
        return -1L;
    }

    public final int getItemViewType(final int position) {
        final ItemProvider provider = this.typeResolver;
        // The typeResolver wins when set; otherwise the source's own state resolves the item.
        final ItemPresenter type = (provider == null ? this.dataSource.state : provider)
                .resolveItem(this.dataSource.getItem(position));

        int typeIndex = this.types.indexOf(type);
        // indexOf uses equals, so equal presenters share one type. Example: with types [A, B], an
        // item resolving to C appends it, gets index 2, and the hook and onTypeRegistered run once
        // for C only.
        if (typeIndex < 0) {
            this.types.add(type);
            typeIndex = this.types.indexOf(type);
            this.onTypeAdded(type, typeIndex);
            final AdapterListener callbacks = this.callbacks;
            if (callbacks != null) {
                callbacks.onTypeRegistered();
            }
        }
        return typeIndex;
    }

    public final void setDataSource(final ReceiverPresenterBase value) {
        final ReceiverPresenterBase previous = this.dataSource;
        // Setting the same source again does nothing, so the observer is never registered twice on
        // it.
        if (value == previous) {
            return;
        }
        final ObserverBridge observer = this.dataObserver;
        if (previous != null) {
            previous.receiver.unregisterObserver(observer);
        }

        this.dataSource = value;
        // Clearing the source still notifies, so the list empties on screen.
        if (value == null) {
            this.notifyDataSetChanged();
            return;
        }

        value.receiver.registerObserver(observer);
        final boolean hasStableIds = this.hasStableIds();
        // A new source turns stable ids off, matching getItemId, which gives no real ids.
        if (hasStableIds) {
            this.setHasStableIds(false);
        }

        this.notifyDataSetChanged();
    }

    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolderItem viewHolder = (ViewHolderItem) holder;

        final Object item = this.dataSource.getItem(position);

        viewHolder.item = item;
        viewHolder.type.bind(viewHolder.itemContent, item);
        this.onBound(viewHolder);
        final AdapterListener callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onViewBound(viewHolder);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is an index that getItemViewType stored in types, so this lookup finds the
        // presenter that produced it.
        final ItemPresenter type = (ItemPresenter) this.types.get(viewType);
        final CrashReporter creator = this.viewCreator;
        View view;
        ItemView itemView;
        // With a viewCreator, the holder's root view comes from it and bindViews joins it to the
        // presenter's view; otherwise the presenter's own view is the root.
        if (creator != null) {
            view = creator.createView(parent);
            itemView = type.createItemView(parent);
            this.viewCreator.bindViews(view, itemView.view);
        } else {
            itemView = type.createItemView(parent);
            view = itemView.view;
        }

        final ViewHolderItem holder = new ViewHolderItem(this, type, view, itemView);
        this.onCreated(holder);
        final AdapterListener callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onViewCreated(holder);
        }

        // Wrap the item view's focus listener so focus changes pass through the holder
        final View focusView = holder.itemContent.view;
        // The view's previous listener is kept in focusListener.extra, so it is not lost when the
        // holder's listener replaces it; a null content view skips this step.
        if (focusView != null) {
            final View.OnFocusChangeListener focusChangeListener = focusView.getOnFocusChangeListener();
            holder.focusListener.extra = focusChangeListener;
            focusView.setOnFocusChangeListener(holder.focusListener);
        }

        final ViewListener listener = this.viewListener;
        if (listener != null) {
            // ViewListener is leanback's FocusHighlightHandler: its one-argument member is
            // onInitializeView.
            listener.onViewDetached(view);
        }

        return holder;
    }

    public void onCreated(final ViewHolderItem holder) {
        // default empty
    }

    /**
     * A failed recycle is handled like a normal one so the presenter can release the view, and
     * returning false lets RecyclerView discard the holder instead of reusing it.
     */
    public final boolean onFailedToRecycleView(final RecyclerView.ViewHolder holder) {
        this.onViewRecycled(holder);
        return false;
    }

    public void onBound(final ViewHolderItem holder) {
        // default empty
    }

    public final void onViewAttachedToWindow(final RecyclerView.ViewHolder holder) {
        final ViewHolderItem viewHolder = (ViewHolderItem) holder;
        this.onAttached(viewHolder);
        final AdapterListener callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onViewAttached(viewHolder);
        }

        // The presenter is told last here, after the hook and listener, while on detach it is told
        // first.
        viewHolder.type.attachView(viewHolder.itemContent);
    }

    public void onAttached(final ViewHolderItem holder) {
        // default empty
    }

    public final void onViewDetachedFromWindow(final RecyclerView.ViewHolder holder) {
        final ViewHolderItem viewHolder = (ViewHolderItem) holder;
        viewHolder.type.detachView(viewHolder.itemContent);
        final AdapterListener callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onViewDetached(viewHolder);
        }

    }

    public final void onViewRecycled(final RecyclerView.ViewHolder holder) {
        final ViewHolderItem viewHolder = (ViewHolderItem) holder;
        viewHolder.type.recycleView(viewHolder.itemContent);
        this.onRecycled(viewHolder);
        final AdapterListener callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onViewRecycled(viewHolder);
        }

        // Dropping the item reference means a pooled holder keeps no stale data.
        viewHolder.item = null;
    }

    public void onRecycled(final ViewHolderItem holder) { }

    /**
     * The payloads are not looked at: a partial update rebinds the whole item, just as the
     * two-argument form does.
     */
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, final List payloads) {
        final ViewHolderItem viewHolder = (ViewHolderItem) holder;
        Object item = this.dataSource.getItem(position);
        viewHolder.item = item;
        viewHolder.type.bind(viewHolder.itemContent, item);
        this.onBound(viewHolder);
        final AdapterListener callbacks = this.callbacks;
        if (callbacks != null) {
            callbacks.onViewBound(viewHolder);
        }

    }
}
