package unnamed;

/** A record with a category and a timestamp; SortComparator kind 11 orders by category priority, then time. */
public final class PrioritizedRecord {
   public final String category;
   public final long timestamp;

   public PrioritizedRecord(String category, long timestamp) {
      this.category = category;
      this.timestamp = timestamp;
   }
}
