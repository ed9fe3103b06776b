/*
 * Holds a loaded font either as a Typeface or as a font resource id. The constructor taking a
 * resource id leaves the Typeface null, and the one taking a Typeface sets the id to 0.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontResult {

  public final Typeface typeface;

  public final int resId;

  public FontResult(int fontResId) {
    this.typeface = null;
    this.resId = fontResId;
  }

  public FontResult(Typeface typeFace) {
    this.typeface = typeFace;
    this.resId = 0;
  }

}
