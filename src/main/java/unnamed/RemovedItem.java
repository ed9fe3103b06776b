package unnamed;

/**
 * Wraps a removed TrackedItem; toString renders it as Removed[item].
 */
public final class RemovedItem {
   public final TrackedItem item;

   public RemovedItem(TrackedItem item) {
      this.item = item;
   }

   @Override
   public String toString() {
      return new StringBuilder("Removed[").append(this.item).append(']').toString();
   }
}
