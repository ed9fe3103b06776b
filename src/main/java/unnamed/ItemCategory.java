/*
 * Holds one category of landscape items along with its display flags, starting from the defaults
 * set in the constructor. copy builds a new category with the same id and title, copies most flags
 * and fills a new list with newly built LandscapeViewItem objects. equals compares id, title, a
 * subset of the flags and the items in order, while hashCode uses only id, so equal categories
 * always hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemCategory {
   public final String id;
   public final String title;
   public boolean highlighted;
   public boolean visible;
   public boolean pinned;
   public boolean locked;
   public boolean expanded;
   public boolean archived;
   public boolean flagged;
   public int sortOrder;
   public boolean stub;
   public long updatedAt;
   public String note;
   public boolean starred;
   public boolean active;
   /**
    * Starts as an empty list; copy replaces it with a new list, and equals compares it position by
    * position.
    */
   public List<LandscapeViewItem> items;
   // Set from the server's category JSON (LandscapeCategoryItemsFragment).
   public boolean checked;
   public boolean isNew;
   public boolean showThumbnails;
   public boolean showLink;
   public boolean showRestore;
   public boolean showAdd;
   public boolean isPremium;
   // The category needs the storage permission (LandscapeRepository2's locked author category).
   public boolean requiresPermission;
   public int layoutType;
   public long age;
   public String bannerAdId;
   public boolean isServerCategory;
   public boolean showMore;

   /**
    * visible, active and sortOrder 1 differ from the field defaults; every field not set here
    * starts false, 0 or null.
    */
   public ItemCategory(String id, String title) {
      super();
      this.id = id;
      this.title = title;
      this.items = (List)(new ArrayList());
      this.visible = true;
      this.active = true;
      this.sortOrder = 1;
      // The same defaults as a server category that leaves these out.
      this.showThumbnails = true;
      this.layoutType = 1;
      this.showMore = true;
   }

   /**
    * highlighted, stub and requiresPermission are not carried over, so the copy keeps their
    * constructor values: false for all three.
    */
   public final ItemCategory copy() {
      ItemCategory copy = new ItemCategory(this.id, this.title);
      copy.visible = this.visible;
      copy.pinned = this.pinned;
      copy.locked = this.locked;
      copy.expanded = this.expanded;
      copy.archived = this.archived;
      copy.flagged = this.flagged;
      copy.sortOrder = this.sortOrder;
      copy.updatedAt = this.updatedAt;
      copy.note = this.note;
      copy.starred = this.starred;
      copy.active = this.active;
      copy.checked = this.checked;
      copy.isNew = this.isNew;
      copy.showThumbnails = this.showThumbnails;
      copy.showLink = this.showLink;
      copy.showRestore = this.showRestore;
      copy.showAdd = this.showAdd;
      copy.isPremium = this.isPremium;
      copy.layoutType = this.layoutType;
      copy.age = this.age;
      copy.bannerAdId = this.bannerAdId;
      copy.isServerCategory = this.isServerCategory;
      copy.showMore = this.showMore;
      // The new list is presized to the source size. Each item is rebuilt from its category and
      // landscapeId, and then the listed fields are copied one by one.
      copy.items = (List)(new ArrayList(this.items.size()));
      Iterator iterator = this.items.iterator();

      LandscapeViewItem item;
      LandscapeViewItem itemCopy;
      // The loop update adds itemCopy after the body has run, so each copy enters the list only
      // once all its fields are set.
      for(; iterator.hasNext(); copy.items.add(itemCopy)) {
         item = (LandscapeViewItem)iterator.next();
         itemCopy = new LandscapeViewItem(item.category, item.landscapeId);
         itemCopy.hasNightView = item.hasNightView;
         itemCopy.downloads = item.downloads;
         itemCopy.isSelected = item.isSelected;
         itemCopy.showTitle = item.showTitle;
         itemCopy.title = item.title;
         itemCopy.isLockable = item.isLockable;
         itemCopy.unlocked = item.unlocked;
         itemCopy.thumbnailUrl = item.thumbnailUrl;
         itemCopy.supportsActionMode = item.supportsActionMode;
         itemCopy.isNew = item.isNew;
         itemCopy.isPremium = item.isPremium;
         itemCopy.shortId = item.shortId;
         itemCopy.showComments = item.showComments;
         itemCopy.isStub = item.isStub;
         itemCopy.timestamp = item.timestamp;
         itemCopy.needsLoading = item.needsLoading;
      }

      return copy;
   }

   /**
    * The id hashes are compared first as a cheap rejection; a matching hash still needs the full
    * id equals check further down.
    */
   @Override
   public final boolean equals(Object other) {
      if (other != null && other instanceof ItemCategory) {
         if (this == other) {
            return true;
         } else if (this.id.hashCode() != ((ItemCategory)other).id.hashCode()) {
            return false;
         } else if (!this.title.equals(((ItemCategory)other).title)) {
            return false;
         } else if (this.visible != ((ItemCategory)other).visible) {
            return false;
         } else if (!this.id.equals(((ItemCategory)other).id)) {
            return false;
         } else if (this.pinned != ((ItemCategory)other).pinned) {
            return false;
         } else if (this.locked != ((ItemCategory)other).locked) {
            return false;
         } else if (this.expanded != ((ItemCategory)other).expanded) {
            return false;
         } else if (this.archived != ((ItemCategory)other).archived) {
            return false;
         } else if (this.flagged != ((ItemCategory)other).flagged) {
            return false;
         } else if (this.sortOrder != ((ItemCategory)other).sortOrder) {
            return false;
         } else if (this.stub != ((ItemCategory)other).stub) {
            return false;
         } else if (this.updatedAt != ((ItemCategory)other).updatedAt) {
            return false;
         } else if (!AppUtilsKt.equalsNullSafe(this.note, ((ItemCategory)other).note)) {
            return false;
         } else if (this.starred != ((ItemCategory)other).starred) {
            return false;
         } else if (this.active != ((ItemCategory)other).active) {
            return false;
         } else if (this.items.size() != ((ItemCategory)other).items.size()) {
            return false;
         } else {
            Iterator iterator = this.items.iterator();

            int index;
            int next;
            for(index = 0; iterator.hasNext(); index = next) {
               LandscapeViewItem item = (LandscapeViewItem)iterator.next();
               next = index + 1;
               // index only turns negative after int overflow, and this guard reports that case.
               if (index < 0) {
                  CollectionUtils.throwIndexOverflow();
                  throw null;
               }

               // Items are matched by position through equalsNullSafe, so the same items in
               // another order make the categories unequal.
               if (!AppUtilsKt.equalsNullSafe(item, ((ItemCategory)other).items.get(index))) {
                  return false;
               }
            }

            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Hashing only id keeps hashCode consistent with equals, since equal categories must share an
    * id.
    */
   @Override
   public final int hashCode() {
      return this.id.hashCode();
   }

   @Override
   public final String toString() {
      boolean stub = this.stub;
      // The builder starts from the label, id, separator, title and the stub= prefix, and the stub
      // flag is appended last.
      StringBuilder builder = MathUtils.newBuilderFive("CategoryViewItem: ", this.id, ", ", this.title, ", stub=");
      builder.append(stub);
      return builder.toString();
   }
}
