/*
 * RecyclerView adapter over the entries of a CredentialOptionList. Each entry maps to a view type:
 * 0 for an active LocationItem, 1 for a plain one, 2 for a highlighted one and 3 for an
 * InterstitialAdUnit. onCreateViewHolder builds a BannerItem for type 3 and a
 * SubscriptionViewHolder for every other type. onBindViewHolder gives each holder its entry and
 * records banner holders by position.
 */
package unnamed;

import yo.app.R;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Objects;

public final class SuggestionAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final NativeBannerController styleProvider;
    public final EventSignals itemHandler;
    public final CredentialOptionList listModel;
    // The drag handle listener the rows hand their start-drag to (LocationSearchView sets it).
    public MultiActionFunction actionHandler;
    /**
     * Banner holders keyed by adapter position; binding the same position again replaces its
     * entry.
     */
    public final SparseArray boundHolders;

    public SuggestionAdapter(EventSignals suggestionItemHandler, NativeBannerController styleProvider, CredentialOptionList listModel) {
        super();
        itemHandler = suggestionItemHandler;
        this.styleProvider = styleProvider;

        this.listModel = listModel;
        boundHolders = new SparseArray();
    }

    public final int getItemCount() {
        return listModel.options.size();
    }

    public final int getItemViewType(int i) {
        ListEntry location = (ListEntry) listModel.options.get(i);
        if (location instanceof LocationItem) {
            // Being active takes priority over being highlighted, so an active highlighted
            // location is type 0.
            if (location.isActive) {
                return 0;
            }
            return (((LocationItem) location).highlighted) ? 2 : 1;
        } else if (location instanceof InterstitialAdUnit) {
            return 3;
        } else {
            // An entry of any other class is reported and then falls through to type 0.
            DebugLog.reportUnknown(location, "Unknown item type ");

        }
        return 0;
    }

    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
        ViewHolderBase viewHolderBase = (ViewHolderBase) holder;
        List location = listModel.options;
        if (viewHolderBase instanceof SubscriptionViewHolder) {
            SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) viewHolderBase;
            // The holder takes actionHandler at bind time, so rows bound before it is set keep the
            // earlier value.
            subscriptionViewHolder.callbacks = actionHandler;
            ListEntry galleryOption = (ListEntry) location.get(i);
            // The entry's enabled and visible flags are set on the holder before bindItem runs.
            subscriptionViewHolder.selectable = galleryOption.isEnabled;
            subscriptionViewHolder.expanded = galleryOption.isVisible;

            viewHolderBase.bindItem((ListEntry) location.get(i));
            if (viewHolderBase instanceof BannerItem) {
                boundHolders.put(i, viewHolderBase);
            }
        } else {
            viewHolderBase.bindItem((ListEntry) location.get(i));
            if (viewHolderBase instanceof BannerItem) {
                boundHolders.put(i, viewHolderBase);
            }
        }
    }

    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        boolean isAd = i == 3;


        LayoutInflater from = (LayoutInflater) viewGroup.getContext().getSystemService("layout_inflater");
        int resource = 0;
        boolean regularLayout = true;
        if (isAd) {
            // Ads get the native ad container layout, with the NativeBannerController as their
            // style source.
            View inflate = from.inflate(R.layout.native_ad_container_layout, viewGroup, false);
            return new BannerItem(Objects.requireNonNull(inflate), styleProvider);
        }
        else {
            boolean isRegular = i == 1;
            if (i != 1) {
                regularLayout = false;
            }

            // Type 0 gets current_location_layout, and types 1 and 2 get location_layout. The two
            // booleans passed to the holder are true only for type 1, so type 2 gets
            // location_layout with false and false.
            if (i == 0) {
                resource = 1;
            }
            View inflate2 = from.inflate(resource != 0 ? R.layout.current_location_layout : R.layout.location_layout, viewGroup, false);


            return new SubscriptionViewHolder(Objects.requireNonNull(inflate2), itemHandler, isRegular, regularLayout);
        }
    }
}
