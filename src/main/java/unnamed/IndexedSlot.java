/*
 * A SlotBase that passes its index straight to the base constructor.
 */
package unnamed;

public final class IndexedSlot extends SlotBase {
   public IndexedSlot(int idx) {
      super(idx);
   }
}
