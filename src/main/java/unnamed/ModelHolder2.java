/*
 * Wraps one LandscapeItemRepository reference set at construction.
 */
package unnamed;

public final class ModelHolder2 {
   public final LandscapeItemRepository model;

   public ModelHolder2(LandscapeItemRepository model) {
      this.model = model;
   }
}
