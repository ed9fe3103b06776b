/*
 * Keeps the drawable and tint of one ImageView in step with its styled attributes. loadAttributes
 * reads the AppCompatImageView attributes: it fills in the source drawable when the view has none,
 * then copies the tint list and tint mode onto the view. setImageResource resolves a resource id
 * through AppCompatResources, sets it (or clears the image for id 0) and then calls applyTint.
 * applyTint hands the drawable, the tintList field and the view's drawable state to
 * DrawableTintApplier. Every drawable the helper touches first goes through
 * PorterDuffModeParser.fixDrawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewHelper {
   /**
    * When null, applyTint leaves the drawable untouched.
    */
   public TintState tintList;
   public int imageResId = 0;
   public final ImageView view;

   public ImageViewHelper(ImageView view) {
      this.view = view;
   }

   public final void applyTint() {
      ImageView view = this.view;
      Drawable drawable = view.getDrawable();
      if (drawable != null) {
         // Runs even when no tint is set, so every drawable shown by the view goes through
         // fixDrawable.
         PorterDuffModeParser.fixDrawable(drawable);
      }

      if (drawable != null) {
         TintState tint = this.tintList;
         if (tint != null) {
            // The view's current state set is passed along so the tint can be resolved for that
            // state.
            int[] drawableState = view.getDrawableState();
            PorterDuff.Mode defaultMode = TintManager.DEFAULT_MODE;
            DrawableTintApplier.applyTint(drawable, tint, drawableState);
         }
      }

   }

   public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
      ImageView view = this.view;
      Context context = view.getContext();
      int[] styleable = yo.app.R.styleable.AppCompatImageView;
      // Resolves attributes against the default style attribute with no default style resource;
      // the reader holds a TypedArray and has to be recycled, which the finally block does.
      AttributeReader reader = AttributeReader.obtainWithStyle(context, attrs, styleable, defStyleAttr, 0);
      TypedArray attributes = reader.attributes;
      // Saves the resolved attribute data on the view for androidx view inspection; it does not
      // change how the view looks.
      androidx.core.view.ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), styleable, attrs, reader.attributes, defStyleAttr, 0);

      try {
         Drawable drawable = view.getDrawable();
         // A drawable already on the view takes precedence, so the source attribute is only
         // consulted when the view is empty.
         if (drawable == null) {
            // -1 marks a missing attribute; for example, an absent source leaves the view without
            // a drawable.
            int resourceId = attributes.getResourceId(1, -1);
            if (resourceId != -1) {
               drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), resourceId);
               if (drawable != null) {
                  view.setImageDrawable(drawable);
               }
            }
         }

         if (drawable != null) {
            PorterDuffModeParser.fixDrawable(drawable);
         }

         if (attributes.hasValue(2)) {
            view.setImageTintList(reader.getColorStateList(2));
         }

         if (attributes.hasValue(3)) {
            // parseTintMode is given null as its default, so an unrecognised mode value sets a
            // null tint mode.
            view.setImageTintMode(androidx.appcompat.widget.DrawableUtils.parseTintMode(attributes.getInt(3, -1), null));
         }
      } finally {
         // Recycled in finally so the TypedArray is returned even when a drawable lookup throws.
         reader.recycle();
      }
   }

   public final void setImageResource(int resId) {
      ImageView view = this.view;
      // Id 0 means no image: the view is cleared instead of a resource being looked up.
      if (resId != 0) {
         Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), resId);
         if (drawable != null) {
            PorterDuffModeParser.fixDrawable(drawable);
         }

         view.setImageDrawable(drawable);
      } else {
         view.setImageDrawable(null);
      }

      // Reapplied after every change because a newly loaded drawable does not carry the tint held
      // in tintList.
      this.applyTint();
   }
}
