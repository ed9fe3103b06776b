/*
 * Lays out its children in one row. Each child's horizontal alignment is stored when it is added
 * through addAligned, and onActivate uses it to set x. onActivate first deactivates sized
 * children, places each one horizontally and measures the tallest. It then sizes the container to
 * contentWidth by that height, and finally places every child vertically from verticalAlignment.
 * addAligned and removeChild keep the alignment map and the two listeners on each child in step
 * with the child list. Both schedule validation so that the next layout pass sees the change.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class AlignedContainer extends SizedControl {
   public final PairedEventListener horizontalListener;

   public final PairedEventListener visibilityListener;

   public final LinkedHashMap alignments;

   /**
    * Vertical code: 3 puts children at the top (the constructor default), 4 at the bottom and 1 in
    * the middle; any other value leaves each child's y as it was.
    */
   public int verticalAlignment;

   /**
    * True only while onActivate is placing children, and false again once it returns.
    */
   public boolean layingOut;

   // Horizontal alignment codes: 0 = start, 1 = center, 2 = end; start and end swap in right-to-left layouts.
   @Override
   public final void onActivate() {
      this.layingOut = true;
      int count = this.getChildren().size();
      float maxHeight = 0.0F;

      int index;
      DisplayObject child;
      for(index = 0; index < count; ++index) {
         child = this.getChildAt(index);
         if (child instanceof SizedControl) {
            ((SizedControl)child).deactivate();
         }

         // A child that is not Sizable counts as zero wide and zero high for both placement and
         // the height measure.
         boolean sizable = child instanceof Sizable;
         maxHeight = Math.max(maxHeight, sizable ? ((Sizable)child).getHeight() : 0.0F);
         boolean rtl = LocaleManager.rtl;
         Integer alignment = (Integer)this.alignments.get(child);
         // Start in left-to-right or end in right-to-left gives x 0. A child with no stored
         // alignment, or with an unknown code, matches none of the branches and keeps its current
         // x.
         if ((alignment == null || alignment != 0 || rtl) && (alignment == null || alignment != 2 || !rtl)) {
            if (alignment != null && alignment == 1) {
               // Center puts x at half the width minus half the child width, e.g. width 200, child
               // 40 gives x 80.
               child.setX(this.contentWidth / 2.0F - (sizable ? ((Sizable)child).getWidth() / 2.0F : 0.0F));
            } else if (alignment != null && alignment == 2 && !rtl || alignment != null && alignment == 0 && rtl) {
               // Flush against the far edge, e.g. width 200 and child 40 give x 160.
               child.setX(this.contentWidth - (sizable ? ((Sizable)child).getWidth() : 0.0F));
            }
         } else {
            child.setX(0.0F);
         }
      }

      // The container height becomes the tallest child's height, and the vertical pass below
      // measures against that same maxHeight.
      this.applySize(this.contentWidth, maxHeight, false);
      count = this.getChildren().size();

      for(index = 0; index < count; ++index) {
         child = this.getChildAt(index);
         int vertical = this.verticalAlignment;
         if (vertical == 3) {
            child.setY(0.0F);
         } else if (vertical == 4) {
            boolean bottomSizable = child instanceof Sizable;
            float childHeight = bottomSizable ? ((Sizable)child).getHeight() : 0.0F;
            // Bottom alignment, e.g. maxHeight 50 and child 30 give y 20.
            child.setY(maxHeight - childHeight);
         } else if (vertical == 1) {
            // Middle alignment, e.g. maxHeight 50 and child 30 give y 25 - 15 = 10.
            float middle = maxHeight / 2.0F;
            boolean centerSizable = child instanceof Sizable;
            float halfHeight = centerSizable ? ((Sizable)child).getHeight() / 2.0F : 0.0F;
            child.setY(middle - halfHeight);
         }
      }

      this.layingOut = false;
   }

   /** The vertical alignment code and the aligned add, under the names the landscape editor uses. */
   public final int getAlign() {
      return this.verticalAlignment;
   }

   /**
    * Only stores the code; children move at the next validation pass.
    */
   public final void setAlign(int value) {
      this.verticalAlignment = value;
      this.scheduleValidation();
   }

   public final void addChildAligned(SizedControl control, int alignment) {
      this.addAligned(control, alignment);
   }

   /**
    * Adding the same control again replaces its stored alignment, because the map holds one entry
    * per child.
    */
   public final void addAligned(SizedControl control, int alignment) {
      this.addChild(control);
      this.alignments.put(control, alignment);
      control.sizeSignal.add(this.horizontalListener);
      control.getOnVisibleChange().add(this.visibilityListener);
      this.scheduleValidation();
   }

   @Override
   public final void removeChild(DisplayObject child) {
      // Listeners are removed only from SizedControl children, but the alignment entry is dropped
      // for any child.
      super.removeChild(child);
      if (child instanceof SizedControl) {
         ((SizedControl)child).sizeSignal.remove(this.horizontalListener);
         child.getOnVisibleChange().remove(this.visibilityListener);
      }

      this.alignments.remove(child);
      this.scheduleValidation();
   }

   public AlignedContainer() {
      this.alignments = new LinkedHashMap();
      this.verticalAlignment = 3;
      this.horizontalListener = new PairedEventListener(this, 0);
      this.visibilityListener = new PairedEventListener(this, 1);
   }
}
