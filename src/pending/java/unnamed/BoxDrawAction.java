/*
 * A draw callback that renders a box for a layout node. When invoked with a DrawScope, it takes
 * the layout direction from the stored density and the brush from the stored style. It passes
 * these, with the shape and corner radii, to BoxRenderer.drawBox, then returns the unit value.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.LayoutDirection;

public final class BoxDrawAction implements ScopeInitializer {
   public final SizedLayout layoutNode;
   public final Shape shape;
   public final Density density;
   public final int cornerRadiusX;
   public final int cornerRadiusY;
   public final StyleParams style;

   public BoxDrawAction(SizedLayout layoutNode, Shape shape, Density density, int cornerRadiusX, int cornerRadiusY, StyleParams style) {
      this.layoutNode = layoutNode;
      this.shape = shape;
      this.density = density;
      this.cornerRadiusX = cornerRadiusX;
      this.cornerRadiusY = cornerRadiusY;
      this.style = style;
   }

   @Override
   public Object invoke(Object target) {
      var scope = (DrawScope)target;
      LayoutDirection layoutDirection = density.getLayoutDirection();
      Brush brush = style.brush;
      BoxRenderer.drawBox(scope, layoutNode, shape, layoutDirection, cornerRadiusX, cornerRadiusY, brush);
      return UnitValue.INSTANCE;
   }
}
