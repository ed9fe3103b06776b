/*
 * Bundles one TileRenderer with one PooledBuffer in two final fields.
 */
package unnamed;

public final class PairHolder {
   public final TileRenderer first;
   public final PooledBuffer second;

   public PairHolder(TileRenderer first, PooledBuffer second) {
      this.first = first;
      this.second = second;
   }
}
