/*
 * Pair of an int index and its float weight.
 */
package unnamed;

public final class WeightedIndex {
   public final int index;
   public final float weight;

   public WeightedIndex(int index, float weight) {
      super();
      this.index = index;
      this.weight = weight;
   }
}
