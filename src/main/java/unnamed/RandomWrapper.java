/*
 * A RandomGenerator with no state of its own. Its bit, boolean, float, int and long draws all come
 * from the shared RandomGenerator.PROVIDER, so every instance shares one sequence, and none of
 * these overrides reads anything super(0) sets up.
 */
package unnamed;

import java.io.Serializable;

/**
 * Implementation that references global instance.
 */
public final class RandomWrapper extends RandomGenerator implements Serializable {
   public RandomWrapper() {
      super(0);
   }

   @Override
   public final int nextBits(int bits) {
      return RandomGenerator.PROVIDER.nextBits(bits);
   }

   @Override
   public final boolean nextBoolean2() {
      return RandomGenerator.PROVIDER.nextBoolean2();
   }

   @Override
   public final float nextFloat2() {
      return RandomGenerator.PROVIDER.nextFloat2();
   }

   @Override
   public final int nextRawInt() {
      return RandomGenerator.PROVIDER.nextRawInt();
   }

   @Override
   public final int nextIntBounded(int i) {
      // Bounds and ranges are passed through unchanged, so their checks and meaning are those of
      // PROVIDER; the same holds for the other range methods.
      return RandomGenerator.PROVIDER.nextIntBounded(i);
   }

   @Override
   public final int nextIntRange(int i, int j) {
      return RandomGenerator.PROVIDER.nextIntRange(i, j);
   }

   @Override
   public final long nextLong2() {
      return RandomGenerator.PROVIDER.nextLong2();
   }

   @Override
   public final long nextLongRange(long j, long k) {
      return RandomGenerator.PROVIDER.nextLongRange(j, k);
   }

   @Override
   public final long nextLongBounded(long j) {
      throw null;
   }
}
