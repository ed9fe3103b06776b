/*
 * Immutable holder for one int value.
 */
package unnamed;

public final class IntBox2 {
   public final int value;

   public IntBox2(int value) {
      this.value = value;
   }
}
