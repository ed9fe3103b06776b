/*
 * A RecyclerView adapter over a list of SelectableItem rows. onCreateViewHolder inflates a layout
 * and builds a holder for each of six view types, wiring header and action clicks back to this
 * adapter. onBindViewHolder lets the holder bind the item, then passes the item to the optional
 * onItemBound callback. The callback fields are public and assigned by callers.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Adapter over a list of mixed rows; each SelectableItem's type ordinal picks its view holder.
 */
public final class MixedListAdapter extends RecyclerView.Adapter {
   public final ArrayList items = new ArrayList();
   public ScopeInitializer onBound;
   public ScopeInitializer onHeaderClick;
   public ClickActionListener3 onFooterClick;
   public ItemMoveCallback onItemMoved;
   public NoArgAction onItemSwiped;
   public ScopeInitializer onItemBound;


   /**
    * Matching is by identity, not equals, so an equal but distinct item returns -1. index and i
    * advance together, so the result is the list position.
    */
   public final int indexOf(SelectableItem item) {
      item.getClass();
      ArrayList items = this.items;
      int size = items.size();
      int index = 0;
      int i = 0;

      while (i < size) {
         Object element = items.get(i);
         i++;
         if (((SelectableItem) element) == item) {
            return index;
         }

         index++;
      }

      return -1;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      return ((SelectableItem)this.items.get(position)).type.ordinal();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      parent.getClass();
      WrappedViewHolder wrappedHolder;
      // Only view types 0 to 5 are handled; any other ordinal goes to the Not implemented failure.
      if (viewType == 0) {
         View header = EasingBase.from(parent).inflate(2131558489, parent, false);
         var holder = new HeaderViewHolder(Objects.requireNonNull(header));
         // The second argument of ItemClickHandler3 tells header clicks (0) apart from action clicks
         // (1).
         holder.clickListener = new ItemClickHandler3(this, 0);
         
         return holder;
      } else if (viewType == 1) {
         View action = EasingBase.from(parent).inflate(2131558836, parent, false);
         var action2 = new ActionViewHolder(Objects.requireNonNull(action));
         action2.clickListener = new ItemClickHandler3(this, 1);
        
         return action2;
      } else if (viewType == 2) {
         View footer = EasingBase.from(parent).inflate(2131558661, parent, false);
         var footerHolder = new FooterViewHolder(Objects.requireNonNull(footer));
        
         return footerHolder;
      } else if (viewType == 3) {
         View alertM = EasingBase.from(parent).inflate(2131558522, parent, false);
         alertM.getClass();
         // Types 3 and 5 share ViewBinderCallback, told apart by its last argument (1 here, 0 for
         // type 5). Each is wrapped together with its root view.
         var listItemView = new ViewBinderCallback(alertM, this, 1);
         wrappedHolder = new WrappedViewHolder(alertM, listItemView);
         
         return wrappedHolder;
      } else if (viewType == 4) {
         View alert = EasingBase.from(parent).inflate(2131558557, parent, false);
         alert.getClass();
         var listItemView2 = new HeaderBinder(alert, parent, this);
         wrappedHolder = new WrappedViewHolder(alert, listItemView2);
         
         return wrappedHolder;
      } else if (viewType == 5) {
         View point = EasingBase.from(parent).inflate(2131558657, parent, false);
         point.getClass();
         var listSettings = new ViewBinderCallback(point, this, 0);
         wrappedHolder = new WrappedViewHolder(point, listSettings);
         
         return wrappedHolder;
      } else {
         ThrowHelpers.fail("Not implemented");
         return null;
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((ItemViewHolderBase) holder).bind(position, (SelectableItem) this.items.get(position));
      ScopeInitializer callback = this.onItemBound;
      if (callback != null) {
         callback.invoke(this.items.get(position));
      }

   }
}
