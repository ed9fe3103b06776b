/*
 * Holds a tile position, a time period and a radar layer, plus a highRes flag. Equality and
 * hashing use only the position and the period, so descriptors that differ only by layer or
 * highRes count as equal and hash the same.
 */
package unnamed;

public class LayerDescriptor {
   public final PrecipRadarLayer layer;
   public final TimeValue period;
   public boolean highRes;
   public final ViewportPosition spec;
   // The tile's coordinates: spec under the name its other readers use.
   public final ViewportPosition coords;

   public LayerDescriptor(int x, int y, int zoom, TimeValue period, PrecipRadarLayer layer) {
      this(new ViewportPosition(x, y, zoom), period, layer);
   }

   public LayerDescriptor(ViewportPosition spec, TimeValue period, PrecipRadarLayer layer) {
      this.spec = spec;
      this.coords = spec;
      this.period = period;
      this.layer = layer;
   }

   /**
    * Copies the position, period, layer and highRes. spec and coords get a new ViewportPosition
    * built from other's x, y and zoom, so they do not share other's object.
    */
   public LayerDescriptor(LayerDescriptor other) {
      this(
         other.spec.x,
         other.spec.y,
         other.spec.zoom,
         other.period,
         other.layer
      );
      this.highRes = other.highRes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof LayerDescriptor) {
         LayerDescriptor descriptor = (LayerDescriptor) other;
         if (Checks.equalsNullSafe(this.spec, descriptor.spec)
               && Checks.equalsNullSafe(this.period, descriptor.period)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Hashing spec alone stays consistent with equals, because equal descriptors always have
      // equal specs.
      return this.spec.hashCode();
   }

   @Override
    public String toString() {
        String periodLabel = this.period.label;
        boolean highRes = this.highRes;
        int layerCode = this.layer.code;
        // The text is spec's own string followed by the period label, the highRes flag and, last,
        // ", layerId=" with the layer code.
        return StringBuilderUtils.appendAndBuild((new StringBuilder()).append(spec)
                .append(", period=").append(periodLabel)
                .append(", highRes=").append(highRes),
                ", layerId=", layerCode);
    }
}
