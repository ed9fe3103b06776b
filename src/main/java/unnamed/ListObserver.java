/*
 * An event handler for a LandscapeCategoryItemsFragment, with kind selecting how it reacts. Kind 0
 * treats the event as a Boolean loading flag and shows or hides the progress bar. Any other kind
 * treats the event as the item list. It sets the activity title from the view model, gives the
 * list to the RecyclerView's ItemsAdapter, refreshes it and replays the layout animation. The
 * fragment's views and view model must already be set, or the handler reports an uninitialized
 * property.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

public final class ListObserver implements EventHandler5 {

    public final int kind;
    public final LandscapeCategoryItemsFragment target;

    public ListObserver(LandscapeCategoryItemsFragment obj, int value) {
        this.kind = value;
        target = obj;
    }


    @Override
    public final void onEvent(Object obj) {
        int kind = this.kind;

        LandscapeCategoryItemsFragment fragment;
        fragment = target;
        List items;

        switch (kind) {

            case 0:

                // The event must be a non-null Boolean here; a null event fails on unboxing.
                boolean loading = ((Boolean) obj).booleanValue();

                ProgressBar progressBar = fragment.progressBar;

                if (progressBar != null) {

                    EasingBase.setVisible(progressBar, loading);

                    return;

                } else {

                    AppUtilsKt.throwUninitialized("progress");
                    throw null;

                }

            default:

                items = (List) obj;

                if (items != null) {
                    CategoryItemsViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {

                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;

                    }

                    RecyclerView recyclerView;
                    String title = (String) viewModel.title.getValue();
                    // The title is read from the view model on every list update, so it follows
                    // whichever category is loaded.
                    fragment.requireActivity().setTitle(title);
                    recyclerView = fragment.recyclerView;
                    if (recyclerView == null) {
                        AppUtilsKt.throwUninitialized("list");
                        throw null;
                    }

                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // An adapter must already be installed and must be an ItemsAdapter, or this
                    // step fails.
                    Objects.requireNonNull(adapter);

                    ItemsAdapter itemsAdapter = (ItemsAdapter) adapter;
                    // The adapter only holds the list reference, so the view is told to rebind
                    // every row below.
                    itemsAdapter.items = items;

                    itemsAdapter.notifyDataSetChanged();

                    ViewGroup lay = fragment.recyclerView;
                    if (lay == null) {
                        AppUtilsKt.throwUninitialized("list");
                        throw null;
                    }
                    // The recycler view is checked again before the animation because the field is
                    // re-read here.
                    lay.scheduleLayoutAnimation();

                } else {

                    // A null list is treated as an illegal state, not as an empty list.
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return;

        }
    }
}
