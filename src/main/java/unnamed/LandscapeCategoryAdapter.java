/*
 * Shows the landscape organizer's category rows in a RecyclerView, with one view holder type per
 * kind of row. The fragment provides listeners, screen width and the view model. updateItems
 * copies the repository's category list into items. Binding the create-landscape row shows or
 * dismisses a coach mark on the fragment, depending on the view model's current landscape flag.
 * Category rows save their inner list's scroll state when recycled and restore it when bound
 * again, keyed by category id.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.host.ui.landscape.CategoryViewHolder;
import yo.host.ui.landscape.LandscapeOrganizerFragment;

/**
 * Adapter for the landscape organizer's list of categories. Each row is a ItemCategory, and
 * its view type comes from the item's stub flag, its id and its sort order.
 */
public final class LandscapeCategoryAdapter extends RecyclerView.Adapter {
   /**
    * Starts as the shared empty list and is only ever replaced as a whole, never changed in place.
    */
   public List items;
   public final LandscapeOrganizerFragment fragment;
   /**
    * Inflated on the first create-landscape holder and reused after that, so every later create
    * holder wraps this same view.
    */
   public View createItemView;
   /**
    * Maps a category id (the inner list's tag) to its saved layout manager state. Entries are
    * overwritten but never removed.
    */
   public final HashMap scrollStates = new HashMap<>();

   public LandscapeCategoryAdapter(LandscapeOrganizerFragment fragment) {
      super();
      List emptyItems = Collections.EMPTY_LIST;
      this.fragment = fragment;
      this.items = emptyItems;
   }

   @Override
   public final int getItemViewType(int position) {
      ItemCategory item = (ItemCategory)this.items.get(position);
      if (item.stub) {
         return 4;
      } else {
         String id = item.id;
         if (id.equals("current")) {
            return 8;
         } else if (id.equals("create_landscape")) {
            return 7;
         } else if (id.equals("random")) {
            return 5;
         } else if (id.equals("banner")) {
            return 6;
         } else {
            // A sortOrder of 0 gives type 2 and any other value gives 1. Types 1, 2 and 8
            // ("current") have no branch of their own in onCreateViewHolder, so all three get a
            // CategoryViewHolder that receives the type.
            return item.sortOrder == 0 ? 2 : 1;
         }
      }
   }

   @Override
   public final long getItemId(int position) {
      // The stable id is the hashCode of the id string, so a category keeps the same id across
      // updateItems.
      return (long)((ItemCategory)this.items.get(position)).id.hashCode();
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ListItemHolder holder = (ListItemHolder)viewHolder;
      if (holder instanceof PlaceholderViewHolder) {
         // Registered by position. A later placeholder bound at the same position replaces the
         // earlier entry.
         this.fragment.bannerHolders.put(position, (PlaceholderViewHolder)holder);
      }

      // Holders that report view type 0 get no binding at all.
      if (holder.getViewType() != 0) {
         if (holder instanceof CreateLandscapeViewHolder) {
            CreateLandscapeViewHolder createHolder = (CreateLandscapeViewHolder)holder;
            View choosePhotoButton = createHolder.itemView.findViewById(R.id.choose_photo_button);
            // All three listeners share the holder and are told apart by the kinds 0, 1 and 2.
            choosePhotoButton.setOnClickListener(new DiscoveryClickListener(createHolder, 0));
            View takePhotoButton = createHolder.itemView.findViewById(R.id.take_photo_button);
            takePhotoButton.setOnClickListener(new DiscoveryClickListener(createHolder, 1));
            createHolder.itemView.setOnClickListener(new DiscoveryClickListener(createHolder, 2));
            OrganizerCallbacks callbacks = createHolder.presenter;
            LandscapeOrganizerFragment organizerFragment = callbacks.landscapeFragment;
            // A null state counts as disabled. In that case the else branch dismisses any mark
            // already built.
            FlagHolder flag = (FlagHolder)organizerFragment.viewModel.currentLandscapeState.value;
            if (flag != null ? flag.enabled : false) {
               View expertButton = createHolder.itemView.findViewById(R.id.photo_expert_button);
               LandscapeOrganizerFragment tipFragment = callbacks.landscapeFragment;
               // The coach mark is built only once and kept on the fragment
               if (tipFragment.tipTracker == null) {
                  FragmentActivity activity = tipFragment.requireActivity();
                  // Wrapped into the ViewModelHolder listener that is added to the mark's
                  // listeners below.
                  DeferredAction5 action = new DeferredAction5(callbacks, 18);
                  int color = androidx.core.content.ContextCompat.getColor(activity, R.color.coachOverlayTextColor);
                  CoachMarkView coachMark = new CoachMarkView(activity);
                  coachMark.targetPadding = 10;
                  coachMark.dismissOnTap = false;
                  coachMark.dismissOnOutsideTap = false;
                  coachMark.cancelable = false;
                  coachMark.animated = true;
                  coachMark.useDefaultAnimation = false;
                  coachMark.animationDuration = 300L;
                  coachMark.animationDelay = 0L;
                  coachMark.gravity = 0;
                  coachMark.clipToBounds = false;
                  coachMark.autoShow = true;
                  // setWillNotDraw(false) lets Android call this view's own drawing code, which
                  // views flagged willNotDraw skip.
                  coachMark.setWillNotDraw(false);
                  coachMark.listeners = new ArrayList<>();
                  coachMark.layoutListener = new GlobalLayoutDispatcher(coachMark, 3);
                  // The same layoutListener object is both stored and registered, and the view
                  // handles its own touches.
                  coachMark.getViewTreeObserver().addOnGlobalLayoutListener(coachMark.layoutListener);
                  coachMark.setOnTouchListener(coachMark);
                  coachMark.overlayColor = Color.parseColor("#dd335075");
                  coachMark.setVisibility(View.INVISIBLE);
                  // With attachToRoot true, the layout is added into coachMark and the call
                  // returns coachMark itself, so the lookups below search inside it.
                  View content = LayoutInflater.from(coachMark.getContext()).inflate(2131558823, coachMark, true);
                  coachMark.contentView = content.findViewById(2131362095);
                  coachMark.titleView = (TextView)content.findViewById(2131363083);
                  coachMark.descriptionView = (TextView)content.findViewById(2131363072);
                  (coachMark.positiveButton = (TextView)content.findViewById(2131363074)).setOnClickListener(coachMark);
                  (coachMark.negativeButton = (TextView)content.findViewById(2131363081)).setOnClickListener(coachMark);
                  coachMark.setTarget(new SoftInputHandler(expertButton, false));
                  CoachMarkView.setTitle(coachMark, LocaleManager.translate("Create landscape from your photo"));
                  CoachMarkView.setTextColor(coachMark, color);
                  CoachMarkView.applyDefaults(coachMark);
                  CoachMarkView.applyLayout(coachMark);
                  CoachMarkView.applyStyle(coachMark);
                  // The offset is half of ViewBridge.dpToPx(activity, 48). For example, a result
                  // of 96 gives 48.
                  CoachMarkView.setVerticalOffset(coachMark, ViewBridge.dpToPx(activity, 48) / 2);
                  ViewModelHolder listener = new ViewModelHolder(action);
                  ArrayList listeners = coachMark.listeners;
                  if (listeners != null) {
                     listeners.add(listener);
                  }

                  // Default to a circle around the target
                  if (coachMark.shape == null) {
                     Rect bounds = ((SoftInputHandler)coachMark.target).getBounds();
                     // The circle reaches the larger half-side of the target. For example, 120 by
                     // 80 bounds give a radius of 60.
                     int radius = Math.max(bounds.width(), bounds.height()) / 2;
                     CircleShape circle = new CircleShape();
                     circle.radius = radius;
                     coachMark.setShape(circle);
                  }

                  // useDefaultAnimation was set to false above, so when no factory is set yet, the
                  // SimpleFactory branch is taken.
                  if (coachMark.animationFactory == null) {
                     if (!coachMark.useDefaultAnimation) {
                        SimpleFactory factory = new SimpleFactory(20);
                        new AccelerateDecelerateInterpolator();
                        coachMark.setAnimationFactory(factory);
                     } else {
                        RevealAnimationFactory factory = new RevealAnimationFactory();
                        new AccelerateDecelerateInterpolator();
                        coachMark.setAnimationFactory(factory);
                     }
                  }

                  // By this point shape is set, either from before or as the circle above, and it
                  // gets targetPadding, which is 10 here.
                  coachMark.shape.setPadding(coachMark.targetPadding);
                  // Stored before show(), so later binds see a non-null tracker and do not build a
                  // second mark.
                  tipFragment.tipTracker = coachMark;
                  coachMark.show(tipFragment.requireActivity());
                  return;
               }
            } else {
               CoachMarkView coachMark = organizerFragment.tipTracker;
               if (coachMark != null) {
                  coachMark.dismiss();
                  return;
               }
            }
         } else {
            if (holder instanceof CategoryViewHolder) {
               CategoryViewHolder categoryHolder = (CategoryViewHolder)holder;
               String id = ((ItemCategory)this.items.get(position)).id;
               HashMap states = this.scrollStates;
               // Restores only if a state was saved under this category id. onViewRecycled saves
               // under the inner list's tag, so the two match only when that tag holds the id.
               if (states.containsKey(id)) {
                  RecyclerView.LayoutManager layoutManager = categoryHolder.recyclerView.getLayoutManager();
                  layoutManager.onRestoreInstanceState((Parcelable)states.get(id));
               }
            }

            if (holder instanceof ListItemHolder) {
               holder.bind(position, (ItemCategory)this.items.get(position));
            }
         }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
      // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
      LayoutInflater inflater = (LayoutInflater)group.getContext().getSystemService("layout_inflater");
      LandscapeOrganizerFragment fragment = this.fragment;
      // Stub rows get the fragment's screenWidth as they are created.
      if (viewType == 4) {
         View view = inflater.inflate(R.layout.screen_width_view_item, group, false);
         int screenWidth = fragment.screenWidth;
         return new ScreenWidthViewHolder(screenWidth, view);
      }

      if (viewType == 7) {
         View itemView = this.createItemView;
         if (itemView == null) {
            itemView = inflater.inflate(R.layout.create_landscape_tile_scrollable_item, group, false);
            this.createItemView = itemView;
         }

         // The create tile uses bannerListener, while the random row below uses categoryListener.
         OrganizerCallbacks callbacks = fragment.bannerListener;
         CreateLandscapeViewHolder holder = new CreateLandscapeViewHolder(itemView, callbacks);
         FragmentActivity activity = fragment.getActivity();
         new WeakReference<>(activity);
         return holder;
      }

      if (viewType == 5) {
         View view = inflater.inflate(R.layout.random_landscape_rectangle_view_item, group, false);
         OrganizerCallbacks callbacks = fragment.categoryListener;
         return new RandomLandscapeViewHolder(view, callbacks);
      }

      if (viewType == 6) {
         View view = inflater.inflate(R.layout.banner_category_view_item, group, false);
         NativeBannerController tracker = fragment.eventTracker;
         return new PlaceholderViewHolder(view);
      }

      // Types 1, 2, 8 and any unknown type end here.
      View view = inflater.inflate(R.layout.landscape_category_view_item, group, false);
      return new CategoryViewHolder(fragment, view, viewType);
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
      ListItemHolder holder = (ListItemHolder)viewHolder;
      // Only category rows save their scroll state. Placeholders and every other holder go
      // straight to super.
      if (!(holder instanceof PlaceholderViewHolder) && holder instanceof CategoryViewHolder) {
         RecyclerView recyclerView = ((CategoryViewHolder)holder).recyclerView;
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         // The tag must be a String or null for this cast, and it becomes the key that
         // onBindViewHolder looks up by category id.
         Parcelable state = layoutManager.onSaveInstanceState();
         String tag = (String)recyclerView.getTag();
         this.scrollStates.put(tag, state);
      }

      super.onViewRecycled(holder);
   }

   public final void updateItems() {
      LandscapeOrganizerViewModel viewModel = this.fragment.viewModel;
      // Without a view model the error is reported and the old items stay in place.
      if (viewModel == null) {
         IllegalStateException error = new IllegalStateException("View model destroyed already");
         CrashlyticsReporter.logException(error);
      } else {
         List categories = (List)((ObservableValue2)viewModel.landscapeRepository.getItemsState()).value;
         // The adapter gets its own list, so later changes to the repository list do not change
         // the rows. The RecyclerView is not notified here.
         ArrayList newItems = new ArrayList<>(categories.size());
         newItems.addAll(categories);
         // Logged before the swap, so "before" is the old row count.
         MpLoggerKt.log("LandscapeOrganizer::CategoryAdapter", "updateItems: categories before " + this.items.size() + ", after " + categories.size());
         this.items = newItems;
      }
   }
}
