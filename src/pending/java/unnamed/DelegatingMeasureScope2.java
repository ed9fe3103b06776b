/*
 * Measurement scope that forwards density, scale, layout direction and width to its source, which
 * is a MeasureNode when kind is 0 and a HostView for any other kind. For kind 0, baselineOffset
 * resolves an alignment line through the node tree; other kinds defer to the base class.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class DelegatingMeasureScope2 extends LayoutAlignment {
   public final int kind;
   public final Object source;

   public DelegatingMeasureScope2(Object source, int kind) {
      super();
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final float getUnitSize() {
      switch (this.kind) {
         case 0:
            return ((MeasureNode)this.source).getUnitSize();
         default:
            return ((HostView)this.source).getDensity().getUnitSize();
      }
   }

   @Override
   public final float getScale() {
      switch (this.kind) {
         case 0:
            return ((MeasureNode)this.source).getScale();
         default:
            return ((HostView)this.source).getDensity().getScale();
      }
   }

   @Override
   public float baselineOffset(SizedSource line) {
      switch (this.kind) {
         case 0: {
            BinaryFunction calculation = line.source;
            float result = Float.NaN;
            if (calculation != null) {
               // A line with its own calculation is computed from this scope, with NaN as the
               // starting value.
               result = ((Number)calculation.invoke(this, Float.NaN)).floatValue();
            } else {
               MeasureNode root = (MeasureNode)this.source;
               // Otherwise the line is looked up in each node's lineValues, from the root up
               // through its parents, unless skipLineLookup is set, which leaves NaN.
               if (!root.skipLineLookup) {
                  MeasureNode node = root;

                  while(true) {
                     LineValueTable table = node.lineValues;
                     int index;
                     float value;
                     if (table != null && (index = ArrayUtil.indexOf((SizedSource[])table.lines, line)) >= 0) {
                        value = ((float[])table.values)[index];
                     } else {
                        value = Float.NaN;
                     }

                     if (!Float.isNaN(value)) {
                        node.markLineUsed(root.getLayoutNode(), line);
                        Coordinates nodeCoordinates = node.getCoordinates();
                        Coordinates rootCoordinates = root.getCoordinates();
                        // Positions pack two floats per long, x in the high 32 bits and y in the
                        // low. Count 0 uses the found value as y with x at half the node's width
                        // (width 200 gives 100), and returns y converted into root coordinates.
                        // Otherwise the value is x, y is half the height, and the converted x is
                        // returned.
                        switch (line.count) {
                           case 0:
                              long centerX = Float.floatToRawIntBits((float)(int)(nodeCoordinates.getSize() >> 32) / 2.0F);
                              return Float.intBitsToFloat((int)(rootCoordinates.localPositionOf(nodeCoordinates, Float.floatToRawIntBits(value) & 4294967295L | centerX << 32) & 4294967295L));
                           default:
                              float centerY = (float)(int)(nodeCoordinates.getSize() & 4294967295L) / 2.0F;
                              return Float.intBitsToFloat((int)(rootCoordinates.localPositionOf(nodeCoordinates, (long)Float.floatToRawIntBits(value) << 32 | 4294967295L & Float.floatToRawIntBits(centerY)) >> 32));
                        }
                     }

                     MeasureNode parent = node.getParentNode();
                     // When no ancestor holds the line, the topmost node is marked and NaN is
                     // returned.
                     if (parent == null) {
                        node.markLineUsed(root.getLayoutNode(), line);
                        return result;
                     }

                     node = parent;
                  }
               }
            }

            return result;
         }
         default:
            return super.baselineOffset(line);
      }
   }

   @Override
   public final LayoutDirection getLayoutDirection() {
      switch (this.kind) {
         case 0:
            return ((MeasureNode)this.source).getLayoutDirection();
         default:
            return ((HostView)this.source).getHostLayoutDirection();
      }
   }

   @Override
   public final int getWidth() {
      switch (this.kind) {
         case 0:
            return ((MeasureNode)this.source).getMeasuredWidth();
         default:
            // For a host, returns the width of its root layout node's placeable.
            return ((HostView)this.source).getRoot().layoutDelegate.placeable.width;
      }
   }
}
