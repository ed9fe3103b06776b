/*
 * Picasso load target that stores a loaded bitmap in the owner's placeholderCache; failures and
 * the prepare step do nothing, so the cache keeps its previous value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class BitmapLoadTarget implements Target {
   public final BitmapThumbnailLoader owner;

   @Override
   public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
   }

   @Override
   public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
      this.owner.placeholderCache.setValue(bitmap);
   }

   @Override
   public final void onPrepareLoad(Drawable placeHolderDrawable) {
   }

   public BitmapLoadTarget(BitmapThumbnailLoader owner) {
      this.owner = owner;
   }
}
