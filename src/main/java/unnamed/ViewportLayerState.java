/*
 * Holds eight layer slots, a bounds rectangle, two function dispatchers and a dirty flag for one
 * viewport.
 */
package unnamed;

public final class ViewportLayerState {
   public LayerSlot slotB;
   public LayerSlot slotC;
   public LayerSlot slotD;
   public LayerSlot slotE;
   public LayerSlot slotF;
   public LayerSlot slotG;
   public LayerSlot slotH;
   public LayerSlot slotI;
   public BoundsRect third;
   public FunctionDispatcher first;
   public FunctionDispatcher second;
   public boolean dirty;
}
