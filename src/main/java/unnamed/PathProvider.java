/*
 * Supplies an android.graphics.Path running from a start point to an end point.
 */
package unnamed;

import android.graphics.Path;

public abstract class PathProvider {
    public abstract Path getPath(float startX, float startY, float endX, float endY);
}
