/*
 * Binds one category row of the landscape organizer. The row has a header with a title, forward
 * arrow, badge, optional link and actions strip, and below it a nested RecyclerView of the
 * category's items. The constructor picks the nested list's layout from the view type, gives the
 * list the fragment's shared recycled view pool and records the current screen orientation. bind
 * refreshes the header from the item's flags. It then keeps, diffs or fully refreshes the nested
 * list's adapter depending on which category id is stored as the list's tag, and records the list
 * in the fragment's map keyed by category id. It may also start the fragment's pending scroll when
 * this row is the target category.
 */
package yo.host.ui.landscape;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import unnamed.ClickHandler3;
import unnamed.CategoryLabel;
import unnamed.ItemCategory;
import unnamed.DeviceProfile;
import unnamed.DiffResult;
import unnamed.DispatchingClickListener;
import unnamed.EasingBase;
import unnamed.LandscapeOrganizerAdapter;
import unnamed.RecyclerScrollListener;
import unnamed.ListDiffCallback;
import unnamed.ListItemHolder;
import unnamed.LocaleManager;
import unnamed.AnalyticsAsserts;

import yo.app.R;
import yo.host.ui.landscape.view.CategoryActionsView;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.saf.LandscapeSafRepository;

public final class CategoryViewHolder extends ListItemHolder {

    public final TextView linkView;
    public final ImageView moreView;
    public final ImageView newBadge;
    public int orientation;
    public final LandscapeOrganizerFragment fragment;
    public final View headerSection;
    public final TextView titleView;
    public final CategoryActionsView actionsView;
    public final RecyclerView recyclerView;
    public final int viewType;

    public CategoryViewHolder(LandscapeOrganizerFragment fragment, View itemView, int viewType) {
        super(itemView);
        linkView = itemView.findViewById(R.id.link);
        moreView = itemView.findViewById(R.id.more);
        moreView.setImageDrawable(fragment.forwardIcon);
        newBadge = itemView.findViewById(R.id.iv_new);
        this.viewType = viewType;
        headerSection = itemView.findViewById(R.id.header_section);
        titleView = itemView.findViewById(R.id.title);
        actionsView = itemView.findViewById(R.id.actions_container);
        recyclerView = itemView.findViewById(R.id.list);
        // View type 2 gives a two-column grid; every other view type gives a single horizontal
        // row.
        int numColumns = viewType == 2 ? 2 : 1;
        LinearLayoutManager layoutManager;
        if (numColumns == 1) {
            layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        } else {
            layoutManager = new LandscapeOrganizerFragment.YoGridLayoutManager(numColumns, 0);
        }

        // Kept so that bind can tell the orientation changed between binds.
        this.orientation = itemView.getContext().getResources().getConfiguration().orientation;
        recyclerView.setLayoutManager(layoutManager);
        // All nested lists draw item views from the fragment's one pool, so item views from rows
        // scrolled away can be reused by other rows.
        recyclerView.setRecycledViewPool(fragment.tracker);
        recyclerView.addOnScrollListener(new RecyclerScrollListener(this, 1));
        this.fragment = fragment;
    }

   @Override
   public final void bind(int pos, final ItemCategory item) {
      LandscapeOrganizerFragment fragment = this.fragment;
      HashMap recyclerViewsByCategory = fragment.recyclerViewsByCategory;
      int newOrientation = fragment.requireContext().getResources().getConfiguration().orientation;
      CategoryActionsView actionsView = this.actionsView;
      // After a rotation a checked row re-inflates its actions layout. The stored orientation is
      // updated only here, so an unchecked row keeps the old value and re-inflates on its first
      // checked bind.
      if (this.orientation != newOrientation && item.checked) {
         actionsView.removeAllViews();
         Object layoutInflater = actionsView.getContext().getSystemService("layout_inflater");
         ((LayoutInflater) layoutInflater).inflate(2131558582, actionsView, true);
         this.orientation = newOrientation;
      }
      String debugSuffix = "";
      // Only in debug-logged mode, and only for the "author" category, the title gets a suffix
      // naming the disk repository kind. The suffix is appended before translation, so the lookup
      // uses the suffixed text.
      if (AnalyticsAsserts.debugLogged && item.id.equals("author")) {
         debugSuffix = YoModel.INSTANCE.getLandscapeManager().getDiskRepo() instanceof LandscapeSafRepository ? " (SAF)" : " (FILES)";
      }
      String title = LocaleManager.translate(item.title.concat(debugSuffix));
      titleView.setText(title);
      boolean showMore = item.active && !DeviceProfile.isTv && !fragment.viewModel.getOrganizerParams().landscapeSelectionMode;
      EasingBase.setVisible(moreView, showMore);
      // In the other case the listener is cleared, so a recycled holder does not keep the click
      // action of a previously bound category.
      if (showMore) {
         ClickHandler3 clickListener = new ClickHandler3(5, this, item);
         this.headerSection.setOnClickListener(clickListener);
      } else {
         this.headerSection.setOnClickListener(null);
      }
      int newBadgeVisibility;
      if (item.archived) {
         newBadgeVisibility = View.VISIBLE;
      } else {
         newBadgeVisibility = View.GONE;
      }
      this.newBadge.setVisibility(newBadgeVisibility);
      EasingBase.clear(actionsView);
      EasingBase.setVisible(actionsView, item.checked);
      // Only checked items bind the action buttons; for other items the strip is just hidden.
      if (item.checked) {
         actionsView.bind(pos, item, fragment.landscapeListener);
      }
      TextView linkView = this.linkView;
      linkView.setVisibility(item.pinned ? View.VISIBLE : View.GONE);
      // Text and listener are set only for pinned items; unpinned rows merely hide the link.
      if (item.pinned) {
         String text = LocaleManager.translate("Create high quality landscapes");
         SpannableString underlined = new SpannableString(text);
         underlined.setSpan(new UnderlineSpan(), 0, underlined.length(), 0);
         linkView.setText(underlined);
         linkView.setOnClickListener(new DispatchingClickListener(this, 12));
      }
      RecyclerView list = this.recyclerView;
      // The tag holds the category id from the last bind. This lets the branches below tell a
      // rebind of the same category apart from a holder reused for another category.
      String oldTag = (String) list.getTag();
      list.setTag(item.id);
      if (list.getAdapter() == null) {
         LandscapeOrganizerAdapter newAdapter = new LandscapeOrganizerAdapter(fragment, item);
         recyclerViewsByCategory.put(item.id, list);
         list.setAdapter(newAdapter);
      } else if (item.id.equals(oldTag)) {
         LandscapeOrganizerAdapter adapter = (LandscapeOrganizerAdapter) list.getAdapter();
         androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new ListDiffCallback(adapter.model, item));
         adapter.model = item;
         diffResult.dispatchUpdatesTo(adapter);
      } else {
         // A different category: the list is registered under the new id and the adapter is fully
         // refreshed.
         recyclerViewsByCategory.put(item.id, list);
         LandscapeOrganizerAdapter updatedAdapter = (LandscapeOrganizerAdapter) list.getAdapter();
         updatedAdapter.model = item;
         updatedAdapter.notifyDataSetChanged();
      }
      list.setItemAnimator(null);
      // scrollPending is set before scrollToItem, so the scroll to the target category happens
      // once; later binds skip it while the flag stays set.
      if (!fragment.scrollPending) {
         CategoryLabel scrollTarget = fragment.settingsHelper;
         if (scrollTarget != null && item.id.equals(scrollTarget.category)) {
            fragment.scrollPending = true;
            fragment.scrollToItem(pos, scrollTarget.x);
         }
      }
   }

   @Override
   public final int getViewType() {
      return this.viewType;
   }
}
