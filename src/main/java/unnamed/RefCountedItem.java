/*
 * Reference-counted pin on an item held by an ItemOwner. The first pin adds it to owner.items,
 * pins the item currently in childState and keeps that item as parentItem. The last release
 * removes it from owner.items and releases that same parentItem. Pin and release must pair.
 * Pinning a disposed item fails, releasing an unpinned one fails, and releasing a disposed item
 * does nothing.
 */
package unnamed;

public final class RefCountedItem {
   public final Object payload;
   public final ItemOwner owner;
   public int pinCount;
   public final androidx.compose.runtime.MutableState childState;
   public RefCountedItem parentItem;
   public int index;
   public boolean disposed;

   public final RefCountedItem pin() {
      if (this.disposed) {
         Preconditions2.throwIllegalState("Pin should not be called on an already disposed item ");
      }

      if (this.pinCount == 0) {
         this.owner.items.add(this);
         RefCountedItem parentItem = (RefCountedItem) this.childState.getValue();
         if (parentItem != null) {
            parentItem.pin();
         } else {
            parentItem = null;
         }

         // The stored parentItem is what release drops, so the pinned item is released even if
         // childState has changed since.
         this.parentItem = parentItem;
      }

      ++this.pinCount;
      return this;
   }

   public final void release() {
      if (!this.disposed) {
         if (this.pinCount <= 0) {
            Preconditions2.throwIllegalState("Release should only be called once");
         }

         --this.pinCount;
         if (this.pinCount == 0) {
            this.owner.items.remove(this);
            RefCountedItem parentItem = this.parentItem;
            if (parentItem != null) {
               parentItem.release();
            }

            this.parentItem = null;
         }
      }
   }

   public RefCountedItem(Object payload, ItemOwner owner) {
      this.payload = payload;
      this.owner = owner;
      this.index = -1;
      this.childState = Platform.createState(null);
   }
}
