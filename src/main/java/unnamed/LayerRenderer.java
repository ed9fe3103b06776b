/*
 * Renders one layer from a Source into a Sink under an enabled flag, and shares five Assert
 * constants built from 15 through 19.
 */
package unnamed;

public interface LayerRenderer {
   Assert SLOT_15 = new Assert(15);
   Assert SLOT_16 = new Assert(16);
   Assert SLOT_17 = new Assert(17);
   Assert SLOT_18 = new Assert(18);
   Assert SLOT_19 = new Assert(19);

   void renderLayer(Sink sink, Source source, boolean enabled);
}
