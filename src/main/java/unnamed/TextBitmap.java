package unnamed;

import android.graphics.Bitmap;

/**
 * A piece of text drawn into its own bitmap (see WeatherController.getTextBitmap): the bitmap,
 * the measured text width, the ink bounds' left and top offsets from the baseline, and the
 * handle its renderer registered it under.
 */
public final class TextBitmap {
    public final Bitmap bitmap;
    public int width;
    public float left;
    public float top;
    public Object handle;

    public TextBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
