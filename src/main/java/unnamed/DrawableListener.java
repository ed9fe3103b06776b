/*
 * Callback interface with one method that receives a Drawable when notified.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableListener {
  void onDrawableChanged(Drawable drawable);
}
