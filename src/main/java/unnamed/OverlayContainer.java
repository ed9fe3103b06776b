/*
 * Centered column container that stacks an optional scalable content object above a text label.
 * setContent swaps the content: it removes the old child, inserts the new one at index 0 so it
 * stays before the label, and invalidates the color transform and the layout. setLabel changes the
 * text and invalidates the layout only when the text differs.
 */
package unnamed;

public final class OverlayContainer extends LayoutContainer {
   public ScalableDisplayObject content;
   public final TextField label;

   public OverlayContainer(ScalableDisplayObject content, TextField label) {
      super(new ColumnLayout());
      ((ColumnLayout)this.layout).setAlignmentCenter();
      this.setContent(content);
      if (content != null) {
         this.addChild(content);
      }

      this.addChild(label);
      this.label = label;
   }

   /**
    * Changes only the spacing between the column's items.
    */
   public final void setZoom(float spacing) {
      ((ColumnLayout)this.layout).setItemSpacing(spacing);
   }

   public final void setContent(ScalableDisplayObject content) {
      // Equal content, compared null-safely, is a no-op, so repeated calls leave the children and
      // layout alone.
      if (!AppUtilsKt.equalsNullSafe(this.content, content)) {
         ScalableDisplayObject previous = this.content;
         if (previous != null) {
            this.removeChild(previous);
         }

         this.content = content;
         if (content != null) {
            this.addChildAt(content, 0);
         }

         this.isColorTransformInvalid = true;
         this.updateColorTransform();
         this.invalidateLayout();
      }
   }

   public final void setLabel(String text) {
      if (!AppUtilsKt.equalsNullSafe(this.label.text, text)) {
         String labelText = text;
         // A null label shows as empty text. Because the comparison runs before this mapping,
         // setting null over an empty label still calls setText.
         if (text == null) {
            labelText = "";
         }

         this.label.setText(labelText);
         this.invalidateLayout();
      }
   }
}
