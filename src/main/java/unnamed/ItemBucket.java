package unnamed;

/** One of BitmapBackupManager's item buckets (kind 12): the items added to it. */
public final class ItemBucket {
   public final CompactSet items;

   public ItemBucket(int initialCapacity, byte unused) {
      this.items = new CompactSet(initialCapacity);
   }

   public final void add(TrackedItem item) {
      this.items.add(item);
   }
}
