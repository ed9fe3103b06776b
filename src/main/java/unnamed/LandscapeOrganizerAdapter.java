/*
 * Recycler adapter for the landscape organizer that shows the items of one category. Items flagged
 * as stubs get a stub view and the others get an inflated item view. Both holder kinds share one
 * callback handler, created lazily on the fragment and kept there. Each holder binds with its
 * position, the category and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import yo.host.ui.landscape.LandscapeOrganizerFragment;

public final class LandscapeOrganizerAdapter extends RecyclerView.Adapter {
   public final LandscapeOrganizerFragment fragment;
   /**
    * Replacing model does not by itself notify the recycler of any change.
    */
   public ItemCategory model;

   public LandscapeOrganizerAdapter(LandscapeOrganizerFragment fragment, ItemCategory model) {
      super();
      this.fragment = fragment;
      this.model = model;
   }

   @Override
   public final int getItemCount() {
      return this.model.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
      BaseItemViewHolder holder = (BaseItemViewHolder)vh;
      holder.bind(position, this.model, this.model.items.get(position));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LandscapeOrganizerFragment fragment = this.fragment;
      RecyclerView.ViewHolder holder;
      View menuView;
      LandscapeItemCallbacks callbackHandler;
      if (viewType == 1) {
         // Type 1 is the stub layout, sized from the fragment's screen width.
         holder = new StubViewHolder(LandscapeItemViews.createStubView(fragment.screenWidth, parent), fragment.callbackHandler != null ? fragment.callbackHandler : (fragment.callbackHandler = new LandscapeItemCallbacks(fragment, 2)));
      } else {
         menuView = ((LayoutInflater)parent.getContext().getSystemService("layout_inflater")).inflate(2131558593, parent, false);
         ViewGroup.LayoutParams params = menuView.findViewById(2131363003).getLayoutParams();
         // A child view of the item is made square, both sides the rounded screen width, and the
         // whole row gets the same width.
         params.width = Math.round(fragment.screenWidth);
         params.height = Math.round(fragment.screenWidth);
         menuView.getLayoutParams().width = Math.round(fragment.screenWidth);
         // Focusable in touch mode only when DisplayState.currentFlag is set at creation time.
         if (DisplayState.currentFlag) {
            menuView.setFocusableInTouchMode(true);
         }

         callbackHandler = fragment.callbackHandler != null ? fragment.callbackHandler : (fragment.callbackHandler = new LandscapeItemCallbacks(fragment, 2));
         LandscapeItemCallbacks callbacks = callbackHandler;
         holder = new ItemViewHolder2(menuView, callbacks);
         ((ItemViewHolder2)holder).placeholderDrawable = fragment.addIcon;
      }

      return holder;
   }

   @Override
   public final int getItemViewType(int position) {
      // Type 1 for stub items and 0 for the rest; onCreateViewHolder branches on this.
      return this.model.items.get(position).isStub ? 1 : 0;
   }
}
