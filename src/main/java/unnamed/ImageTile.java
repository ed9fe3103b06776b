/*
 * Mutable holder pairing a Bitmap with an optional shape, scale, x/y offset and label.
 */
package unnamed;

import android.graphics.Bitmap;

public class ImageTile
{
    public Bitmap bitmap;
    public Cell shape;
    public float scale;
    public float offsetX;
    public float offsetY;
    public String label;

    public ImageTile(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
