package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * Holder pairing a Path with its Paint and colour. Fields start null or 0 until assigned.
 */
public final class PathRecord {
   public Path path;
   public Paint paint;
   public int color;
   /** The pen the stroke was drawn with (PathController.penType: 1 marker, 2 clearing stroke). */
   public int penType;
}
