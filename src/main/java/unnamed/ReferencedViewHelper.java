/*
 * A ConstraintHelper that pushes its own visibility and elevation onto the views it references in
 * a parent ConstraintLayout. init reads two layout attributes that switch each behaviour on. On
 * attach, the helper copies its visibility to each referenced view and adds its elevation to each
 * one's translationZ. Pre-layout, and any later visibility or elevation change, call
 * applyLayoutFeatures on the parent layout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferencedViewHelper extends androidx.constraintlayout.widget.ConstraintHelper {
    public boolean applyVisibility;
    public boolean applyElevation;

   public ReferencedViewHelper(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

    public abstract void measureWidgets(final ConstraintWidget widget, int widthMeasureSpec, int heightMeasureSpec);

   @Override
   public final void updatePreLayout(final ConstraintLayout constraintLayout) {
      this.applyLayoutFeatures(constraintLayout);
   }

   @Override
   public void init(AttributeSet attr) {
      super.init(attr);
      if (attr != null) {
         TypedArray styledAttributes = this.getContext().obtainStyledAttributes(attr, androidx.constraintlayout.widget.R.styleable.ConstraintLayout_Layout);
         int indexCount = styledAttributes.getIndexCount();

         for(int index = 0; index < indexCount; ++index) {
            int attrIndex = styledAttributes.getIndex(index);
            // Only the presence of either attribute switches its feature on; the attribute's value
            // is not read.
            if (attrIndex == 6) {
               this.applyVisibility = true;
            } else if (attrIndex == 22) {
               this.applyElevation = true;
            }
         }

         // The TypedArray is recycled once read, as Android requires for obtained styled
         // attributes.
         styledAttributes.recycle();
      }

   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.applyVisibility || this.applyElevation) {
         ViewParent parent = this.getParent();
         if (parent instanceof ConstraintLayout) {
            ConstraintLayout layout = (ConstraintLayout) parent;
            int visibility = this.getVisibility();
            float elevation = this.getElevation();

            // mIds holds the referenced view ids and mCount how many are in use. Ids with no
            // matching view in the layout are skipped.
            for(int i = 0; i < this.mCount; ++i) {
               View widget = layout.getViewById(this.mIds[i]);
               if (widget != null) {
                  if (this.applyVisibility) {
                     widget.setVisibility(visibility);
                  }

                  // Elevation is added to the view's existing translationZ, so a view at 2 with
                  // helper elevation 4 ends at 6. An elevation of zero or less is ignored.
                  if (this.applyElevation && elevation > 0.0F) {
                     widget.setTranslationZ(widget.getTranslationZ() + elevation);
                  }
               }
            }
         }
      }

   }

   @Override
   public void setVisibility(int visibility) {
      super.setVisibility(visibility);
      ViewParent parent = this.getParent();
      if (parent != null && parent instanceof ConstraintLayout) {
         this.applyLayoutFeatures((ConstraintLayout)parent);
      }

   }

   @Override
   public void setElevation(float elevation) {
      super.setElevation(elevation);
      ViewParent parent = this.getParent();
      if (parent != null && parent instanceof ConstraintLayout) {
         this.applyLayoutFeatures((ConstraintLayout)parent);
      }

   }
}
