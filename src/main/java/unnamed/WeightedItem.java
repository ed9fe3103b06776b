package unnamed;

/** An item with a weight; SortComparator kind 0 puts heavier items first. */
public final class WeightedItem {
   public final int weight;

   public WeightedItem(int weight) {
      this.weight = weight;
   }
}
